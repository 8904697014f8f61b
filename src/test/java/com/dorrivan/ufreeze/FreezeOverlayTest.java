/*
 * Drives the overlay end to end through Board, one numbered feature per group of tests. The
 * features are slide and password unlock, keypad and QR unlock, the long-press menu, freezing, the
 * count down and its picker, the message pages, the two sketchpad pages, and the hidden exit.
 * Device settings come from two sources. System properties are set through ShadowSystemProperties,
 * and getprop answers come from the file that Board.setProps writes. Because that file lives
 * outside Robolectric's sandbox, tearDown deletes it after every test.
 */
package com.dorrivan.ufreeze;

import static com.dorrivan.ufreeze.Board.exited;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrivan.ufreeze.admin.AdminToolkit;
import com.dorrivan.ufreeze.base.IView;
import com.dorrivan.ufreeze.config.SimplePassword;
import com.dorrivan.ufreeze.customize_msg.CustomizeMsgView;
import com.dorrivan.ufreeze.count_down.CountDownView;
import com.dorrivan.ufreeze.freezeingpage.FreezeingPageView;
import com.dorrivan.ufreeze.menu.MenuView;
import com.dorrivan.ufreeze.release_homework.ReleaseHomeworkView;
import com.dorrivan.ufreeze.utlis.SharedPreferencesUtil;
import com.dorrivan.ufreeze.widget.SlideView;
import com.dorrivan.ufreeze.widget.WheelView;
import com.dorrivan.ufreeze.widget.wst_pens.SketchView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class FreezeOverlayTest {

    @After
    public void tearDown() {
        // Without this, getprop answers would carry over into the next test.
        Board.clearProps();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Each key press goes through Board.click, so the looper idles after every key.
     */
    private static void type(Board board, String keys) {
        for (char key : keys.toCharArray()) {
            board.click(keyId(key));
        }
    }

    private static int keyId(char key) {
        int[] digits = {R.id.key_0, R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6,
                R.id.key_7, R.id.key_8, R.id.key_9};
        // '<' maps to delete and '!' to OK. Any other character is taken as a digit, so '7' gives
        // digits[7] and a non-digit would index outside the array.
        return key == '<' ? R.id.key_del : key == '!' ? R.id.key_ok : digits[key - '0'];
    }

    // 1. Slide to unlock
    @Test
    public void slidingToTheEndExitsAndLettingGoEarlySlidesBack() {
        Board board = Board.start();
        SlideView slider = board.view(R.id.touch_lock);
        // Half a slide must not unlock. The second drag again starts at the thumb's start point
        // and runs to the end.
        Board.slide(slider, 0.5f);
        assertFalse(exited());
        Board.slide(slider, 1f);
        assertTrue(exited());
        // A recorded stopService call shows the service was stopped as part of the exit.
        assertNotNull(shadowOf(MyApplication.getInstance()).getNextStoppedService());
    }

    @Test
    public void destroyingTheServiceTakesTheOverlayAway() {
        Board board = Board.start();
        View window = ReflectionHelpers.getField(board.osd(), "rootView");
        assertTrue(window.isAttachedToWindow());
        // onDestroy is called directly. The idle lets any posted window removal run before the
        // check.
        board.service.onDestroy();
        Board.idle();
        assertFalse(window.isAttachedToWindow());
    }

    // 2. Password unlock
    @Test
    public void enabledPasswordGuardsTheSlide() {
        // Turning on the security switch makes a full slide open the password dialog and hide the
        // slider, instead of exiting.
        ShadowSystemProperties.override("persist.security.enable", "1");
        Board board = Board.start();
        SlideView slider = board.view(R.id.touch_lock);
        Board.slide(slider, 1f);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.INVISIBLE, slider.getVisibility());
        EditText input = dialog.findViewById(R.id.password_input);
        View failure = dialog.findViewById(R.id.failure_info);

        // No password set: an empty input doesn't match it.
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(exited());
        assertEquals(View.VISIBLE, failure.getVisibility());

        // The password is set only after the dialog is open. Verification therefore reads the
        // property when confirm is pressed, as the direct SimplePassword check also shows.
        ShadowSystemProperties.override("persist.security.password", "4321");
        assertTrue(new SimplePassword().verificationPassword("4321"));
        input.setText("1111");
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(exited());
        assertEquals(View.VISIBLE, failure.getVisibility());
        // A wrong password also turns the input text to the failure color.
        assertEquals(ContextCompat.getColor(board.service, R.color.verification_failure_msg_color), input.getCurrentTextColor());
        // Editing the input hides the failure message again, before any confirm.
        input.setText("11");
        assertEquals(View.INVISIBLE, failure.getVisibility());

        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, slider.getVisibility());

        // The same dialog instance is shown again on the next full slide, so the earlier
        // references stay valid.
        Board.slide(slider, 1f);
        assertTrue(dialog.isShowing());
        input.setText("4321");
        dialog.findViewById(R.id.confirm).performClick();
        assertTrue(exited());
    }

    // 3. Keypad and QR unlock
    @Test
    public void adminPasswordShowsTheKeypadAndQrCode() {
        // The admin password comes from getprop, not from system properties. Setting it swaps the
        // slider for the QR block and keypad.
        Board.setProps("persist.lock.passwd", "1357");
        Board board = Board.start();
        assertEquals(View.VISIBLE, board.view(R.id.layout_qr).getVisibility());
        assertEquals(View.INVISIBLE, board.view(R.id.touch_lock).getVisibility());
        // The MAC must be six pairs of upper-case hex digits joined by colons.
        assertTrue(text(board.view(R.id.tv_mac)).matches("MAC: ([0-9A-F]{2}:){5}[0-9A-F]{2}"));
        ImageView qr = board.view(R.id.qr);
        // The QR image appears asynchronously, so the test waits up to five seconds of wall time.
        Board.waitFor(() -> qr.getDrawable() != null, 5000);

        // Keys 1, 2, delete, 3 leave "13". A wrong OK clears the field, and 2580 is refused while
        // an admin password is set.
        type(board, "12<3");
        assertEquals("13", text(board.view(R.id.et_code)));
        type(board, "!");
        assertEquals("", text(board.view(R.id.et_code)));
        assertFalse(exited());
        type(board, "2580!");
        assertFalse(exited());
        type(board, "1357!");
        assertTrue(exited());
    }

    @Test
    public void keypadTakesTheQrCodeAndTakes2580OnlyWithoutPasswordOrServerLock() {
        Board.setProps("persist.lock.passwd", "1357");
        Board board = Board.start();
        AdminToolkit.Unlock unlock = ReflectionHelpers.getField(board.page(), "unlock");
        // The QR URL must carry the unlock code in Base64 without line breaks. Typing that code on
        // the keypad unlocks.
        assertTrue(unlock.getUrl().contains("code=" + Base64.encodeToString(unlock.getCode().getBytes(), Base64.NO_WRAP)));
        type(board, unlock.getCode() + "!");
        assertTrue(exited());

        // setProps replaces the file, so only the server lock remains. 2580 is refused, and the
        // exit count stays at 1 from the first board.
        Board.setProps("persist.lock.server", "true");
        Board locked = Board.start();
        type(locked, "2580!");
        assertEquals(1, Board.broadcasts("com.dorrivan.ufreeze.exit"));

        // With no props at all the QR block is hidden and 2580 unlocks, which raises the
        // cumulative exit count to 2.
        Board.clearProps();
        Board open = Board.start();
        assertEquals(View.INVISIBLE, open.view(R.id.layout_qr).getVisibility());
        type(open, "2580!");
        assertEquals(2, Board.broadcasts("com.dorrivan.ufreeze.exit"));
    }

    // 4. Long press opens the menu
    @Test
    public void longPressOrMoreOpensTheMenu() {
        Board board = Board.start();
        View root = board.view(R.id.root_group);
        // A 40-pixel move followed by a 1.5-second hold does not open the menu. A (10, 5) move
        // held for 1 second does.
        Board.touch(root, MotionEvent.ACTION_DOWN, 500, 500);
        Board.touch(root, MotionEvent.ACTION_MOVE, 540, 500);
        Board.idleFor(1500);
        assertTrue(board.page() instanceof FreezeingPageView);

        Board.touch(root, MotionEvent.ACTION_DOWN, 500, 500);
        Board.touch(root, MotionEvent.ACTION_MOVE, 510, 505);
        Board.idleFor(1000);
        assertTrue(board.page() instanceof MenuView);

        // Freezing from the menu returns to the freeze page. The more button then opens the menu
        // again.
        board.click(R.id.freeze_curr_page);
        board.click(R.id.more);
        assertTrue(board.page() instanceof MenuView);
    }

    // 5. Freeze current page
    @Test
    public void freezeCurrentPageReusesTheCachedPage() {
        Board board = Board.start();
        IView freeze = board.page();
        board.click(R.id.more);
        board.click(R.id.freeze_curr_page);
        // The freeze page object is the same one as before, so returning to it reuses the cached
        // page.
        assertSame(freeze, board.page());
        assertEquals(View.VISIBLE, board.view(R.id.touch_lock).getVisibility());
    }

    // 6. Count down
    @Test
    public void countDownStartsAtTenMinutesAndExitsAtZero() {
        Board board = Board.start();
        board.click(R.id.more);
        board.click(R.id.count_down);
        assertTrue(board.page() instanceof CountDownView);
        // The count down runs on real time, so waitFor's wall-clock loop sees the 10:00 and 09:59
        // ticks.
        Board.waitFor(() -> "10:00".equals(text(board.view(R.id.info_title))), 3000);
        Board.waitFor(() -> "09:59".equals(text(board.view(R.id.info_title))), 3000);

        // A second start is a fresh app. The minutes wheel is dragged down ten steps from 10 to 00
        // and the seconds wheel up two steps to 02, giving 00:02, which must end in an exit.
        Board second = Board.start();
        second.click(R.id.more);
        second.click(R.id.setting_count_down);
        Board.drag(second.view(R.id.time_minute), 50, 10, 50, 10 + 10 * wheelItem(second));
        Board.drag(second.view(R.id.time_second), 50, 300, 50, 300 - 2 * wheelItem(second));
        second.click(R.id.change_time_confirm);
        Board.waitFor(() -> "00:02".equals(text(second.view(R.id.info_title))), 3000);
        Board.waitFor(Board::exited, 5000);
    }

    private static float wheelItem(Board board) {
        // The test takes one wheel step as twice the wheel font size.
        return board.service.getResources().getDimension(R.dimen.wheel_view_font_size) * 2;
    }

    @Test
    public void unlockingStopsTheCountDown() {
        Board board = Board.start();
        board.click(R.id.more);
        board.click(R.id.setting_count_down);
        // Sets 00:01 (minutes down ten steps, seconds up one step), then unlocks by slide before
        // it runs out.
        Board.drag(board.view(R.id.time_minute), 50, 10, 50, 10 + 10 * wheelItem(board));
        Board.drag(board.view(R.id.time_second), 50, 300, 50, 300 - wheelItem(board));
        board.click(R.id.change_time_confirm);
        Board.slide(board.view(R.id.touch_lock), 1f);
        assertEquals(1, Board.broadcasts("com.dorrivan.ufreeze.exit"));
        try {
            // Sleeps in real time past the one-second count down. The exit count must still be 1,
            // so the unlock stopped the timer.
            Thread.sleep(2500);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        Board.idle();
        assertEquals(1, Board.broadcasts("com.dorrivan.ufreeze.exit"));
    }

    // 7. Set count-down time
    @Test
    public void pickerOpensClosesSavesAndCancels() {
        Board board = Board.start();
        board.click(R.id.more);
        board.click(R.id.setting_count_down);
        View picker = board.view(R.id.time_change_menu);
        // The picker button toggles the picker: it opens showing minute 10 and closes on a second
        // click.
        assertEquals(View.VISIBLE, picker.getVisibility());
        assertEquals("10", ((WheelView) board.view(R.id.time_minute)).getSeletedItem());
        board.click(R.id.setting_count_down);
        assertEquals(View.INVISIBLE, picker.getVisibility());

        board.click(R.id.setting_count_down);
        WheelView minutes = board.view(R.id.time_minute);
        WheelView seconds = board.view(R.id.time_second);
        // Over-long drags stop at the wheel ends, minutes at 00 and seconds at 59, without
        // wrapping.
        Board.drag(minutes, 50, 10, 50, 10 + 100 * wheelItem(board));
        Board.drag(seconds, 50, 300, 50, 300 - 100 * wheelItem(board));
        assertEquals("00", minutes.getSeletedItem());
        assertEquals("59", seconds.getSeletedItem());
        // Cancel hides the picker and puts both wheels back to 10:00.
        board.click(R.id.change_time_cancel);
        assertEquals(View.INVISIBLE, picker.getVisibility());
        assertEquals("10", minutes.getSeletedItem());
        assertEquals("00", seconds.getSeletedItem());

        board.click(R.id.setting_count_down);
        // Dragging minutes up two steps gives 12. Confirm starts the count down and stores 12 × 60
        // × 1000 = 720000 ms.
        Board.drag(minutes, 50, 300, 50, 300 - 2 * wheelItem(board));
        board.click(R.id.change_time_confirm);
        assertTrue(board.page() instanceof CountDownView);
        Board.waitFor(() -> "12:00".equals(text(board.view(R.id.info_title))), 3000);
        assertEquals(720000L, SharedPreferencesUtil.getInstance(board.service).getCountDownTime(0));
    }

    // 8. Quiet please and rest ten minutes
    @Test
    public void quietPleaseAndRestShowTheirMessageOnBlack() {
        Board board = Board.start();
        int black = ContextCompat.getColor(board.service, R.color.black_background_color);
        int[][] pages = {{R.id.quiet_please, R.string.quiet_please_msg}, {R.id.rest_ten_minutes, R.string.rest_ten_minutes_msg}};
        // Each page is opened from a fresh menu, and each must show its message on the black
        // background with the slider still available.
        for (int[] page : pages) {
            board.click(R.id.more);
            board.click(page[0]);
            assertEquals(board.service.getString(page[1]), text(board.view(R.id.info_title)));
            assertEquals(black, ((ColorDrawable) board.view(R.id.root_group).getBackground()).getColor());
            assertEquals(View.VISIBLE, board.view(R.id.touch_lock).getVisibility());
        }
    }

    private static int resId(ImageView image) {
        // Robolectric's drawable shadow reports which resource the drawable was created from.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Draws a stroke across the sketchpad and answers whether its middle is painted.
     */
    private static boolean stroke(SketchView sketch) {
        float y = sketch.getHeight() / 2f;
        Board.drag(sketch, 10, y, sketch.getWidth() - 10, y);
        return painted(sketch);
    }

    private static boolean painted(SketchView sketch) {
        Bitmap buffer = ReflectionHelpers.getField(sketch, "mBufferBitmap");
        // Reads the sketch view's private buffer. Any non-zero ARGB value counts as painted, since
        // a clear pixel is 0.
        return buffer.getPixel(sketch.getWidth() / 2, sketch.getHeight() / 2) != 0;
    }

    // 9. Release homework
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void releaseHomeworkDrawsAndErases() {
        Board board = Board.start();
        board.click(R.id.more);
        board.click(R.id.release_homework);
        assertTrue(board.page() instanceof ReleaseHomeworkView);
        assertEquals(board.service.getString(R.string.release_homework_msg), text(board.view(R.id.info_title)));
        SketchView sketch = board.view(R.id.sketchpad);
        assertTrue(stroke(sketch));
        // A new layout pass must not wipe what was drawn.
        sketch.requestLayout();
        Board.idleFor(100);
        assertTrue(painted(sketch));

        // The eraser takes its selected icon and the pen its unselected one. A stroke in eraser
        // mode leaves the middle clear.
        board.click(R.id.eraser);
        assertEquals(R.mipmap.eraser_1, resId(board.view(R.id.eraser)));
        assertEquals(R.mipmap.pen_2, resId(board.view(R.id.pen)));
        assertFalse(stroke(sketch));

        board.click(R.id.pen);
        assertEquals(R.mipmap.eraser_2, resId(board.view(R.id.eraser)));
        assertEquals(R.mipmap.pen_1, resId(board.view(R.id.pen)));
        assertTrue(stroke(sketch));
    }

    @Test
    public void enabledPasswordGuardsHomeworkAndMessagePages() {
        ShadowSystemProperties.override("persist.security.enable", "1");
        ShadowSystemProperties.override("persist.security.password", "4321");
        Board board = Board.start();
        // Each menu entry is paired with the getViewId value its page must report once the
        // password is accepted.
        int[][] pages = {{R.id.release_homework, 6}, {R.id.customize_msg, 7}};
        for (int[] page : pages) {
            board.click(R.id.more);
            board.click(page[0]);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            EditText input = dialog.findViewById(R.id.password_input);
            input.setText("1");
            // A wrong password keeps the menu showing; only the right one dismisses the dialog and
            // opens the page.
            dialog.findViewById(R.id.confirm).performClick();
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.failure_info).getVisibility());
            assertTrue(board.page() instanceof MenuView);
            input.setText("4321");
            dialog.findViewById(R.id.confirm).performClick();
            Board.idle();
            assertFalse(dialog.isShowing());
            assertEquals(page[1], board.page().getViewId());
        }
    }

    // 10. Customize message
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void customizeMessageDrawsThenLocksTheDrawing() {
        Board board = Board.start();
        board.click(R.id.more);
        board.click(R.id.customize_msg);
        assertTrue(board.page() instanceof CustomizeMsgView);
        // This page hides the slider and the more button and shows its own confirm button.
        assertEquals(View.GONE, board.view(R.id.touch_lock).getVisibility());
        assertEquals(View.GONE, board.view(R.id.more).getVisibility());
        assertTrue(board.view(R.id.confirm).isShown());
        SketchView sketch = board.view(R.id.sketchpad);
        assertTrue(stroke(sketch));
        // Here a click on the eraser clears the whole pad at once, without a stroke.
        board.click(R.id.eraser);
        assertFalse(painted(sketch));

        assertTrue(stroke(sketch));
        // Confirm brings back the slider and the more button and hides confirm. Later drags then
        // paint nothing at y=20, while the confirmed stroke stays.
        board.click(R.id.confirm);
        assertEquals(View.VISIBLE, board.view(R.id.touch_lock).getVisibility());
        assertEquals(View.VISIBLE, board.view(R.id.more).getVisibility());
        assertFalse(board.view(R.id.confirm).isShown());
        Board.drag(sketch, 10, 20, sketch.getWidth() - 10, 20);
        Bitmap buffer = ReflectionHelpers.getField(sketch, "mBufferBitmap");
        assertEquals(0, buffer.getPixel(sketch.getWidth() / 2, 20));
        assertTrue(painted(sketch));

        board.click(R.id.more);
        // Reopening the page shows confirm again, and the eraser clears the kept stroke.
        board.click(R.id.customize_msg);
        assertTrue(board.view(R.id.confirm).isShown());
        board.click(R.id.eraser);
        assertFalse(painted(sketch));
        assertTrue(stroke(sketch));
    }

    /**
     * Notes how many closed broadcasts were out when the app stopped its own package.
     */
    @Implements(ActivityManager.class)
    public static class ShadowStoppingActivityManager extends ShadowActivityManager {
        /**
         * Stays -1 until forceStopPackage is called.
         */
        static int closedBeforeStop = -1;

        @Implementation
        protected void forceStopPackage(String packageName) {
            closedBeforeStop = Board.broadcasts("screem_comment_closed");
        }
    }

    // 11. Hidden exit
    @Test
    @Config(shadows = ShadowStoppingActivityManager.class)
    public void fiveQuickTapsOnTheHiddenCornerCloseOnlyWhenAllowed() throws InterruptedException {
        // Without the setting, five taps do nothing.
        Board board = Board.start();
        View corner = board.view(R.id.view_exit);
        tap(corner, 5);
        assertEquals(0, Board.broadcasts("screem_comment_closed"));

        // After the setting, a pause of 1.1 s between two runs of four taps prevents closing, so
        // the pause resets the count. One more tap makes five quick taps and closes.
        ShadowSystemProperties.override("setting_fingerprint_nfc_open_ufreeze", "true");
        tap(corner, 4);
        Thread.sleep(1100);
        tap(corner, 4);
        assertEquals(0, Board.broadcasts("screem_comment_closed"));
        tap(corner, 1);
        assertEquals(1, Board.broadcasts("screem_comment_closed"));
        // A count of 1 at stop time shows the closed broadcast went out before the package was
        // stopped.
        assertEquals(1, ShadowStoppingActivityManager.closedBeforeStop);

        // The server lock blocks the hidden exit even with the setting on, so the closed count
        // stays 1.
        Board.setProps("persist.lock.server", "true");
        Thread.sleep(1100);
        tap(corner, 5);
        assertEquals(1, Board.broadcasts("screem_comment_closed"));
    }

    private static void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            // performClick fires the click listener directly, with no touch events and no delay
            // between taps.
            view.performClick();
        }
    }
}
