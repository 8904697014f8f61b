/*
 * Wraps the time_change_menu layout, exposing a cancel text, a confirm text and two WheelView
 * fields for minutes and seconds. The inflate methods build the tree and call bind. bind finds the
 * four children in order and throws a NullPointerException naming the first one missing. The root
 * must be a LinearLayout, which getRoot returns.
 */
package com.dorrivan.ufreeze.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivan.ufreeze.R;
import com.dorrivan.ufreeze.widget.WheelView;

@SuppressLint("NonConstantResourceId")
public final class TimeChangeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTimeCancel;

  @NonNull
  public final TextView changeTimeConfirm;

  /**
   * Both wheels share the type WheelView, so the constructor call in bind must keep minute before
   * second. Swapping them would compile but bind each field to the other wheel.
   */
  @NonNull
  public final WheelView timeMinute;

  @NonNull
  public final WheelView timeSecond;

  private TimeChangeMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeTimeCancel, @NonNull TextView changeTimeConfirm,
      @NonNull WheelView timeMinute, @NonNull WheelView timeSecond) {
    this.rootView = rootView;
    this.changeTimeCancel = changeTimeCancel;
    this.changeTimeConfirm = changeTimeConfirm;
    this.timeMinute = timeMinute;
    this.timeSecond = timeSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the result is detached and root layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static TimeChangeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeChangeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view for bind, and
    // addView attaches it afterwards. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.time_change_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeChangeMenuBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the code after the block report exactly which view was
    // absent. If change_time_cancel is found but change_time_confirm is not, the message names
    // change_time_confirm.
    missingId: {
      id = R.id.change_time_cancel;
      TextView changeTimeCancel = ViewBindings.findChildViewById(rootView, id);
      if (changeTimeCancel == null) {
        break missingId;
      }

      id = R.id.change_time_confirm;
      TextView changeTimeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (changeTimeConfirm == null) {
        break missingId;
      }

      id = R.id.time_minute;
      WheelView timeMinute = ViewBindings.findChildViewById(rootView, id);
      if (timeMinute == null) {
        break missingId;
      }

      id = R.id.time_second;
      WheelView timeSecond = ViewBindings.findChildViewById(rootView, id);
      if (timeSecond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new TimeChangeMenuBinding((LinearLayout) rootView, changeTimeCancel, changeTimeConfirm,
          timeMinute, timeSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
