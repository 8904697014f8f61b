/*
 * Checks screen adaptation on a landscape board of 1920x1080 pixels at xhdpi. The activity alone
 * keeps density 1. Each fragment added afterwards can change the activity's display density
 * according to its UIAdaptSize and UIAdaptEnable answers. A second test pins the UIUtil
 * conversions on the same board.
 */
package com.dorrivan.screen;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dorrivan.screen.impls.UIAdaptEnable;
import com.dorrivan.screen.impls.UIAdaptSize;
import com.dorrivan.screen.utils.UIUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A 1920x1080 board at xhdpi: the design width 1920 against the long side gives density 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ScreenAdaptTest {

    /**
     * Gives the activity a plain content view whose id is generated at run time, so the test needs
     * no layout resource.
     */
    public static class BoardActivity extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View content = new View(this);
            content.setId(View.generateViewId());
            setContentView(content);
        }
    }

    /**
     * A design size twice the 1920 that yields density 1, so the test expects density 2 once this
     * fragment is attached.
     */
    public static class SizedFragment extends Fragment implements UIAdaptSize {
        @Override
        public int getAdaptSize() {
            return 3840;
        }
    }

    /**
     * Returning 0 is expected to leave the density as it was, so a zero size does not count as a
     * design size.
     */
    public static class DefaultSizeFragment extends Fragment implements UIAdaptSize {
        @Override
        public int getAdaptSize() {
            return 0;
        }
    }

    /**
     * Inherits the 3840 design size but answers false to adaptEnable, so only the opt-out can
     * explain the unchanged density.
     */
    public static class OptedOutFragment extends SizedFragment implements UIAdaptEnable {
        @Override
        public boolean adaptEnable() {
            return false;
        }
    }

    /**
     * Reads the adapted density straight from the activity's resources, which is where adaptation
     * is observed.
     */
    private static float density(FragmentActivity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }

    private static void add(FragmentActivity activity, Fragment fragment) {
        // The fragment is added without a container or tag, so it has no view. commitNow runs the
        // transaction before returning, so the density assertion on the next line already sees the
        // fragment's effect.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
    }

    @Test
    public void activityAndFragmentsFollowTheirDesignSize() {
        FragmentActivity activity = Robolectric.buildActivity(BoardActivity.class).setup().get();
        assertEquals(1f, density(activity), 0.001f);
        // Density 1 goes with the baseline 160 dpi, so densityDpi is rewritten together with
        // density.
        assertEquals(160, activity.getResources().getDisplayMetrics().densityDpi);

        // The order matters: the two fragments that must leave density at 1 go in first, because
        // after SizedFragment the density stays at 2 for the rest of the test.
        add(activity, new OptedOutFragment());
        assertEquals(1f, density(activity), 0.001f);
        add(activity, new DefaultSizeFragment());
        assertEquals(1f, density(activity), 0.001f);
        add(activity, new SizedFragment());
        assertEquals(2f, density(activity), 0.001f);
    }

    @Test
    public void uiUtilConversions() {
        FragmentActivity activity = Robolectric.buildActivity(BoardActivity.class).setup().get();
        // Expects 10 dp to become 20 px, the xhdpi factor of 2, while px2dp and adaptSize hand 37
        // back unchanged on this board.
        assertEquals(20, UIUtil.dp2px(activity, 10));
        assertEquals(37, UIUtil.px2dp(activity, 37));
        assertEquals(37, UIUtil.adaptSize(37));
    }
}
