/*
 * Presents an ObjectAdapter as a vertical leanback grid. onCreateViewHolder inflates the grid and
 * configures its columns, scrolling, shadows and focus zoom, and onBindViewHolder plugs the item
 * into an inner ItemBridgeAdapter. That bridge adapter attaches click, long-click, focus and
 * child-click handlers to each item view and forwards events to the presenter's listeners, which
 * are read at event time so they can be set after binding. One ShadowOverlayHelper is built for
 * the first view holder and shared by all later ones. The presenter also remembers the most
 * recently initialized grid so setNumberOfColumns can reconfigure it live.
 */
package com.dorrivan.frame.presenters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ItemBridgeAdapterShadowOverlayWrapper;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.OnChildSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.ShadowOverlayHelper;
import androidx.leanback.widget.VerticalGridView;

import com.dorrivan.frame.R;
import com.dorrivan.frame.listener.OnItemChildViewClickedListener;
import com.dorrivan.frame.listener.OnItemViewClickedListener;
import com.dorrivan.frame.listener.OnItemViewFocusedListener;
import com.dorrivan.frame.listener.OnItemViewLongClickedListener;
import com.dorrivan.frame.listener.OnItemViewSelectedListener;

public class GridPresenter extends Presenter {

    private static final String TAG = "GridPresenter";
    private static final boolean DEBUG = true;

    /**
     * Holds the grid, its own bridge adapter, and an mInitialized flag that onCreateViewHolder
     * uses to check that initializeGridViewHolder ran to its end.
     */
    public static class ViewHolder extends Presenter.ViewHolder {
        final VerticalGridView mGridView;
        VerticalGridItemBridgeAdapter mItemBridgeAdapter;
        boolean mInitialized;

        public ViewHolder(VerticalGridView gridView) {
            super(gridView);
            mGridView = gridView;
        }

        public VerticalGridView getGridView() {
            return mGridView;
        }
    }

    private int mNumColumns = 1;
    /**
     * The shadow, rounded-corner and keep-foreground flags feed the ShadowOverlayHelper, which is
     * built only once, so changing them after the first view holder is created does not affect the
     * shared helper.
     */
    private boolean mShadowEnabled = true;
    private boolean mKeepChildForeground = true;
    private boolean mRoundedCornersEnabled = true;
    /**
     * Passed unchanged to VerticalGridView.setFocusScrollStrategy whenever a grid is configured.
     */
    private int mScrollStrategy = 1;

    public GridPresenter(int focusZoomFactor, boolean useFocusDimmer) {
        mFocusZoomFactor = focusZoomFactor;
        mUseFocusDimmer = useFocusDimmer;
    }

    /**
     * Zero is accepted; only negative counts throw. The value is pushed to the last initialized
     * grid, if any, together with the current scroll strategy. Scrolling is turned on only for one
     * column, so setNumberOfColumns(3) leaves that grid with scrolling disabled. Grids created
     * later pick up the value in initializeGridViewHolder.
     */
    public void setNumberOfColumns(int numColumns) {
        if (numColumns < 0) {
            throw new IllegalArgumentException("Invalid number of columns");
        }
        if (mNumColumns != numColumns) {
            mNumColumns = numColumns;
        }
        // gridView stays null until the first view holder is initialized and afterwards refers
        // only to the latest one, so earlier grids keep their old column count.
        if(gridView!=null){
            gridView.setNumColumns(mNumColumns);
            gridView.setFocusScrollStrategy(mScrollStrategy);
            // Scrolling is enabled only for a single column; multi-column grids get
            // setScrollEnabled(false).
            gridView.setScrollEnabled(mNumColumns==1?true:false);
        }
    }

    public int getNumberOfColumns() {
        return mNumColumns;
    }

    public final void setShadowEnabled(boolean enabled) {
        mShadowEnabled = enabled;
    }

    public final void setFocusScrollStrategy(int strategy){
        mScrollStrategy = strategy;
    }

    public final boolean getShadowEnabled() {
        return mShadowEnabled;
    }

    public boolean isUsingDefaultShadow() {
        return ShadowOverlayHelper.supportsShadow();
    }

    public final void enableChildRoundedCorners(boolean enabled) {
        mRoundedCornersEnabled = enabled;
    }

    public final boolean areChildRoundedCornersEnabled() {
        return mRoundedCornersEnabled;
    }

    /**
     * True only when the platform supports the default shadow and shadows have not been switched
     * off.
     */
    final boolean needsDefaultShadow() {
        return isUsingDefaultShadow() && getShadowEnabled();
    }

    public final int getFocusZoomFactor() {
        return mFocusZoomFactor;
    }

    public final boolean isFocusDimmerUsed() {
        return mUseFocusDimmer;
    }

    /**
     * Package-private so the inner bridge adapter can apply it to each new item view. It stays
     * null until the first initializeGridViewHolder call.
     */
    ShadowOverlayHelper mShadowOverlayHelper;
    /**
     * Stays null when the helper needs no wrapper, in which case setWrapper receives null.
     */
    private ItemBridgeAdapter.Wrapper mShadowOverlayWrapper;
    private final int mFocusZoomFactor;
    private final boolean mUseFocusDimmer;

