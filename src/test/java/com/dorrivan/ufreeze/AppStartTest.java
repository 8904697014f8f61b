/*
 * Starts the app the way the launcher does and checks that the overlay opens on the freeze page.
 * The slider and the more button are shown, the QR block is hidden, and the title asks the user to
 * unlock. It then renders the whole overlay window into a bitmap and saves it as a PNG. Native
 * graphics mode lets the drawing produce real pixels.
 */
package com.dorrivan.ufreeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.dorrivan.ufreeze.base.IView;
import com.dorrivan.ufreeze.base.OSDManager;
import com.dorrivan.ufreeze.freezeingpage.FreezeingPageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Also the README's start: it writes the overlay window to target/freeze-page.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherStartShowsTheFreezePageInTheOverlay() throws IOException {
        // Board.start launches CutActivity, builds the service that it starts, and idles the
        // looper, so the overlay is already up here.
        OSDManager osd = Board.start().osd();
        IView page = osd.getCurrView();
        assertTrue(page instanceof FreezeingPageView);
        View root = page.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.touch_lock).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.more).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.layout_qr).getVisibility());
        // The title is compared with the app's own string resource, so the check holds in any
        // locale the resources provide.
        assertEquals(MyApplication.getInstance().getString(R.string.freezeing_please_unlock),
                ((TextView) root.findViewById(R.id.info_title)).getText().toString());

        // rootView is private to OSDManager and read by reflection. It is the whole overlay
        // window, not only the current page's view.
        View window = ReflectionHelpers.getField(osd, "rootView");
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        // Filling the bitmap first gives transparent parts of the window an opaque background in
        // the image.
        canvas.drawColor(0xFF37474F);
        window.draw(canvas);
        // The path is relative to the working directory. The target folder must already exist, or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/freeze-page.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
