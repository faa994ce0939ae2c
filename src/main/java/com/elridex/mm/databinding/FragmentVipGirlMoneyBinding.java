/*
 * Binds the money-screen layout to typed fields: a ConstraintLayout root with a TextView and
 * CheckBox, a RelativeLayout, two BaseRecyclerViews and two more TextViews. inflate creates the
 * views and passes the root to bind; bind checks seven child ids in order and calls the private
 * constructor only when all are found. If any is missing, it throws a NullPointerException naming
 * the first missing id. The root appears twice, as rootView and activityBg.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.recyc.ui.BaseRecyclerView;
import com.elridex.mm.R;

public final class FragmentVipGirlMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, the same object as rootView, because bind fills it with a cast
   * instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final TextView agree;

  @NonNull
  public final CheckBox agreeBox;

  @NonNull
  public final RelativeLayout layoutVipOrder;

  /**
   * The two recyclers are found by the separate ids recyclerView_h and recyclerView_v; both are
   * required, so either one missing aborts bind.
   */
  @NonNull
  public final BaseRecyclerView recyclerViewH;

  @NonNull
  public final BaseRecyclerView recyclerViewV;

  @NonNull
  public final TextView vipOrderInPlay;

  @NonNull
  public final TextView vipRightTitle;

  private FragmentVipGirlMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull TextView agree,
      @NonNull CheckBox agreeBox, @NonNull RelativeLayout layoutVipOrder,
      @NonNull BaseRecyclerView recyclerViewH, @NonNull BaseRecyclerView recyclerViewV,
      @NonNull TextView vipOrderInPlay, @NonNull TextView vipRightTitle) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.agree = agree;
    this.agreeBox = agreeBox;
    this.layoutVipOrder = layoutVipOrder;
    this.recyclerViewH = recyclerViewH;
    this.recyclerViewV = recyclerViewV;
    this.vipOrderInPlay = vipOrderInPlay;
    this.vipRightTitle = vipRightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipGirlMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipGirlMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; addView below attaches
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_girl_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipGirlMoneyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type fails with a ClassCastException ahead of
      // every missing-id check.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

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

      id = R.id.layout_vip_order;
      RelativeLayout layoutVipOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipOrder == null) {
        break missingId;
      }

      // Example: if recyclerView_h is absent, id is left at R.id.recyclerView_h, the break skips
      // the last three lookups, and the message ends with that id's resource name.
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

      id = R.id.vip_order_in_play;
      TextView vipOrderInPlay = ViewBindings.findChildViewById(rootView, id);
      if (vipOrderInPlay == null) {
        break missingId;
      }

      id = R.id.vip_right_title;
      TextView vipRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipRightTitle == null) {
        break missingId;
      }

      return new FragmentVipGirlMoneyBinding((ConstraintLayout) rootView, activityBg, agree,
          agreeBox, layoutVipOrder, recyclerViewH, recyclerViewV, vipOrderInPlay,
          vipRightTitle);
    }
    // Runs only after a break; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
