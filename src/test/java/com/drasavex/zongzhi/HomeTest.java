package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.DATA;
import com.drasavex.zongzhi.ZZModule.ShuShaiXuan.ShaiXuanData;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean2;
import com.drasavex.zongzhi.common.AppConfig;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import cn.qqtheme.framework.entity.Province;

/** The home shell, the home dashboard and the Me page. */
public class HomeTest extends AppTest {

    private AppConfig config() {
        return ProjectNameApp.getInstance().getAppConfig();
    }

    private static List<String> ids(List<DATA> nodes) {
        List<String> ids = new ArrayList<>();
        for (DATA node : nodes) {
            ids.add(node.getId());
        }
        return ids;
    }

    @Test
    public void homeCachesTheDictionariesAndEventTypes() throws Exception {
        loggedIn("wanggy");
        open(CommonHomeActivity.class, new Intent());
        waitUntil(() -> !config().getString("AllLeiXing3", "").isEmpty() && !config().getString("county", "").isEmpty()
                && !config().getString("alldictbean2", "").isEmpty() && !config().getString("AllLeiXing2", "").isEmpty());
        AllDictBean dict = GsonUtil.stringToObject(config().getString("alldictbean", ""), AllDictBean.class);
        assertEquals("汉族", dict.getMinz().get(0).getMc());
        AllDictBean2 dict2 = GsonUtil.stringToObject(config().getString("alldictbean2", ""), AllDictBean2.class);
        assertEquals("A型", dict2.getXuex().get(0).getName());
        Province province = GsonUtil.stringToList(config().getString("county", ""), Province.class).get(0);
        assertEquals("小店区", province.getCities().get(0).getCounties().get(0).getAreaName());
        ShaiXuanData all = GsonUtil.stringToObject(config().getString("AllLeiXing", ""), ShaiXuanData.class);
        assertEquals("[01, 02, 03, 05, 99]", ids(all.getData()).toString());
        assertEquals("0101", all.getData().get(0).getChildrens().get(0).getId());
        ShaiXuanData worker = GsonUtil.stringToObject(config().getString("AllLeiXing2", ""), ShaiXuanData.class);
        assertFalse(ids(worker.getData()).contains("05"));
        ShaiXuanData hlhx = GsonUtil.stringToObject(config().getString("AllLeiXing3", ""), ShaiXuanData.class);
        assertEquals("hlhx", hlhx.getData().get(0).getChildrens().get(0).getType());
        assertTrue(ids(hlhx.getData()).contains("21"));
    }
}
