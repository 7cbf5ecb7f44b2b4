/*
 * The Application object, set up once per process. It stores itself for getInstance, creates the
 * AppConfig, adds the server interceptor to OkGo, points Glide's URL loading at OkGo's OkHttp
 * client, and creates the trace client and the "track_conf" preferences. The public trace fields
 * are shared state that other screens read and write. getCurrentLocation reads the two started
 * flags to choose between a real-time query and a latest-point query.
 */
package com.drasavex.zongzhi.common;

import android.app.Application;
import android.app.Notification;
import android.content.SharedPreferences;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.OnTrackListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.drasavex.zongzhi.common.commonModule.httpModule.request.ServerInterceptor;
import com.lzy.okgo.OkGo;

import java.io.InputStream;

public class ProjectNameApp extends Application {
    private static ProjectNameApp instance;
    private AppConfig appConfig;

    /**
     * 鹰眼轨迹：首页设置 entityName 和 mTrace，启动、停止轨迹和采集后更新两个状态
     */
    public static LBSTraceClient mClient = null;
    public Trace mTrace = null;
    public long serviceId = 0;
    public String entityName = "";
    public Notification notification = null;
    public boolean isTraceStarted = false;
    public boolean isGatherStarted = false;
    public boolean isRegisterReceiver = false;
    public SharedPreferences trackConf = null;
    private int tag = 0;

    public static ProjectNameApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment runs.
        instance = this;
        appConfig = new AppConfig(this);
        OkGo.getInstance().addInterceptor(new ServerInterceptor());
        Glide.get(this).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(OkGo.getInstance().getOkHttpClient()));
        mClient = new LBSTraceClient(getApplicationContext());
        trackConf = getSharedPreferences("track_conf", MODE_PRIVATE);
    }

    /**
     * 轨迹和采集都在运行时查实时位置，否则查最后上传的位置
     */
    public void getCurrentLocation(OnEntityListener entityListener, OnTrackListener trackListener) {
        if (isTraceStarted && isGatherStarted) {
            mClient.queryRealTimeLoc(new LocRequest(serviceId), entityListener);
        } else {
            // tag is pre-incremented, so each latest-point request carries a new tag: 1, 2, 3 and
            // so on.
            mClient.queryLatestPoint(new LatestPointRequest(++tag, serviceId, entityName), trackListener);
        }
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }
}
