/*
 * Called when an item view is long-clicked, with its view holder and item.
 */
package com.dorrivan.frame.listener;

import androidx.leanback.widget.Presenter;

public interface OnItemViewLongClickedListener {
    void onItemViewLongClicked(Presenter.ViewHolder itemViewHolder, Object item);
}
