/*
 * Holds typed references to the views of the activity_cut layout, built either by inflating that
 * layout or by binding a tree that is already inflated. The root must be a RelativeLayout holding
 * children with the ids info and m_image_view.
 */
package com.dorrivan.ufreeze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivan.ufreeze.R;

public final class ActivityCutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView mImageView;

  /**
   * Same object as the root view, taken from the root itself rather than looked up.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private ActivityCutBinding(@NonNull RelativeLayout rootView, @NonNull TextView info,
      @NonNull ImageView mImageView, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.info = info;
    this.mImageView = mImageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params resolve against it, but attaching is done
    // by hand below. With attachToParent true and a null parent, addView fails.
    View root = inflater.inflate(R.layout.activity_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so breaking out leaves the id of the first
    // missing view for the error message. For example, if m_image_view is absent, the message
    // names that id.
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.m_image_view;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityCutBinding((RelativeLayout) rootView, info, mImageView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
