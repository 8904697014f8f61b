/*
 * Robolectric tests of BaseFragmentActivity through BoardActivity, a subclass that records each
 * hook call in a list. They check that the broadcast receiver hears the activity's filter only
 * from resume to stop, that the float view waits for the overlay permission, that storage
 * permissions are requested only when missing, and that the guide stops opening once it is marked
 * completed.
 */
package com.dorrivan.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;

import com.dorrivan.frame.utils.ReflectUtil;
import com.dorrivan.ufreeze.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

    public static class BoardActivity extends BaseFragmentActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        public void initFilter() {
            // Broadcasts of this action reach the activity's update hooks, as the assertions
            // expect.
            filter = new IntentFilter("board.UPDATE");
        }

        @Override
        public void update() {
            calls.add("update");
        }

        @Override
        public void updateByAction(String action) {
            calls.add(action);
        }

        @Override
        public void loadFloatView() {
            calls.add("float");
        }
    }

    private static void broadcast() {
        MyApplication.getInstance().sendBroadcast(new Intent("board.UPDATE"));
        // Idling the main looper delivers the broadcast before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receiverLivesFromResumeToStop() {
        ActivityController<BoardActivity> controller = Robolectric.buildActivity(BoardActivity.class).setup();
        BoardActivity activity = controller.get();
        // After a pause and a resume, one broadcast must still give exactly one update call and
        // one action call.
        controller.pause().resume();
        activity.calls.clear();
        broadcast();
        assertEquals(List.of("update", "board.UPDATE"), activity.calls);

        controller.pause().stop();
        // Once stopped, the activity must record nothing new, so the list stays unchanged.
        broadcast();
        assertEquals(List.of("update", "board.UPDATE"), activity.calls);
        // Restarting registers the receiver again; the list is cleared so only the new calls are
        // compared.
        controller.restart().start().resume();
        activity.calls.clear();
        broadcast();
        assertEquals(List.of("update", "board.UPDATE"), activity.calls);
    }

    @Test
    public void overlayPermissionIsAskedBeforeTheFloatView() {
        BoardActivity activity = Robolectric.buildActivity(BoardActivity.class).setup().get();
        activity.calls.clear();
        ShadowSettings.setCanDrawOverlays(false);
        // Without the permission, the settings screen is opened and loadFloatView must not run
        // yet.
        activity.requestDrawOverlays();
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        // The data names this app's package, so the settings screen opens on this app.
        assertEquals("package:com.dorrivan.ufreeze", asked.getDataString());
        assertTrue(activity.calls.isEmpty());

        ShadowSettings.setCanDrawOverlays(true);
        // Returning from settings with the permission now held must load the float view once.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals(List.of("float"), activity.calls);
        // With the permission already held, the request loads the float view straight away.
        activity.requestDrawOverlays();
        assertEquals(List.of("float", "float"), activity.calls);
    }

    @Test
    public void storagePermissionIsAskedOnlyWhenNotGranted() {
        BoardActivity activity = Robolectric.buildActivity(BoardActivity.class).setup().get();
        activity.requestStoragePermissions();
        assertArrayEquals(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        BoardActivity granted = Robolectric.buildActivity(BoardActivity.class).setup().get();
        // Holding the write permission alone is enough for no request to be made.
        shadowOf(MyApplication.getInstance()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        granted.requestStoragePermissions();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void guideStartsUntilItIsMarkedCompleted() {
        BoardActivity activity = Robolectric.buildActivity(BoardActivity.class).setup().get();
        activity.openGuide();
        assertEquals("com.dorrivan.guide.GuideActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the guide normally does not mark it completed.
        assertNull(ReflectUtil.getSystemProperty("persist.guide.completed"));

        // With activity checks on, an activity that can't be resolved fails to start, and
        // openGuide is then expected to mark the guide completed.
        shadowOf(MyApplication.getInstance()).checkActivities(true);
        activity.openGuide();
        assertEquals("true", ReflectUtil.getSystemProperty("persist.guide.completed"));
        shadowOf(MyApplication.getInstance()).checkActivities(false);
        activity.openGuide();
        // Once the guide is completed, openGuide starts nothing, even with checks off.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
