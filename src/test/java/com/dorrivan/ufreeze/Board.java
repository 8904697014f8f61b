package com.dorrivan.ufreeze;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dorrivan.ufreeze.base.OSDManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app as a user does: CutActivity from the launcher, then the service it starts.
 */
public class Board {
    public final WindowManagerService service;

    private Board(WindowManagerService service) {
        this.service = service;
    }

    public static Board start() {
        ShadowSettings.setCanDrawOverlays(true);
        Robolectric.buildActivity(CutActivity.class).setup();
        Intent started = shadowOf(MyApplication.getInstance()).getNextStartedService();
        ServiceController<WindowManagerService> controller = Robolectric.buildService(WindowManagerService.class, started);
        Board board = new Board(controller.create().startCommand(0, 1).get());
        shadowOf(Looper.getMainLooper()).idle();
        return board;
    }

    public OSDManager osd() {
        return ReflectionHelpers.getField(service, "osdManager");
    }
}
