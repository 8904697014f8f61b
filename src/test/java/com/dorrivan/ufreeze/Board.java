/*
 * Test helper that drives the app as a user would. start clears the app's singletons, grants the
 * overlay permission and launches CutActivity. It then builds the WindowManagerService from the
 * intent that the activity recorded and idles the main looper. Instance methods reach the
 * service's private OSDManager to find the current page and its views. Static helpers fake device
 * properties through a file, advance the paused main looper, and send synthetic touches. The
 * broadcast and process checks that exited combines read Robolectric's record of the app, so they
 * count everything since the test began.
 */
package com.dorrivan.ufreeze;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.dorrivan.ufreeze.base.IView;
import com.dorrivan.ufreeze.base.OSDManager;
import com.dorrivan.ufreeze.utlis.SharedPreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as a user does: CutActivity from the launcher, then the service it starts; and
 * touches the overlay's views as a user would.
 */
public class Board {
    /**
     * The service instance that start built. Tests call its lifecycle methods and use it as a
     * Context for resources.
     */
    public final WindowManagerService service;

    private Board(WindowManagerService service) {
        this.service = service;
    }

    public static Board start() {
        // Singletons keep the first test's context; each start is a fresh app.
        ReflectionHelpers.setStaticField(SharedPreferencesUtil.class, "instance", null);
        ReflectionHelpers.setStaticField(Utils.class, "sApp", null);
        // Makes Settings.canDrawOverlays report true before anything checks it.
        ShadowSettings.setCanDrawOverlays(true);
        // setup runs the activity through create, start and resume, as a launcher start would.
        Robolectric.buildActivity(CutActivity.class).setup();
        // Robolectric only records the activity's startService call. The recorded intent is taken
        // here so the service is built with the same intent.
        Intent started = shadowOf(MyApplication.getInstance()).getNextStartedService();
        // create runs only onCreate on the service; onStartCommand is not called here.
        Board board = new Board(Robolectric.buildService(WindowManagerService.class, started).create().get());
        // Runs main-looper work that was posted during creation, so the overlay is in place before
        // start returns.
        idle();
        return board;
    }

    /**
     * Properties as the device's getprop command answers them (stubs/bin/getprop).
     */
    public static void setProps(String... keyValues) {
        // GETPROP_FILE must be set in the environment. FileWriter truncates the file, so each call
        // replaces the whole set. For example, setProps("persist.lock.server", "true") after
        // setProps("persist.lock.passwd", "1357") leaves only the server entry. An odd number of
        // arguments throws on the last key.
        try (FileWriter out = new FileWriter(System.getenv("GETPROP_FILE"))) {
            for (int i = 0; i < keyValues.length; i += 2) {
                out.write(keyValues[i] + "=" + keyValues[i + 1] + "\n");
            }
        } catch (IOException e) {
            // Wraps the IOException so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    public static void clearProps() {
        // The result of delete is ignored, so clearing an absent file is a no-op.
        new File(System.getenv("GETPROP_FILE")).delete();
    }

    public OSDManager osd() {
        // osdManager is a private field of the service, read by reflection on each call.
        return ReflectionHelpers.getField(service, "osdManager");
    }

    public IView page() {
        // Asked fresh each time, so it follows navigation between pages.
        return osd().getCurrView();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        // Searches only the current page's view. The unchecked cast fails with ClassCastException
        // where the caller assigns it to a wrong type.
        return (T) page().getView().findViewById(id);
    }

    public void click(int id) {
        view(id).performClick();
        // Idles after the click so that work the click posts has run before the caller's next
        // assertion.
        idle();
    }

    public static void idle() {
        // The main looper is paused under Robolectric. idle runs only what is due now, while
        // idleFor also moves the looper clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds, for work that other threads post to it.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        // The deadline uses wall time, not the looper clock, because the awaited work comes from
        // other threads.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                // Sleeping between idles gives those threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Built with meta state 0 at the current uptime, then recycled after synchronous dispatch,
        // so views must not keep the event.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A finger drag from (fromX, fromY) to (toX, toY), lifted at the end.
     */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // Ten evenly spaced moves. For example, a drag from x=0 to x=100 moves through 10, 20, …,
        // 100, so the last move lands on the release point.
        for (int step = 1; step <= 10; step++) {
            touch(view, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10);
        }
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /**
     * Drags the slider's thumb from the start over that share of the bar, then lets go.
     */
    public static void slide(View slider, float share) {
        // Takes the thumb as a square of the bar's height, centred half a height in from the left.
        // For example, a 400x40 bar with share 1 drags from x=20 to x=20+360=380.
        float y = slider.getHeight() / 2f;
        float start = slider.getHeight() / 2f;
        drag(slider, start, y, start + (slider.getWidth() - slider.getHeight()) * share, y);
        // Advances the looper clock a second so timed work after release, such as the thumb
        // settling, has run.
        idleFor(1000);
    }

    public static int broadcasts(String action) {
        // Counts every broadcast with that action since the test began, across repeated start
        // calls in the same test.
        return (int) shadowOf(MyApplication.getInstance()).getBroadcastIntents().stream()
                .filter(intent -> action.equals(intent.getAction())).count();
    }

    /**
     * WindowManagerService.exit(): both broadcasts out and the process killed.
     */
    public static boolean exited() {
        // All three conditions must hold, so a lone broadcast or a lone kill does not count as an
        // exit.
        return broadcasts("screem_comment_closed") > 0 && broadcasts("com.dorrivan.ufreeze.exit") > 0
                && ShadowProcess.wasKilled(Process.myPid());
    }
}
