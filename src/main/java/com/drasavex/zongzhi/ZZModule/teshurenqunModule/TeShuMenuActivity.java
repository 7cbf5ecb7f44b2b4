/*
 * Menu screen with three rows; ButterKnife wires each row to onViewClicked, which picks the screen
 * to open from the tapped row's id.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.FangWuAddressActivity;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;

/**
 * 特殊人群帮教菜单
 */
public class TeShuMenuActivity extends CommonWithToolbarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_te_shu_menu);
        // Must run after setContentView so the three row ids already exist in the inflated layout
        // when binding looks them up.
        ButterKnife.bind(this);
        setCenterText("特殊人群帮教");
    }

    @OnClick({R.id.lin_jiaozheng, R.id.lin_xingshi, R.id.lin_xinxicaiji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_jiaozheng:
                startActivity(new Intent(this, TSMianActivity.class));
                break;
            case R.id.lin_xingshi:
                startActivity(new Intent(this, XSMianActivity.class));
                break;
            // Only this entry adds an extra, type "2", for FangWuAddressActivity; the other two
            // start their screens with no extras.
            case R.id.lin_xinxicaiji:
                //跳转到信息采集
                Intent intent = new Intent(this, FangWuAddressActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }
}
