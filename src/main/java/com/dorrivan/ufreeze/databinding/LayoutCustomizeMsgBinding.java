/*
 * Binds layout_customize_msg, the layout CustomizeMsgView returns from getLayout. It is a
 * RelativeLayout root holding a ViewStub for the menu, a more image view, a SketchView and a
 * SlideView. The binding is built by inflating or from an existing tree, and the root doubles as
 * rootGroup.
 */
package com.dorrivan.ufreeze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivan.ufreeze.R;
import com.dorrivan.ufreeze.widget.SlideView;
import com.dorrivan.ufreeze.widget.wst_pens.SketchView;

public final class LayoutCustomizeMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A ViewStub replaces itself in its parent when inflated, so binding a tree after the stub has
   * been inflated fails on customize_menu.
   */
  @NonNull
  public final ViewStub customizeMenu;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout rootGroup;

  @NonNull
  public final SketchView sketchpad;

  @NonNull
  public final SlideView touchLock;

  private LayoutCustomizeMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub customizeMenu, @NonNull ImageView more, @NonNull RelativeLayout rootGroup,
      @NonNull SketchView sketchpad, @NonNull SlideView touchLock) {
    this.rootView = rootView;
    this.customizeMenu = customizeMenu;
    this.more = more;
    this.rootGroup = rootGroup;
    this.sketchpad = sketchpad;
    this.touchLock = touchLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomizeMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomizeMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached. Attaching below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_customize_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomizeMsgBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order customize_menu, more, sketchpad, touch_lock. rootGroup is
    // taken from the root between these checks and can never be the missing id. The first absent
    // child leaves its id in id for the error message.
    missingId: {
      id = R.id.customize_menu;
      ViewStub customizeMenu = ViewBindings.findChildViewById(rootView, id);
      if (customizeMenu == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      RelativeLayout rootGroup = (RelativeLayout) rootView;

      id = R.id.sketchpad;
      SketchView sketchpad = ViewBindings.findChildViewById(rootView, id);
      if (sketchpad == null) {
        break missingId;
      }

      id = R.id.touch_lock;
      SlideView touchLock = ViewBindings.findChildViewById(rootView, id);
      if (touchLock == null) {
        break missingId;
      }

      // rootView and rootGroup are the same RelativeLayout. A root of any other type has already
      // failed with ClassCastException at the rootGroup cast.
      return new LayoutCustomizeMsgBinding((RelativeLayout) rootView, customizeMenu, more, rootGroup,
          sketchpad, touchLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
