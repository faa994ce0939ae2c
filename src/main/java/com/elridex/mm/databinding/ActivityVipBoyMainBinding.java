/*
 * Gives typed access to the activity_vip_boy_main layout, whose root is a ConstraintLayout, plus
 * twelve child views looked up by id. inflate builds the view tree and hands its root to bind.
 * bind takes one reference, activityBg, directly from the root by cast and finds the rest in a
 * fixed order. It builds the binding only when all twelve lookups succeed, and otherwise throws
 * naming the first missing id.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

public final class ActivityVipBoyMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself rather than a looked-up child, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView agree;

  @NonNull
  public final CheckBox agreeBox;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RoundedImageView head;

  /**
   * Holds the view with id layout_vip_order; unlike the other bindings, this field name matches
   * its id.
   */
  @NonNull
  public final RelativeLayout layoutVipOrder;

  /**
   * recyclerViewH and recyclerViewV come from the ids recyclerView_h and recyclerView_v, and both
   * must be BaseRecyclerView.
   */
  @NonNull
  public final BaseRecyclerView recyclerViewH;

  @NonNull
  public final BaseRecyclerView recyclerViewV;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView vipOrderInPlay;

  @NonNull
  public final TextView vipRightTitle;

  /**
   * Private; bind calls it only after every lookup returned a non-null view.
   */
  private ActivityVipBoyMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull TextView address, @NonNull TextView agree,
      @NonNull CheckBox agreeBox, @NonNull LinearLayout back, @NonNull RoundedImageView head,
      @NonNull RelativeLayout layoutVipOrder, @NonNull BaseRecyclerView recyclerViewH,
      @NonNull BaseRecyclerView recyclerViewV, @NonNull TextView title, @NonNull TextView tvNick,
      @NonNull TextView vipOrderInPlay, @NonNull TextView vipRightTitle) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.address = address;
    this.agree = agree;
    this.agreeBox = agreeBox;
    this.back = back;
    this.head = head;
    this.layoutVipOrder = layoutVipOrder;
    this.recyclerViewH = recyclerViewH;
    this.recyclerViewV = recyclerViewV;
    this.title = title;
    this.tvNick = tvNick;
    this.vipOrderInPlay = vipOrderInPlay;
    this.vipRightTitle = vipRightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBoyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBoyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root instead of parent; attaching
    // is done by hand.
    View root = inflater.inflate(R.layout.activity_vip_boy_main, parent, false);
    // attachToParent true with a null parent fails at addView, so a real container is required.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBoyMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked; this reference can never trigger the break.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agreeBox;
      CheckBox agreeBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeBox == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.layout_vip_order;
      RelativeLayout layoutVipOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipOrder == null) {
        break missingId;
      }

      id = R.id.recyclerView_h;
      BaseRecyclerView recyclerViewH = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewH == null) {
        break missingId;
      }

      id = R.id.recyclerView_v;
      BaseRecyclerView recyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewV == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.vipOrderInPlay;
      TextView vipOrderInPlay = ViewBindings.findChildViewById(rootView, id);
      if (vipOrderInPlay == null) {
        break missingId;
      }

      id = R.id.vip_right_title;
      TextView vipRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipRightTitle == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, once as the root and once as activityBg.
      return new ActivityVipBoyMainBinding((ConstraintLayout) rootView, activityBg, address, agree,
          agreeBox, back, head, layoutVipOrder, recyclerViewH, recyclerViewV, title, tvNick,
          vipOrderInPlay, vipRightTitle);
    }
    // id holds the value from the lookup that broke out, never activityBg's, and is turned into
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends in that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
