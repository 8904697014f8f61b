package com.dorrivan.ufreeze;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dorrivan.ufreeze.base.IView;
import com.dorrivan.ufreeze.base.OSDManager;
import com.dorrivan.ufreeze.freezeingpage.FreezeingPageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartShowsTheFreezePageInTheOverlay() {
        OSDManager osd = Board.start().osd();
        IView page = osd.getCurrView();
        assertTrue(page instanceof FreezeingPageView);
        View root = page.getView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.touch_lock).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.more).getVisibility());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.layout_qr).getVisibility());
        assertEquals(MyApplication.getInstance().getString(R.string.freezeing_please_unlock),
                ((TextView) root.findViewById(R.id.info_title)).getText().toString());
    }
}
