/*
 * Lists events fetched for the logged-in staff member's area code and id, reloading on every
 * resume, and opens a detail screen when a row is tapped. The four protected fields are read at
 * onCreate (title), at request time (url) and at click time (detail, detailName), so a subclass
 * only has to assign them in its constructor. A progress dialog covers each request, and an empty
 * or null result swaps the list for the no-data view.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianyujing;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule.ui.TimeUtil;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.bean.DuBanBean;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.shijianduban.DuBanXiangQingActivity;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.response.ErrorInfo;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.packageModule.adapter.MyQuickAdapter;
import com.drasavex.zongzhi.packageModule.url.Urls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 事件预警：本辖区的预警事件，点击进入事件详情（可督办）
 */
public class ShiJianYuJingActivity extends CommonWithToolbarActivity {
    /**
     * Defaults that subclasses overwrite before onCreate runs; detail is the screen opened on tap,
     * and it receives detailName as the "name" extra.
     */
    protected String title = "事件预警";
    protected String url = Urls.shijyj;
    protected String detailName = "事件详情";
    protected Class<?> detail = DuBanXiangQingActivity.class;
    RecyclerView mRecycleviewLv;
    RelativeLayout mImgNodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ld_shi_shijianduban);
        setCenterText(title);
        mRecycleviewLv = (RecyclerView) findViewById(R.id.mRecycleview_lv);
        mImgNodata = (RelativeLayout) findViewById(R.id.img_nodata);
        mRecycleviewLv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate reloads the list whenever the user comes back,
        // for example from the detail screen.
        beginRequest();
    }

    private void beginRequest() {
        // The area code and staff id come from the staff entry in the app config and scope the
        // query.
        Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("climecode", staff.getClimecode());
        map.put("clientStaffId", staff.getId());
        OkBase okBase = new OkBase.Builder().setRequestType("get").setRequestUrl(url).setParams(map).build();
        // Shown before the call; both the success and failure callbacks dismiss it.
        pd.show();
        finalOkGo.request(okBase, new Callback<DuBanBean>() {
            @Override
            public void onSuccess(DuBanBean bean) {
                pd.dismiss();
                // A null data list is replaced by an empty one, so the size checks below do not
                // throw and the no-data view appears.
                List<DuBanBean.DataMyMessageBean> list = bean.getData() == null ? new ArrayList<DuBanBean.DataMyMessageBean>() : bean.getData();
                mImgNodata.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                mRecycleviewLv.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
                // A new adapter replaces the old one after every successful response, so each
                // resume rebinds the whole list.
                mRecycleviewLv.setAdapter(new MyQuickAdapter<DuBanBean.DataMyMessageBean>(R.layout.ld_shi_shijianduban_item, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, final DuBanBean.DataMyMessageBean item) {
                        super.convert(helper, item);
                        TextView time = helper.getView(R.id.tv_time);
                        Drawable drawable = getResources().getDrawable(R.mipmap.sjyj_hong);
                        // setCompoundDrawables draws nothing without bounds, so the red icon is
                        // sized to its own minimum width and height before it is placed left of
                        // the time.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        time.setCompoundDrawables(drawable, null, null, null);
                        // Creation time is reformatted from a compact yyyyMMddHHmmss string to
                        // yyyy-MM-dd HH:mm:ss, and the category is wrapped in 【】 brackets.
                        helper.setText(R.id.tv_time, TimeUtil.formatTime(item.getChuangJShJ(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"))
                                .setText(R.id.tv_shijianleixing, "【" + item.getParentLX() + "】")
                                .setText(R.id.tv_shijianneirong, item.getShiJMSh())
                                .setText(R.id.tv_weizhi, item.getShiFWZhMSh())
                                .setText(R.id.tv_shijianzhuangtai, item.getShiJZhT())
                                .setText(R.id.tv_jinjichengdu, item.getJinJChD());
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(ShiJianYuJingActivity.this, detail);
                                intent.putExtra("name", detailName);
                                intent.putExtra("id", item.getId());
                                // The status code is an int in the bean but is sent as a String
                                // extra, so the receiving screen has to read it with
                                // getStringExtra.
                                intent.putExtra("zhuangTCode", String.valueOf(item.getZhuangTCode()));
                                startActivity(intent);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                super.onFailed(errorInfo);
                // The dialog is dismissed only if it exists and is showing, and then the error
                // message is shown as a toast.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                ToastUtils.showShortToast(errorInfo.getMsg());
            }
        });
    }
}
