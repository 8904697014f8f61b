/*
 * Called when an item view is clicked, with its view holder and item.
 */
package com.dorrivan.frame.listener;

import androidx.leanback.widget.Presenter;

public interface OnItemViewClickedListener {
    void onItemViewClicked(Presenter.ViewHolder itemViewHolder, Object item);
}
