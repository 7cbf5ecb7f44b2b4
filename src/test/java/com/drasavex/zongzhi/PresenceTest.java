/*
 * Checks the RTM presence login done by AgoraService, using AgoraManager's online query for staff
 * s7. The home screen starts the service, the service logs in with a token the test server
 * records, and two back presses stop it. A second test creates the service while the server
 * property points at an address it cannot reach, and expects the login to happen once the property
 * points back.
 */
package com.drasavex.zongzhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.drasavex.zongzhi.ZZModule.agoraIoModule.service.AgoraService;
import com.drasavex.zongzhi.main.util.AgoraManager;
import com.drasavex.zongzhi.packageModule.ui.activity.CommonHomeActivity;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/** The presence service: started for staff with video calls, logged in to RTM, stopped on exit. */
public class PresenceTest extends OfficeTest {

    /**
     * A one-slot holder that the anonymous callback can write; null means no answer yet.
     */
    private final Boolean[] online = new Boolean[1];

    private void askOnline(String staffId) {
        // Reset first, so an answer from an earlier query is never read as this one's.
        online[0] = null;
        AgoraManager.getInstance().queryOnlineStatus(staffId, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean status) {
                online[0] = status;
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // A failed query counts as offline.
                online[0] = false;
            }
        });
    }

    @Test
    public void serviceLogsInWithTheServersTokenAndStopsOnExit() throws Exception {
        loggedIn("zaixian");
        CommonHomeActivity home = open(CommonHomeActivity.class, new Intent(app, CommonHomeActivity.class));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AgoraService.class.getName(), started.getComponent().getClassName());
        ServiceController<AgoraService> service = Robolectric.buildService(AgoraService.class, started).create();
        waitUntil(() -> server.store.find("rtmTokens", "staffId", "s7") != null);
        // Each poll sends a fresh query and gives the callback a short idle to arrive in.
        waitUntil(() -> {
            askOnline("s7");
            idleFor(10);
            return Boolean.TRUE.equals(online[0]);
        });

        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press does not stop the service; only the second one does.
        assertNull(shadowOf(app).getNextStoppedService());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(AgoraService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        askOnline("s7");
        idleFor(10);
        // After destroy the query answers false, either by status or by failure.
        assertEquals(false, online[0]);
    }

    @Test
    public void serviceStartedWhileTheServerIsUnreachableLogsInOnceItIsBack() throws Exception {
        loggedIn("zaixian");
        System.setProperty("zongzhi.server", "http://127.0.0.1:1/");
        ServiceController<AgoraService> service = Robolectric.buildService(AgoraService.class).create();
        loaded();
        System.setProperty("zongzhi.server", server.baseUrl());
        // The long idle gives the service time to try again before presence is polled.
        idleFor(30_000);
        waitUntil(() -> {
            askOnline("s7");
            idleFor(10);
            return Boolean.TRUE.equals(online[0]);
        });
        service.destroy();
    }
}
