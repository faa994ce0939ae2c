/*
 * Gives typed access to the views of the activity_vip_girl_main layout. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up each required child by id, stops
 * at the first one absent, and otherwise passes every reference to the private constructor. All
 * fields are final and set once, and bind rejects any null lookup, so each public field can be
 * read without a null check.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

public final class ActivityVipGirlMainBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so the layout's top view must be of that type for bind's casts
   * to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root itself rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView vipSvip;

  @NonNull
  public final TextView vipSvipOn;

  @NonNull
  public final TextView vipVip;

  @NonNull
  public final TextView vipVipOn;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ActivityVipGirlMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull TextView address, @NonNull LinearLayout back,
      @NonNull FrameLayout flMain, @NonNull RoundedImageView head, @NonNull TextView title,
      @NonNull TextView tvNick, @NonNull TextView vipSvip, @NonNull TextView vipSvipOn,
      @NonNull TextView vipVip, @NonNull TextView vipVipOn) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.address = address;
    this.back = back;
    this.flMain = flMain;
    this.head = head;
    this.title = title;
    this.tvNick = tvNick;
    this.vipSvip = vipSvip;
    this.vipSvipOn = vipSvipOn;
    this.vipVip = vipVip;
    this.vipVipOn = vipVipOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static ActivityVipGirlMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards. This way
   * the method returns the layout's own root and not the parent, while a given parent still
   * supplies layout parameters. attachToParent true needs a non-null parent, since addView is
   * called on it.
   */
  @NonNull
  public static ActivityVipGirlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_girl_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipGirlMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // The root is cast before any child is searched, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      // Each id is stored before its lookup. For example, if address and back are found but
      // fl_main is not, the break leaves id at R.id.fl_main.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.vip_svip;
      TextView vipSvip = ViewBindings.findChildViewById(rootView, id);
      if (vipSvip == null) {
        break missingId;
      }

      id = R.id.vip_svip_on;
      TextView vipSvipOn = ViewBindings.findChildViewById(rootView, id);
      if (vipSvipOn == null) {
        break missingId;
      }

      id = R.id.vip_vip;
      TextView vipVip = ViewBindings.findChildViewById(rootView, id);
      if (vipVip == null) {
        break missingId;
      }

      id = R.id.vip_vip_on;
      TextView vipVipOn = ViewBindings.findChildViewById(rootView, id);
      if (vipVipOn == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is passed twice, once as rootView and
      // once as activityBg.
      return new ActivityVipGirlMainBinding((ConstraintLayout) rootView, activityBg, address, back,
          flMain, head, title, tvNick, vipSvip, vipSvipOn, vipVip, vipVipOn);
    }
    // getResourceName turns the integer id into its full resource name for the message. Only the
    // first missing view is reported, since the block is left at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
