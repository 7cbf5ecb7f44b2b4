package com.drasavex.zongzhi.common;

import android.app.Application;

import com.drasavex.zongzhi.common.commonModule.httpModule.request.ServerInterceptor;
import com.lzy.okgo.OkGo;

public class ProjectNameApp extends Application {
    private static ProjectNameApp instance;
    private AppConfig appConfig;

    public static ProjectNameApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appConfig = new AppConfig(this);
        OkGo.getInstance().addInterceptor(new ServerInterceptor());
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }
}
