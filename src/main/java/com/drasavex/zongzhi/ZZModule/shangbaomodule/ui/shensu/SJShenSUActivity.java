package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.shensu;

import android.os.Bundle;

import com.drasavex.zongzhi.ZZModule.shangbaomodule.ui.HuiTuiActivity;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.SaveInfoEvent;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.packageModule.url.Urls;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 事件审核：填写审核意见提交，成功后详情页重新加载
 */
public class SJShenSUActivity extends HuiTuiActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("tagname", "事件审核");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected HashMap<String, Object> params() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shiJXXId", getIntent().getStringExtra("shiJXXId"));
        map.put("duBDeptId", getIntent().getStringExtra("duBDeptId"));
        return map;
    }

    @Override
    protected String url() {
        return Urls.SHIJSHS;
    }

    @Override
    protected void done() {
        ToastUtils.showShortToast("审核提交成功");
        finish();
        EventBus.getDefault().post(new SaveInfoEvent("1", "up"));
    }
}
