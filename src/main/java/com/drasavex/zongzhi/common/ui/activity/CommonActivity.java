/*
 * Base activity for the app's pages. It creates a loading dialog and a FinalOkGo for each instance
 * in onCreate, and adds helpers to start activities by class. It runs code behind runtime
 * permissions, requesting only the ones not yet granted and sending the result to a stored
 * callback.
 */
package com.drasavex.zongzhi.common.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.drasavex.zongzhi.ZZModule.ActivityCollector;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.main.util.JiaZaiDialog;

import java.util.ArrayList;
import java.util.List;

public class CommonActivity extends AppCompatActivity {
    /**
     * This code is what onRequestPermissionsResult uses to tell its own requests apart from
     * others.
     */
    private static final int PERMISSION_REQUEST = 100;
    protected JiaZaiDialog pd;
    protected FinalOkGo finalOkGo;
    private PermissionCallback permissionCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, so subclasses can use pd and finalOkGo only after calling super.onCreate.
        pd = new JiaZaiDialog(this);
        finalOkGo = new FinalOkGo(this);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 权限都已授予时直接执行，否则先申请，结果交给 callback
     */
    public void performCodeWithPermission(String rationale, PermissionCallback callback, String... permissions) {
        // With no permissions passed, the list stays empty and hasPermission runs at once.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.hasPermission();
        } else {
            // Only the latest callback is kept. A second request made before the first result
            // arrives replaces the first callback.
            permissionCallback = callback;
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST || permissionCallback == null) {
            return;
        }
        // 空结果表示请求被取消（如已有请求在进行），既非授予也非拒绝
        if (grantResults.length == 0) {
            return;
        }
        // One denial is enough to call noPermission. hasPermission runs only when every requested
        // permission was granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionCallback.noPermission();
                return;
            }
        }
        permissionCallback.hasPermission();
    }

    /**
     * Finishes the activities tracked by ActivityCollector and then this one.
     */
    public void exitApp() {
        ActivityCollector.finishAll();
        finish();
    }

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }
}
