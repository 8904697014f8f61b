/*
 * Binds the home_work_table layout, whose root is itself a TableLayout, and exposes it both as the
 * root and as homeWorkTable.
 */
package com.dorrivan.ufreeze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrivan.ufreeze.R;

public final class HomeWorkTableBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * Refers to the same object as rootView, since the root carries this id.
   */
  @NonNull
  public final TableLayout homeWorkTable;

  private HomeWorkTableBinding(@NonNull TableLayout rootView, @NonNull TableLayout homeWorkTable) {
    this.rootView = rootView;
    this.homeWorkTable = homeWorkTable;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWorkTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWorkTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Adding happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_work_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWorkTableBinding bind(@NonNull View rootView) {
    // No child lookup exists to catch a null root, so it is rejected here before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TableLayout homeWorkTable = (TableLayout) rootView;

    return new HomeWorkTableBinding((TableLayout) rootView, homeWorkTable);
  }
}
