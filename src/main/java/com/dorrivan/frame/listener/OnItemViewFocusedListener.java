/*
 * Called when an item view gains or loses focus, with the new state.
 */
package com.dorrivan.frame.listener;

import androidx.leanback.widget.Presenter;

public interface OnItemViewFocusedListener {
    void onItemViewFocused(Presenter.ViewHolder itemViewHolder, Object item, boolean hasFocus);
}