    /**
     * The bridge adapter is created before initializeGridViewHolder because that method installs
     * the shadow wrapper and focus highlight on it. An override that skips the base
     * initializeGridViewHolder leaves mInitialized false, and creation then fails with a
     * RuntimeException.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        ViewHolder vh = createGridViewHolder(parent);
        vh.mInitialized = false;
        vh.mItemBridgeAdapter = new VerticalGridItemBridgeAdapter();
        initializeGridViewHolder(vh);
        if (!vh.mInitialized) {
            throw new RuntimeException("super.initializeGridViewHolder() must be called");
        }
        return vh;
    }

    private VerticalGridView gridView;
    /**
     * Inflates lb_vertical_grid against the parent without attaching it and wraps its browse_grid
     * view. Subclasses may supply a different layout.
     */
    protected ViewHolder createGridViewHolder(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lb_vertical_grid, parent, false);
        return new ViewHolder(root.findViewById(R.id.browse_grid));
    }

    protected void initializeGridViewHolder(final ViewHolder vh) {
        if (mNumColumns < 0) {
            throw new IllegalStateException("Number of columns must be set");
        }
        if(DEBUG)
        Log.v(TAG,"mNumColumns "+mNumColumns);
        // Applies the same column, scroll-strategy and scroll-enabled rules as setNumberOfColumns
        // to this new grid.
        vh.getGridView().setNumColumns(mNumColumns);
        vh.getGridView().setFocusScrollStrategy(mScrollStrategy);
        vh.getGridView().setScrollEnabled(mNumColumns==1?true:false);
        vh.mInitialized = true;
        // Remembered so that a later setNumberOfColumns call reconfigures this grid.
        gridView = vh.getGridView();

        final Context context = vh.mGridView.getContext();
        // Built from the settings in force at the first call and reused for every later view
        // holder.
        if (mShadowOverlayHelper == null) {
            mShadowOverlayHelper = new ShadowOverlayHelper.Builder()
                    .needsOverlay(mUseFocusDimmer)
                    .needsShadow(needsDefaultShadow())
                    .needsRoundedCorner(areChildRoundedCornersEnabled())
                    .preferZOrder(isUsingZOrder(context))
                    .keepForegroundDrawable(mKeepChildForeground)
                    .options(createShadowOverlayOptions())
                    .build(context);
            if (mShadowOverlayHelper.needsWrapper()) {
                mShadowOverlayWrapper = new ItemBridgeAdapterShadowOverlayWrapper(
                        mShadowOverlayHelper);
            }
        }
        vh.mItemBridgeAdapter.setWrapper(mShadowOverlayWrapper);
        mShadowOverlayHelper.prepareParentForShadow(vh.mGridView);

        // Focus drawing order is enabled for every shadow type except SHADOW_DYNAMIC.
        vh.getGridView()
                .setFocusDrawingOrderEnabled(mShadowOverlayHelper.getShadowType()
                        != ShadowOverlayHelper.SHADOW_DYNAMIC);

        // Registers focus zoom by mFocusZoomFactor and the optional dimmer on the bridge adapter,
        // so item views scale and dim as focus moves.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(vh.mItemBridgeAdapter, mFocusZoomFactor,
                mUseFocusDimmer);
        // Selection is reported only for a non-null child that has a bridge view holder, so a
        // cleared selection with a null view reports nothing. The listener is looked up on each
        // selection.
        vh.getGridView().setOnChildSelectedListener(new OnChildSelectedListener() {
            @Override
            public void onChildSelected(ViewGroup parent, View view, int position, long id) {
                if (getOnItemViewSelectedListener() != null) {
                    ItemBridgeAdapter.ViewHolder ibh = view == null ? null :
                            (ItemBridgeAdapter.ViewHolder) vh.getGridView()
                                    .getChildViewHolder(view);
                    if (ibh != null)
                        getOnItemViewSelectedListener().onItemViewSelected(ibh.getViewHolder(),
                                ibh.getItem());
                }
            }
        });
    }

    public final void setKeepChildForeground(boolean keepForeground) {
        mKeepChildForeground = keepForeground;
    }

    public final boolean getKeepChildForeground() {
        return mKeepChildForeground;
    }

    /**
     * Hook for subclasses that returns the default options unless overridden. It is read only when
     * the shared helper is first built.
     */
    protected ShadowOverlayHelper.Options createShadowOverlayOptions() {
        return ShadowOverlayHelper.Options.DEFAULT;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder holder, Object item) {
        ViewHolder vh = (ViewHolder) holder;
        vh.mItemBridgeAdapter.setAdapter((ObjectAdapter) item);
        vh.getGridView().setAdapter(vh.mItemBridgeAdapter);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder holder) {
        // Detaching both adapters lets the grid and the bridge release the previous ObjectAdapter.
        ViewHolder vh = (ViewHolder) holder;
        vh.mItemBridgeAdapter.setAdapter(null);
        vh.getGridView().setAdapter(null);
    }

    /**
     * An inner class rather than a static one, so its handlers reach the presenter's shadow helper
     * and listener getters.
     */
    class VerticalGridItemBridgeAdapter extends ItemBridgeAdapter {
        @Override
        protected void onCreate(ItemBridgeAdapter.ViewHolder ibvh) {
            if (mShadowOverlayHelper != null) {
                mShadowOverlayHelper.onViewCreated(ibvh.itemView);
            }
        }

        @Override
        public void onBind(final ItemBridgeAdapter.ViewHolder vh) {
            final View view = vh.getViewHolder().view;

            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (getOnItemViewFocusedListener() != null) {
                        getOnItemViewFocusedListener().onItemViewFocused(vh.getViewHolder(),
                                vh.getItem(), hasFocus);
                    }
                }
            });
            view.setOnLongClickListener(
                    new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (getOnItemViewLongClickedListener() != null) {
                                getOnItemViewLongClickedListener().onItemViewLongClicked(vh.getViewHolder(),
                                        vh.getItem());
                                // Consumed, so the release does not also click the item.
                                return true;
                            }
                            // Without a callback the long click is left unconsumed.
                            return false;
                        }
                    });
            view.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getOnItemViewClickedListener() != null) {
                                getOnItemViewClickedListener().onItemViewClicked(vh.getViewHolder(),
                                        vh.getItem());
                            }
                        }
                    });
            // Only direct children are scanned. Each child already marked clickable gets a
            // handler, replacing any it had, that reports the item together with the clicked child
            // view.
            if (view instanceof ViewGroup) {
                final ViewGroup group = (ViewGroup) view;
                Log.d(TAG,"view instanceof ViewGroup");
                for (int i = 0; i < group.getChildCount(); i++) {
                    View childAt = group.getChildAt(i);
                    if (childAt.isClickable()) {
                        Log.d(TAG,"child isClickable");
                        childAt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.d(TAG,"child setOnClickListener");
                                if (getOnItemChildViewClickedListener() != null) {
                                    getOnItemChildViewClickedListener().onItemChildViewClicked(vh.getViewHolder(),
                                            vh.getItem(), v);
                                }
                            }
                        });
                    }
                }
            }
        }

        @Override
        public void onUnbind(final ItemBridgeAdapter.ViewHolder vh) {
            if (getOnItemViewClickedListener() != null) {
                vh.getViewHolder().view.setOnClickListener(null);
            }
            if (getOnItemViewFocusedListener() != null) {
                vh.getViewHolder().view.setOnFocusChangeListener(null);
            }
            if (getOnItemViewLongClickedListener() != null) {
                vh.getViewHolder().view.setOnLongClickListener(null);
            }

        }

        @Override
        public void onAttachedToWindow(ItemBridgeAdapter.ViewHolder holder) {
            holder.itemView.setActivated(true);
        }
    }

    private OnItemViewSelectedListener mOnItemViewSelectedListener;

    public final void setOnItemViewSelectedListener(OnItemViewSelectedListener listener) {
        mOnItemViewSelectedListener = listener;
    }

    public final OnItemViewSelectedListener getOnItemViewSelectedListener() {
        return mOnItemViewSelectedListener;
    }

    private OnItemViewFocusedListener mOnItemViewFocusedListener;
    public final void setOnItemViewFocusedListener(OnItemViewFocusedListener listener) {
        mOnItemViewFocusedListener = listener;
    }

    private OnItemViewLongClickedListener mOnItemViewLongClickedListener;
    public final void setOnItemViewLongClickedListener(OnItemViewLongClickedListener listener) {
        mOnItemViewLongClickedListener = listener;
    }

    private OnItemViewClickedListener mOnItemViewClickedListener;
    public final void setOnItemViewClickedListener(OnItemViewClickedListener listener) {
        mOnItemViewClickedListener = listener;
    }

    private OnItemChildViewClickedListener mOnItemChildViewClickedListener;
    public final void setOnItemChildViewClickedListener(OnItemChildViewClickedListener listener) {
        mOnItemChildViewClickedListener = listener;
    }

    /**
     * Returns the {@link OnItemViewLongClickedListener}.
     */
    public final OnItemViewLongClickedListener getOnItemViewLongClickedListener() {
        return mOnItemViewLongClickedListener;
    }

    /**
     * Returns the {@link OnItemViewClickedListener}.
     */
    public final OnItemViewClickedListener getOnItemViewClickedListener() {
        return mOnItemViewClickedListener;
    }

    public final OnItemChildViewClickedListener getOnItemChildViewClickedListener() {
        return mOnItemChildViewClickedListener;
    }

    /**
     * Returns the {@link OnItemViewFocusedListener}.
     */
    public final OnItemViewFocusedListener getOnItemViewFocusedListener() {
        return mOnItemViewFocusedListener;
    }

    /**
     * Hides the grid's children before the entrance transition and shows them once afterEntrance
     * is true.
     */
    public void setEntranceTransitionState(ViewHolder holder, boolean afterEntrance) {
        holder.mGridView.setChildrenVisibility(afterEntrance ?
                View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Passed to the shadow helper builder as preferZOrder. It returns false here, and an override
     * takes effect only if it applies before the first view holder is built.
     */
    public boolean isUsingZOrder(Context context) {
        return false;
    }

}
