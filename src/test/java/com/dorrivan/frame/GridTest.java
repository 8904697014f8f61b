/*
 * Exercises BaseGridFragment with a GridPresenter inside a bare activity, feeding it an adapter
 * through a BaseEvent subclass. Setup lays five items out in three columns. The tests check the
 * row layout and that clicks, long clicks, child clicks, focus and selection all record the item
 * on the event. They also check that the event's delayed adapter updates run on the main looper
 * with the timing and precedence expected. A last test covers loadImage with a drawable, a bitmap,
 * a resource id, null and a URL string.
 */
package com.dorrivan.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import com.dorrivan.frame.event.BaseEvent;
import com.dorrivan.frame.fragment.BaseGridFragment;
import com.dorrivan.frame.models.ItemData;
import com.dorrivan.frame.presenters.GridPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GridTest {

    public static class GridActivity extends FragmentActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            // The setup adds the fragment into this container by its id.
            content.setId(android.R.id.custom);
            setContentView(content);
        }
    }

    /**
     * A minimal ItemData that carries only the label to show.
     */
    static class Item extends ItemData {
        final String name;

        Item(String name) {
            this.name = name;
        }
    }

    /**
     * A row with a clickable label, so both item and child clicks can be made.
     */
    static class ItemPresenter extends Presenter {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setFocusable(true);
            TextView label = new TextView(parent.getContext());
            // A clickable child lets a test click inside the row, apart from the row itself.
            label.setClickable(true);
            row.addView(label, 100, 50);
            return new ViewHolder(row);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            ((TextView) ((ViewGroup) viewHolder.view).getChildAt(0)).setText(((Item) item).name);
        }

        @Override
        public void onUnbindViewHolder(ViewHolder viewHolder) {
        }
    }

    /**
     * getAdapter returns whatever the test puts in this field, so the event's update calls install
     * that adapter.
     */
    static class GridEvent extends BaseEvent {
        ArrayObjectAdapter adapter;

        GridEvent(BaseGridFragment fragment, FragmentActivity activity) {
            super(fragment, activity, 0);
        }

        @Override
        public ArrayObjectAdapter getAdapter() {
            return adapter;
        }
    }

    private FragmentActivity activity;
    private BaseGridFragment fragment;
    private GridEvent event;
    /**
     * Five items in three columns make two rows: positions 0 to 2, then 3 and 4.
     */
    private final Item[] items = {new Item("a"), new Item("b"), new Item("c"), new Item("d"), new Item("e")};

    @Before
    public void showGrid() {
        activity = Robolectric.buildActivity(GridActivity.class).setup().get();
        fragment = new BaseGridFragment();
        // No focus zoom, so focused items keep their size.
        GridPresenter presenter = new GridPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false);
        presenter.setNumberOfColumns(3);
        fragment.setGridPresenter(presenter);
        event = new GridEvent(fragment, activity);
        event.adapter = new ArrayObjectAdapter(new ItemPresenter());
        for (Item item : items) {
            event.adapter.add(item);
        }
        // commitNow creates the fragment's view at once, so the next line can give its grid an
        // adapter.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        fragment.setAdapter(event.adapter, 0);
        // Runs posted layout work, so the grid has child views before a test looks at them.
        idleFor(0);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private VerticalGridView grid() {
        return fragment.getView().findViewById(R.id.browse_grid);
    }

    @Test
    public void itemEventsReachTheEvent() {
        VerticalGridView grid = grid();
        assertEquals(5, grid.getChildCount());
        // Positions 0 and 2 share the first row, and position 3 starts the second, lower row.
        assertEquals(top(0), top(2));
        assertTrue(top(3) > top(0));

        item(1).performClick();
        assertSame(items[1], event.mItem);
        // The long click must be consumed, so it returns true.
        assertTrue(item(2).performLongClick());
        assertSame(items[2], event.mItem);
        ((ViewGroup) item(3)).getChildAt(0).performClick();
        assertSame(items[3], event.mItem);
        item(4).getOnFocusChangeListener().onFocusChange(item(4), true);
        assertSame(items[4], event.mItem);
        // Selection is only reported after the looper runs, so the test idles before reading the
        // event.
        grid.setSelectedPosition(2);
        idleFor(100);
        assertSame(items[2], event.mItem);
        assertNotNull(event.mViewHolder);
    }

    /**
     * The presenter's view, inside the grid's shadow wrapper.
     */
    private View item(int position) {
        // findViewHolderForAdapterPosition returns the bridge adapter's holder, and getViewHolder
        // unwraps the presenter's own holder, whose view has the listeners.
        return ((ItemBridgeAdapter.ViewHolder) grid().findViewHolderForAdapterPosition(position)).getViewHolder().view;
    }

    private int top(int position) {
        return grid().findViewHolderForAdapterPosition(position).itemView.getTop();
    }

    @Test
    public void adapterSwapsRunAfterTheirDelayAndTheLatestWins() {
        ArrayObjectAdapter other = new ArrayObjectAdapter(new ItemPresenter());
        other.add(new Item("x"));
        event.adapter = other;
        // Timeline: an update due at 100 ms and a clear due at 50 ms. After 200 ms the adapter is
        // empty, so the pending update does not run after the clear.
        event.updateAdapterByHandler(0, 100);
        event.clearAdapterByHandler(50);
        idleFor(200);
        assertEquals(0, fragment.getAdapter().size());

        event.updateAdapterByHandler(0, 100);
        // At 50 ms the update due at 100 ms has not run yet; by 110 ms it has.
        idleFor(50);
        assertNotSame(other, fragment.getAdapter());
        idleFor(60);
        assertSame(other, fragment.getAdapter());
        assertEquals(1, grid().getChildCount());
        // The first completed update switches isFirstUpdate off.
        assertFalse(event.isFirstUpdate);

        // Ten ms later updateOldAdapterByHandler puts a different, empty adapter in place of the
        // current one.
        event.updateOldAdapterByHandler(0, 10);
        idleFor(20);
        assertNotSame(other, fragment.getAdapter());
        assertEquals(0, fragment.getAdapter().size());
    }

    @Test
    public void loadImageSetsWhatItCanAndHandsTheRestToGlide() {
        ImageView image = new ImageView(activity);
        ColorDrawable drawable = new ColorDrawable(0xFF00FF00);
        // A Drawable is set on the view directly.
        event.loadImage(image, drawable);
        assertSame(drawable, image.getDrawable());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        event.loadImage(image, bitmap);
        assertSame(bitmap, ((BitmapDrawable) image.getDrawable()).getBitmap());
        // An int is treated as a resource id.
        event.loadImage(image, R.drawable.app_icon_vlc);
        assertEquals(R.drawable.app_icon_vlc, shadowOf(image.getDrawable()).getCreatedFromResId());
        event.loadImage(image, null);
        assertNull(image.getDrawable());
        // A string goes to Glide, which tags the view with its target rather than setting a
        // drawable at once.
        event.loadImage(image, "file:///board/picture.png");
        assertNotNull(image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }
}
