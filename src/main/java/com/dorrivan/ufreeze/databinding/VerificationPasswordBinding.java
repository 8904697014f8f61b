/*
 * Wraps the verification_password layout, exposing the password EditText, the cancel and confirm
 * texts, a failure message text and the inputHini group. The inflate methods create the tree and
 * forward its root to bind. bind resolves each child in turn and fails with a NullPointerException
 * carrying the first missing view's resource name. It then returns a binding whose getRoot yields
 * the root RelativeLayout.
 */
package com.dorrivan.ufreeze.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivan.ufreeze.R;

@SuppressLint("NonConstantResourceId")
public final class VerificationPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView failureInfo;

  @NonNull
  public final LinearLayout inputHini;

  @NonNull
  public final EditText passwordInput;

  /**
   * Three parameters are TextView, so cancel, confirm and failureInfo must be passed in this
   * order. A mix-up would compile yet point each field at the wrong view.
   */
  private VerificationPasswordBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView failureInfo, @NonNull LinearLayout inputHini,
      @NonNull EditText passwordInput) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.failureInfo = failureInfo;
    this.inputHini = inputHini;
    this.passwordInput = passwordInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated tree stays detached and its root's layout attributes are not
   * applied against any container.
   */
  @NonNull
  public static VerificationPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here plus the manual addView keeps root as the inflated layout rather than the parent,
    // while parent still shapes its layout params. parent must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.verification_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each search, so on a break it names the first missing
    // view. With cancel and confirm present but failure_info absent, the message names
    // failure_info.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.failure_info;
      TextView failureInfo = ViewBindings.findChildViewById(rootView, id);
      if (failureInfo == null) {
        break missingId;
      }

      id = R.id.input_hini;
      LinearLayout inputHini = ViewBindings.findChildViewById(rootView, id);
      if (inputHini == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new VerificationPasswordBinding((RelativeLayout) rootView, cancel, confirm,
          failureInfo, inputHini, passwordInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
