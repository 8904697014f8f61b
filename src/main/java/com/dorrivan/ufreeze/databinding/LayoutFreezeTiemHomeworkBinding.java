/*
 * Wraps the layout_freeze_tiem_homework layout so callers reach its child views through typed
 * fields instead of repeated id lookups. Either inflate method builds the view tree and passes its
 * root to bind. bind resolves each required child once and throws, naming the missing id, if any
 * is absent. Otherwise it stores the views in a new instance whose getRoot returns the root
 * RelativeLayout.
 */
package com.dorrivan.ufreeze.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivan.ufreeze.R;
import com.dorrivan.ufreeze.widget.SlideView;

@SuppressLint("NonConstantResourceId")
public final class LayoutFreezeTiemHomeworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewStub homeworkGroup;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView more;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child with this id.
   */
  @NonNull
  public final RelativeLayout rootGroup;

  @NonNull
  public final SlideView touchLock;

  private LayoutFreezeTiemHomeworkBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub homeworkGroup, @NonNull TextView infoTitle, @NonNull ImageView more,
      @NonNull RelativeLayout rootGroup, @NonNull SlideView touchLock) {
    this.rootView = rootView;
    this.homeworkGroup = homeworkGroup;
    this.infoTitle = infoTitle;
    this.more = more;
    this.rootGroup = rootGroup;
    this.touchLock = touchLock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout attributes on the layout's root element have nothing to resolve
   * against, and the returned tree is left detached.
   */
  @NonNull
  public static LayoutFreezeTiemHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreezeTiemHomeworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps root pointing at the inflated layout itself,
    // while parent still supplies its layout params. When attachToParent is true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.layout_freeze_tiem_homework, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreezeTiemHomeworkBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view not
    // found. For example, if homework_group is present but info_title is absent, the exception
    // names info_title.
    missingId: {
      id = R.id.homework_group;
      ViewStub homeworkGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeworkGroup == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      RelativeLayout rootGroup = (RelativeLayout) rootView;

      id = R.id.touch_lock;
      SlideView touchLock = ViewBindings.findChildViewById(rootView, id);
      if (touchLock == null) {
        break missingId;
      }

      return new LayoutFreezeTiemHomeworkBinding((RelativeLayout) rootView, homeworkGroup,
          infoTitle, more, rootGroup, touchLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
