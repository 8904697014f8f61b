/*
 * Binds the customize_msg_menu layout, a LinearLayout root with confirm, eraser and pen image
 * views, either by inflating it or from a tree that is already inflated. bind fails if any of the
 * three is absent.
 */
package com.dorrivan.ufreeze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivan.ufreeze.R;

public final class CustomizeMsgMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView confirm;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final ImageView pen;

  private CustomizeMsgMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView confirm,
      @NonNull ImageView eraser, @NonNull ImageView pen) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.eraser = eraser;
    this.pen = pen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeMsgMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomizeMsgMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand rather than by the inflater, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.customize_msg_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeMsgMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run confirm, then eraser, then pen. The first one not found stops the rest, and its
    // id, still held in id, is turned into a resource name of the form package:id/eraser for the
    // exception.
    missingId: {
      id = R.id.confirm;
      ImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.eraser;
      ImageView eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.pen;
      ImageView pen = ViewBindings.findChildViewById(rootView, id);
      if (pen == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CustomizeMsgMenuBinding((LinearLayout) rootView, confirm, eraser, pen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
