/*
 * Called when a child view inside an item is clicked, with the item and that child.
 */
package com.dorrivan.frame.listener;

import android.view.View;

import androidx.leanback.widget.Presenter;

public interface OnItemChildViewClickedListener {
    void onItemChildViewClicked(Presenter.ViewHolder itemViewHolder, Object item, View childView);
}
