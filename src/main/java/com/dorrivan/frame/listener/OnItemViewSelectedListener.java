/*
 * Called when an item view becomes selected, with its view holder and item.
 */
package com.dorrivan.frame.listener;

import androidx.leanback.widget.Presenter;

public interface OnItemViewSelectedListener {
    void onItemViewSelected(Presenter.ViewHolder itemViewHolder, Object item);
}
