/*
 * Binds the homework_view layout: a RelativeLayout root holding eraser and pen image views, a
 * LinearLayout with id home_work_table and a SketchView sketchpad. It is built by inflating the
 * layout or from a tree that is already inflated, and bind succeeds only if all four children are
 * found.
 */
package com.dorrivan.ufreeze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivan.ufreeze.R;
import com.dorrivan.ufreeze.widget.wst_pens.SketchView;

public final class HomeworkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView eraser;

  @NonNull
  public final LinearLayout homeWorkTable;

  @NonNull
  public final ImageView pen;

  @NonNull
  public final SketchView sketchpad;

  private HomeworkViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView eraser,
      @NonNull LinearLayout homeWorkTable, @NonNull ImageView pen, @NonNull SketchView sketchpad) {
    this.rootView = rootView;
    this.eraser = eraser;
    this.homeWorkTable = homeWorkTable;
    this.pen = pen;
    this.sketchpad = sketchpad;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView below attaches the root and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.homework_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go eraser, home_work_table, pen, sketchpad and stop at the first null. For example,
    // with pen missing, id is R.id.pen, the exception names that id, and sketchpad is never
    // searched.
    missingId: {
      id = R.id.eraser;
      ImageView eraser = ViewBindings.findChildViewById(rootView, id);
      if (eraser == null) {
        break missingId;
      }

      id = R.id.home_work_table;
      LinearLayout homeWorkTable = ViewBindings.findChildViewById(rootView, id);
      if (homeWorkTable == null) {
        break missingId;
      }

      id = R.id.pen;
      ImageView pen = ViewBindings.findChildViewById(rootView, id);
      if (pen == null) {
        break missingId;
      }

      id = R.id.sketchpad;
      SketchView sketchpad = ViewBindings.findChildViewById(rootView, id);
      if (sketchpad == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new HomeworkViewBinding((RelativeLayout) rootView, eraser, homeWorkTable, pen,
          sketchpad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
