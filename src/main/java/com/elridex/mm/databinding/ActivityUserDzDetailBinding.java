/*
 * Holds typed references to the views of the activity_user_dz_detail layout. Inflating the layout
 * or calling bind on an existing tree yields one instance with every required child already found.
 * Bind checks each ID in a fixed order and throws on the first absent view, so a half-bound
 * instance cannot exist. The fields are final and fixed to that single tree.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.stack.DiscussionAvatarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elridex.mm.R;

public final class ActivityUserDzDetailBinding implements ViewBinding {
  /**
   * The root view of the layout, reachable only through getRoot. Bind casts the root to
   * ConstraintLayout, so a layout whose top view is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adressDetail;

  @NonNull
  public final TextView adressLen;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView date;

  @NonNull
  public final DiscussionAvatarView daview;

  @NonNull
  public final TextView daziContent;

  @NonNull
  public final TextView daziTitle;

  /**
   * Bound to the view with ID R.id.layout, not to an ID named layout_2.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView signPersonNum;

  @NonNull
  public final RelativeLayout sub;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView topHead;

  /**
   * Only bind calls this, after each of the eighteen child lookups returned a non-null view.
   */
  private ActivityUserDzDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adressDetail, @NonNull TextView adressLen, @NonNull AppBarLayout appbar,
      @NonNull LinearLayout back, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView date,
      @NonNull DiscussionAvatarView daview, @NonNull TextView daziContent,
      @NonNull TextView daziTitle, @NonNull RelativeLayout layout2,
      @NonNull ConstraintLayout layoutAddress, @NonNull TextView sex,
      @NonNull TextView signPersonNum, @NonNull RelativeLayout sub, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView topHead) {
    this.rootView = rootView;
    this.adressDetail = adressDetail;
    this.adressLen = adressLen;
    this.appbar = appbar;
    this.back = back;
    this.collapsing = collapsing;
    this.coordinator = coordinator;
    this.date = date;
    this.daview = daview;
    this.daziContent = daziContent;
    this.daziTitle = daziTitle;
    this.layout_2 = layout2;
    this.layoutAddress = layoutAddress;
    this.sex = sex;
    this.signPersonNum = signPersonNum;
    this.sub = sub;
    this.title = title;
    this.toolbar = toolbar;
    this.topHead = topHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDzDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityUserDzDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView means the view is added exactly
    // once. Binding happens only after the view is in its parent.
    View root = inflater.inflate(R.layout.activity_user_dz_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast with a NullPointerException that names the first required view it cannot find, and
   * returns nothing partial.
   */
  @NonNull
  public static ActivityUserDzDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource name.
    int id;
    // A break from this block skips the constructor call and goes to the error path, where id
    // still holds the last ID tried.
    missingId: {
      // Setting id before each lookup is what lets the error path name the failed view. For
      // example, if adress_len is absent, id is R.id.adress_len at the break.
      id = R.id.adress_detail;
      TextView adressDetail = ViewBindings.findChildViewById(rootView, id);
      if (adressDetail == null) {
        break missingId;
      }

      id = R.id.adress_len;
      TextView adressLen = ViewBindings.findChildViewById(rootView, id);
      if (adressLen == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.daview;
      DiscussionAvatarView daview = ViewBindings.findChildViewById(rootView, id);
      if (daview == null) {
        break missingId;
      }

      id = R.id.dazi_content;
      TextView daziContent = ViewBindings.findChildViewById(rootView, id);
      if (daziContent == null) {
        break missingId;
      }

      id = R.id.dazi_title;
      TextView daziTitle = ViewBindings.findChildViewById(rootView, id);
      if (daziTitle == null) {
        break missingId;
      }

      // R.id.layout is stored in the field layout_2 through the local layout2.
      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_address;
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sign_person_num;
      TextView signPersonNum = ViewBindings.findChildViewById(rootView, id);
      if (signPersonNum == null) {
        break missingId;
      }

      id = R.id.sub;
      RelativeLayout sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_head;
      AppCompatImageView topHead = ViewBindings.findChildViewById(rootView, id);
      if (topHead == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor,
      // because several arguments are TextViews and a swap would still compile.
      return new ActivityUserDzDetailBinding((ConstraintLayout) rootView, adressDetail, adressLen,
          appbar, back, collapsing, coordinator, date, daview, daziContent, daziTitle, layout2,
          layoutAddress, sex, signPersonNum, sub, title, toolbar, topHead);
    }
    // Converts the numeric ID to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. Lookups after it never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
