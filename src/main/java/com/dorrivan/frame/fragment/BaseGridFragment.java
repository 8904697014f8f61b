/*
 * Hosts a leanback vertical grid inside a fragment: onCreateView inflates the grid layout, asks
 * the presenter for a view holder, docks its view and binds the current adapter. setAdapter may
 * come before or after the view exists, because updateAdapter binds only while a view holder is
 * alive and re-applies any stored selection each time. Listener setters pass straight to whichever
 * presenter is current at the time of the call.
 */
package com.dorrivan.frame.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;

import com.dorrivan.frame.R;
import com.dorrivan.frame.listener.OnItemChildViewClickedListener;
import com.dorrivan.frame.listener.OnItemViewClickedListener;
import com.dorrivan.frame.listener.OnItemViewFocusedListener;
import com.dorrivan.frame.listener.OnItemViewLongClickedListener;
import com.dorrivan.frame.listener.OnItemViewSelectedListener;
import com.dorrivan.frame.presenters.GridPresenter;

/**
 * Shows an adapter's items in a VerticalGridView through a GridPresenter, which hands the item
 * events on to the listeners set here.
 */
public class BaseGridFragment extends Fragment {
    /**
     * Default presenter, kept unless setGridPresenter replaces it before onCreateView asks it for
     * a view holder.
     */
    private GridPresenter mGridPresenter = new GridPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM, false);
    private GridPresenter.ViewHolder mGridViewHolder;
    private ArrayObjectAdapter mAdapter;
    /**
     * -1 means no position was ever requested; once set, it stays and is re-applied on every bind.
     */
    private int mSelectedPosition = -1;

    /**
     * Set before the view is created; the number of columns is the presenter's.
     */
    public void setGridPresenter(GridPresenter gridPresenter) {
        // Listeners set earlier stay on the old presenter, so set them again after calling this.
        mGridPresenter = gridPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.lb_vertical_grid_fragment, container, false);
        ViewGroup gridDock = root.findViewById(R.id.browse_grid_dock);
        // The holder is kept so that later setAdapter calls can rebind the same grid.
        mGridViewHolder = mGridPresenter.onCreateViewHolder(gridDock);
        gridDock.addView(mGridViewHolder.view);
        // Binds an adapter that was given before the view existed.
        updateAdapter();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the holder cleared, setAdapter only stores the adapter until a new view is created.
        mGridViewHolder = null;
    }

    public void setAdapter(ArrayObjectAdapter adapter) {
        setAdapter(adapter, null);
    }

    /**
     * A null position keeps the grid's selection as it is.
     */
    public void setAdapter(ArrayObjectAdapter adapter, Integer selectedPosition) {
        mAdapter = adapter;
        if (selectedPosition != null) {
            mSelectedPosition = selectedPosition;
        }
        updateAdapter();
    }

    public ArrayObjectAdapter getAdapter() {
        return mAdapter;
    }

    private void updateAdapter() {
        if (mGridViewHolder != null) {
            mGridPresenter.onBindViewHolder(mGridViewHolder, mAdapter);
            // Example: setAdapter(a, 3) followed by setAdapter(b) selects position 3 again in the
            // new adapter.
            if (mSelectedPosition >= 0) {
                mGridViewHolder.getGridView().setSelectedPosition(mSelectedPosition);
            }
        }
    }

    public void setOnItemViewSelectedListener(OnItemViewSelectedListener listener) {
        mGridPresenter.setOnItemViewSelectedListener(listener);
    }

    public void setOnItemViewClickedListener(OnItemViewClickedListener listener) {
        mGridPresenter.setOnItemViewClickedListener(listener);
    }

    public void setOnItemViewLongClickedListener(OnItemViewLongClickedListener listener) {
        mGridPresenter.setOnItemViewLongClickedListener(listener);
    }

    public void setOnItemChildViewClickedListener(OnItemChildViewClickedListener listener) {
        mGridPresenter.setOnItemChildViewClickedListener(listener);
    }

    public void setOnItemViewFocusedListener(OnItemViewFocusedListener listener) {
        mGridPresenter.setOnItemViewFocusedListener(listener);
    }
}
