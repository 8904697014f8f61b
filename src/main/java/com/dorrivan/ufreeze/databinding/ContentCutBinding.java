/*
 * Wraps the content_cut layout, whose binding exposes only its ConstraintLayout root, either by
 * inflating it or from an existing view.
 */
package com.dorrivan.ufreeze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorrivan.ufreeze.R;

public final class ContentCutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentCutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, then added explicitly when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would catch a null root, so this check keeps the binding
    // from holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentCutBinding((ConstraintLayout) rootView);
  }
}
