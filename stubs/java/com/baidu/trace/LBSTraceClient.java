/*
 * Stand-in for LBSTraceClient of the Baidu trace (Yingyan) SDK. There is no trace service and
 * nothing is uploaded: it keeps whether the trace and the gathering run, answers every start and
 * stop with errorNo 0 through the listener later on the main thread (a null listener hears
 * nothing), and answers position queries with the configured place (BDLocation.fromSetting).
 */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.trace.api.entity.LocRequest;
import com.baidu.trace.api.entity.OnEntityListener;
import com.baidu.trace.api.track.LatestPoint;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.LocationMode;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.TraceLocation;

public class LBSTraceClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean bound;
    private boolean traceStarted;
    private boolean gatherStarted;
    private LocationMode locationMode = LocationMode.High_Accuracy;
    private int gatherInterval = 5;
    private int packInterval = 30;

    public LBSTraceClient(Context context) {
    }

    public void startTrace(Trace trace, final OnTraceListener listener) {
        final boolean firstBind = !bound;
        bound = true;
        traceStarted = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (firstBind) {
                    listener.onBindServiceCallback(0, "成功");
                }
                listener.onStartTraceCallback(0, "成功");
            }
        });
    }

    public void stopTrace(Trace trace, final OnTraceListener listener) {
        traceStarted = false;
        gatherStarted = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStopTraceCallback(0, "成功");
                }
            }
        });
    }

    public void startGather(final OnTraceListener listener) {
        gatherStarted = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStartGatherCallback(0, "成功");
                }
            }
        });
    }

    public void stopGather(final OnTraceListener listener) {
        gatherStarted = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStopGatherCallback(0, "成功");
                }
            }
        });
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public boolean setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
        return true;
    }

    public void queryRealTimeLoc(LocRequest request, final OnEntityListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation place = BDLocation.fromSetting();
                listener.onReceiveLocation(new TraceLocation(0, "成功", place.getLatitude(), place.getLongitude()));
            }
        });
    }

    public void queryLatestPoint(LatestPointRequest request, final OnTrackListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation place = BDLocation.fromSetting();
                LatestPoint point = new LatestPoint(new LatLng(place.getLatitude(), place.getLongitude()),
                        System.currentTimeMillis() / 1000);
                listener.onLatestPointCallback(new LatestPointResponse(0, "成功", point));
            }
        });
    }

    public void stopRealTimeLoc() {
    }
}
