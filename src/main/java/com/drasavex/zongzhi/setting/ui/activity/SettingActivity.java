/*
 * A settings screen whose logout entry clears the stored password and access token and saves the
 * Staff config. It then posts a PassEvent with msg "1", opens the login screen and finishes.
 */
package com.drasavex.zongzhi.setting.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;
import com.drasavex.zongzhi.main.domain.Staff;
import com.drasavex.zongzhi.main.ui.activity.LoginActivity;
import com.drasavex.zongzhi.packageModule.domain.PassEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：退出登录后回到登录页，首页收到 PassEvent("1") 后关闭
 */
public class SettingActivity extends CommonWithToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setCenterText("设置");
        findViewById(R.id.tv_tuichu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Staff staff = ProjectNameApp.getInstance().getAppConfig().getConfig(Staff.class);
                // Only the password and token are blanked; the rest of the saved Staff record,
                // such as the login name, is kept.
                staff.setPassword("");
                staff.setAccess_token("");
                ProjectNameApp.getInstance().getAppConfig().setConfig(staff);
                // The event goes out before the login screen starts, for any subscriber waiting
                // for msg "1".
                EventBus.getDefault().post(new PassEvent("", "1"));
                startActivity(LoginActivity.class);
                finish();
            }
        });
    }
}
