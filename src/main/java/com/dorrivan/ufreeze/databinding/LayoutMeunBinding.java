/*
 * Wraps the layout_meun layout, exposing its option rows, its menu table and its time_change_menu
 * group as typed fields. Both inflate methods create the tree and pass its root to bind. bind
 * looks up nine children in a fixed order and takes the root itself as rootGroup. It stops at the
 * first missing view with a NullPointerException carrying that view's resource name. Once a
 * binding exists, every field is non-null and refers into the single tree returned by getRoot.
 */
package com.dorrivan.ufreeze.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivan.ufreeze.R;

@SuppressLint("NonConstantResourceId")
public final class LayoutMeunBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout countDown;

  @NonNull
  public final LinearLayout customizeMsg;

  @NonNull
  public final LinearLayout freezeCurrPage;

  @NonNull
  public final TableLayout menuGroup;

  @NonNull
  public final LinearLayout quietPlease;

  @NonNull
  public final LinearLayout releaseHomework;

  @NonNull
  public final LinearLayout restTenMinutes;

  /**
   * Holds the same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootGroup;

  @NonNull
  public final ImageView settingCountDown;

  @NonNull
  public final RelativeLayout timeChangeMenu;

  /**
   * Six of the parameters share the type LinearLayout, so reordering the arguments at the call
   * site would still compile but would wire fields to the wrong views.
   */
  private LayoutMeunBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout countDown,
      @NonNull LinearLayout customizeMsg, @NonNull LinearLayout freezeCurrPage,
      @NonNull TableLayout menuGroup, @NonNull LinearLayout quietPlease,
      @NonNull LinearLayout releaseHomework, @NonNull LinearLayout restTenMinutes,
      @NonNull RelativeLayout rootGroup, @NonNull ImageView settingCountDown,
      @NonNull RelativeLayout timeChangeMenu) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.customizeMsg = customizeMsg;
    this.freezeCurrPage = freezeCurrPage;
    this.menuGroup = menuGroup;
    this.quietPlease = quietPlease;
    this.releaseHomework = releaseHomework;
    this.restTenMinutes = restTenMinutes;
    this.rootGroup = rootGroup;
    this.settingCountDown = settingCountDown;
    this.timeChangeMenu = timeChangeMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the returned tree is detached and its root carries no parent-derived
   * layout params.
   */
  @NonNull
  public static LayoutMeunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done
    // separately so that root is the inflated layout and not the parent. attachToParent set with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_meun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeunBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so after a break id names the first view missing in this
    // order. If count_down through release_homework exist but rest_ten_minutes does not, the
    // message reports rest_ten_minutes.
    missingId: {
      id = R.id.count_down;
      LinearLayout countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.customize_msg;
      LinearLayout customizeMsg = ViewBindings.findChildViewById(rootView, id);
      if (customizeMsg == null) {
        break missingId;
      }

      id = R.id.freeze_curr_page;
      LinearLayout freezeCurrPage = ViewBindings.findChildViewById(rootView, id);
      if (freezeCurrPage == null) {
        break missingId;
      }

      id = R.id.menu_group;
      TableLayout menuGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuGroup == null) {
        break missingId;
      }

      id = R.id.quiet_please;
      LinearLayout quietPlease = ViewBindings.findChildViewById(rootView, id);
      if (quietPlease == null) {
        break missingId;
      }

      id = R.id.release_homework;
      LinearLayout releaseHomework = ViewBindings.findChildViewById(rootView, id);
      if (releaseHomework == null) {
        break missingId;
      }

      id = R.id.rest_ten_minutes;
      LinearLayout restTenMinutes = ViewBindings.findChildViewById(rootView, id);
      if (restTenMinutes == null) {
        break missingId;
      }

      // The cast runs before the last two lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before setting_count_down and time_change_menu are checked.
      RelativeLayout rootGroup = (RelativeLayout) rootView;

      id = R.id.setting_count_down;
      ImageView settingCountDown = ViewBindings.findChildViewById(rootView, id);
      if (settingCountDown == null) {
        break missingId;
      }

      id = R.id.time_change_menu;
      RelativeLayout timeChangeMenu = ViewBindings.findChildViewById(rootView, id);
      if (timeChangeMenu == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and rootView and rootGroup
      // receive the same object.
      return new LayoutMeunBinding((RelativeLayout) rootView, countDown, customizeMsg,
          freezeCurrPage, menuGroup, quietPlease, releaseHomework, restTenMinutes, rootGroup,
          settingCountDown, timeChangeMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
