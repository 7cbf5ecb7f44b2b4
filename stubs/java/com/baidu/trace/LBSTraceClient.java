/*
 * Stand-in for LBSTraceClient of the Baidu trace (Yingyan) SDK. There is no trace service and
 * nothing is uploaded: it answers every start and stop with errorNo 0 through the listener later on the main thread (a null listener hears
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

    public LBSTraceClient(Context context) {
    }

    public void startTrace(Trace trace, final OnTraceListener listener) {
        // bound is set at the first call even with a null listener, so onBindServiceCallback comes
        // only with the first startTrace of this client and is lost if that listener was null; no
        // service is ever bound.
        final boolean firstBind = !bound;
        bound = true;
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
    }

    /**
     * Both intervals are ignored and true always comes back.
     */
    public boolean setInterval(int gatherInterval, int packInterval) {
        return true;
    }

    public void queryRealTimeLoc(LocRequest request, final OnEntityListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation place = BDLocation.fromSetting();
                listener.onReceiveLocation(new TraceLocation(0, place.getLatitude(), place.getLongitude()));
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
                listener.onLatestPointCallback(new LatestPointResponse(0, point));
            }
        });
    }

    public void stopRealTimeLoc() {
    }
}
