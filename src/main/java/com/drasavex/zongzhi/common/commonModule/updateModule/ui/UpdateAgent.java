/*
 * Fetches the server's version record through FinalOkGo.request, which adds the token and parses
 * the body into VersionBean from the callback's type argument. It compares the server's
 * versionCode with the installed one. If the server's is higher, it shows a dialog; if not, it
 * shows a toast unless isTishi is "No". Failures are left to Callback's own onFailed handling.
 */
package com.drasavex.zongzhi.common.commonModule.updateModule.ui;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.drasavex.zongzhi.common.ProjectNameApp;
import com.drasavex.zongzhi.common.commonModule.httpModule.callback.Callback;
import com.drasavex.zongzhi.common.commonModule.httpModule.domain.OkBase;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.FinalOkGo;
import com.drasavex.zongzhi.common.util.ToastUtils;
import com.drasavex.zongzhi.packageModule.url.Urls;

/**
 * 版本检查：服务器上的版本号比当前安装的大时提示有新版本。
 * AppConfig 的 isTishi 为 "No" 时，已是最新版本就不提示
 */
public class UpdateAgent {

    public static void autoUpdate(final Activity activity) {
        OkBase okBase = new OkBase.Builder()
                .setRequestType("get")
                .setRequestUrl(Urls.banbengengxin)
                .build();
        new FinalOkGo(activity).request(okBase, new Callback<VersionBean>() {
            @Override
            public void onSuccess(VersionBean bean) {
                // The response arrives asynchronously, so the activity may already be closing. No
                // dialog or toast is shown then.
                if (activity.isFinishing()) {
                    return;
                }
                int versionCode = 0;
                try {
                    // If the lookup fails, versionCode stays 0, so any positive server version
                    // counts as newer.
                    versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // Example: server 12 and installed 11 shows the dialog, while 11 against 11 falls
                // through to the toast check.
                if (bean.versionCode > versionCode) {
                    new MaterialDialog.Builder(activity)
                            .title("发现新版本 " + bean.versionName)
                            .content(bean.content == null ? "" : bean.content)
                            .positiveText("知道了")
                            .show();
                } else if (!"No".equals(ProjectNameApp.getInstance().getAppConfig().getString("isTishi", ""))) {
                    ToastUtils.showShortToast("已是最新版本");
                }
            }
        });
    }

    /**
     * Gson fills these fields by JSON name. A missing versionCode stays 0, which is never newer
     * than an installed build.
     */
    private static class VersionBean {
        int versionCode;
        String versionName;
        String content;
    }
}
