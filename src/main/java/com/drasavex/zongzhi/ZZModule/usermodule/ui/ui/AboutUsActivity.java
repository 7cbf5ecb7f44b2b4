/*
 * Shows the about-app screen, setting the toolbar title and showing the installed version name
 * read from the package manager.
 */
package com.drasavex.zongzhi.ZZModule.usermodule.ui.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.common.ui.activity.CommonWithToolbarActivity;

/**
 * 关于APP：应用名称和版本号
 */
public class AboutUsActivity extends CommonWithToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setCenterText("关于APP");
        TextView tvVersion = findViewById(R.id.tv_version);
        // If the package lookup fails, the stack trace is printed and the version view keeps its
        // layout text.
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            tvVersion.setText("版本 " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
