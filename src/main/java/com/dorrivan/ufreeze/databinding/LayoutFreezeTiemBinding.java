/*
 * Binds the layout_freeze_tiem layout, a RelativeLayout root holding an EditText, ten TextViews
 * key0 to key9, keyDel and keyOk, the infoTitle and tvMac text views, a layoutQr LinearLayout, the
 * qr and more image views, a SlideView and a CloseView. The binding is obtained by inflating the
 * layout or by binding an existing tree, and bind throws unless all twenty children it looks up
 * are present. It only holds types and references; no listener or text is set here.
 */
package com.dorrivan.ufreeze.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivan.ufreeze.R;
import com.dorrivan.ufreeze.widget.CloseView;
import com.dorrivan.ufreeze.widget.SlideView;

public final class LayoutFreezeTiemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as EditText, so a view with id et_code of another type makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView infoTitle;

  /**
   * key0 through key9 each match the id ending in the same digit, key_0 to key_9.
   */
  @NonNull
  public final TextView key0;

  @NonNull
  public final TextView key1;

  @NonNull
  public final TextView key2;

  @NonNull
  public final TextView key3;

  @NonNull
  public final TextView key4;

  @NonNull
  public final TextView key5;

  @NonNull
  public final TextView key6;

  @NonNull
  public final TextView key7;

  @NonNull
  public final TextView key8;

  @NonNull
  public final TextView key9;

  @NonNull
  public final TextView keyDel;

  @NonNull
  public final TextView keyOk;

  @NonNull
  public final LinearLayout layoutQr;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView qr;

  /**
   * Not a lookup: this is the root itself, the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootGroup;

  @NonNull
  public final SlideView touchLock;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final CloseView viewExit;

  /**
   * Takes the root plus twenty-one views in field order. Only bind calls it, so every argument has
   * already been checked non-null.
   */
  private LayoutFreezeTiemBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull TextView infoTitle, @NonNull TextView key0, @NonNull TextView key1,
      @NonNull TextView key2, @NonNull TextView key3, @NonNull TextView key4, @NonNull TextView key5,
      @NonNull TextView key6, @NonNull TextView key7, @NonNull TextView key8, @NonNull TextView key9,
      @NonNull TextView keyDel, @NonNull TextView keyOk, @NonNull LinearLayout layoutQr,
      @NonNull ImageView more, @NonNull ImageView qr, @NonNull RelativeLayout rootGroup,
      @NonNull SlideView touchLock, @NonNull TextView tvMac, @NonNull CloseView viewExit) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.infoTitle = infoTitle;
    this.key0 = key0;
    this.key1 = key1;
    this.key2 = key2;
    this.key3 = key3;
    this.key4 = key4;
    this.key5 = key5;
    this.key6 = key6;
    this.key7 = key7;
    this.key8 = key8;
    this.key9 = key9;
    this.keyDel = keyDel;
    this.keyOk = keyOk;
    this.layoutQr = layoutQr;
    this.more = more;
    this.qr = qr;
    this.rootGroup = rootGroup;
    this.touchLock = touchLock;
    this.tvMac = tvMac;
    this.viewExit = viewExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreezeTiemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreezeTiemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating. When attachToParent is true,
    // addView below attaches the root and needs the parent to be non-null.
    View root = inflater.inflate(R.layout.layout_freeze_tiem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreezeTiemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the exception,
    // with id left at the lookup that failed.
    missingId: {
      // Lookup order is et_code, info_title, key_0 to key_9, key_del, key_ok, layout_qr, more, qr,
      // touch_lock, tv_mac, view_exit, stopping at the first null. For example, if key_5 is
      // missing, key_0 to key_4 succeed, id is R.id.key_5, the message names that id, and the
      // later lookups never run.
      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.key_0;
      TextView key0 = ViewBindings.findChildViewById(rootView, id);
      if (key0 == null) {
        break missingId;
      }

      id = R.id.key_1;
      TextView key1 = ViewBindings.findChildViewById(rootView, id);
      if (key1 == null) {
        break missingId;
      }

      id = R.id.key_2;
      TextView key2 = ViewBindings.findChildViewById(rootView, id);
      if (key2 == null) {
        break missingId;
      }

      id = R.id.key_3;
      TextView key3 = ViewBindings.findChildViewById(rootView, id);
      if (key3 == null) {
        break missingId;
      }

      id = R.id.key_4;
      TextView key4 = ViewBindings.findChildViewById(rootView, id);
      if (key4 == null) {
        break missingId;
      }

      id = R.id.key_5;
      TextView key5 = ViewBindings.findChildViewById(rootView, id);
      if (key5 == null) {
        break missingId;
      }

      id = R.id.key_6;
      TextView key6 = ViewBindings.findChildViewById(rootView, id);
      if (key6 == null) {
        break missingId;
      }

      id = R.id.key_7;
      TextView key7 = ViewBindings.findChildViewById(rootView, id);
      if (key7 == null) {
        break missingId;
      }

      id = R.id.key_8;
      TextView key8 = ViewBindings.findChildViewById(rootView, id);
      if (key8 == null) {
        break missingId;
      }

      id = R.id.key_9;
      TextView key9 = ViewBindings.findChildViewById(rootView, id);
      if (key9 == null) {
        break missingId;
      }

      id = R.id.key_del;
      TextView keyDel = ViewBindings.findChildViewById(rootView, id);
      if (keyDel == null) {
        break missingId;
      }

      id = R.id.key_ok;
      TextView keyOk = ViewBindings.findChildViewById(rootView, id);
      if (keyOk == null) {
        break missingId;
      }

      id = R.id.layout_qr;
      LinearLayout layoutQr = ViewBindings.findChildViewById(rootView, id);
      if (layoutQr == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      // Cast from the root with no lookup, so this step cannot trigger the missing-id path, but a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rootGroup = (RelativeLayout) rootView;

      id = R.id.touch_lock;
      SlideView touchLock = ViewBindings.findChildViewById(rootView, id);
      if (touchLock == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.view_exit;
      CloseView viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field declaration
      // order.
      return new LayoutFreezeTiemBinding((RelativeLayout) rootView, etCode, infoTitle, key0, key1,
          key2, key3, key4, key5, key6, key7, key8, key9, keyDel, keyOk, layoutQr, more, qr,
          rootGroup, touchLock, tvMac, viewExit);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message shows a
    // readable id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
