/*
 * Rebuilds its list on every create from the cached dictionary JSON and reduces the chosen
 * dictionary to names. It hands the pick back through EventBus, and a plain post reaches only
 * subscribers registered at that moment.
 */
package com.drasavex.zongzhi.ZZModule.SideBarModule;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.AllDictBean;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.util.GsonUtil;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.packageModule.domain.InfoEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择民族（tag "minzu"）或国籍（tag "guoji"）：列表取自缓存的字典 "alldictbean"，
 * 选中后发出 InfoEvent(tag, 名称) 并关闭
 */
public class SideMainActivity extends CommonWithToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_side_main);
        final String tag = getIntent().getStringExtra("tag");
        // Any tag other than "guoji", null included, gets the ethnicity title and the minz list.
        setCenterText("guoji".equals(tag) ? "选择国籍" : "选择民族");

        AllDictBean allDictBean = GsonUtil.stringToObject(ProjectNameApp.getInstance().getAppConfig().getString("alldictbean", ""), AllDictBean.class);
        List<AllDictBean.DictBean> dict = null;
        // When parsing yields no object, dict stays null and the list shows no rows.
        if (allDictBean != null) {
            dict = "guoji".equals(tag) ? allDictBean.getGuoj() : allDictBean.getMinz();
        }
        // names is final so the click listener reads the same list the adapter shows. A position
        // therefore maps to the name the user tapped.
        final List<String> names = new ArrayList<>();
        if (dict != null) {
            for (AllDictBean.DictBean bean : dict) {
                names.add(bean.getMc());
            }
        }
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The event carries the original tag, so one event type serves both kinds of pick.
                EventBus.getDefault().post(new InfoEvent(tag, names.get(position)));
                finish();
            }
        });
    }
}
