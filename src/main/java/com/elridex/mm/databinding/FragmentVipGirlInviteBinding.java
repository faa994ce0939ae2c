/*
 * Binds the invite-screen layout to typed fields: a ConstraintLayout root with a TextView and
 * CheckBox, a RelativeLayout, an ImageView, a BaseRecyclerView and three more TextViews. The
 * one-argument inflate passes a null parent to the three-argument one, which inflates and hands
 * the root to bind. bind resolves each child by id in a fixed order and builds the binding only
 * when none is missing; otherwise it throws a NullPointerException naming the first missing id.
 * The root is stored twice, as rootView and as activityBg.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.recyc.ui.BaseRecyclerView;
import com.elridex.mm.R;

public final class FragmentVipGirlInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself, not from a child lookup, so it
   * can never be missing.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final TextView agree;

  @NonNull
  public final CheckBox agreeBox;

  @NonNull
  public final RelativeLayout layoutVipOrder;

  @NonNull
  public final ImageView myAffUnRead;

  @NonNull
  public final BaseRecyclerView recyclerViewV;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView vipOrderInPlay;

  @NonNull
  public final TextView vipRightTitle;

  private FragmentVipGirlInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull TextView agree,
      @NonNull CheckBox agreeBox, @NonNull RelativeLayout layoutVipOrder,
      @NonNull ImageView myAffUnRead, @NonNull BaseRecyclerView recyclerViewV,
      @NonNull TextView txt, @NonNull TextView vipOrderInPlay, @NonNull TextView vipRightTitle) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.agree = agree;
    this.agreeBox = agreeBox;
    this.layoutVipOrder = layoutVipOrder;
    this.myAffUnRead = myAffUnRead;
    this.recyclerViewV = recyclerViewV;
    this.txt = txt;
    this.vipOrderInPlay = vipOrderInPlay;
    this.vipRightTitle = vipRightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipGirlInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipGirlInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vip_girl_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipGirlInviteBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before any id is checked.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      // Each step stores its id before the lookup, so after a break id holds the id that failed;
      // e.g. if agree is found but agreeBox is not, the message uses R.id.agreeBox and the
      // remaining six lookups are skipped.
      id = R.id.agree;
      // The lookup searches below the root rather than only its direct children, so this and every
      // later view may be nested at any depth.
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

      id = R.id.my_aff_un_read;
      ImageView myAffUnRead = ViewBindings.findChildViewById(rootView, id);
      if (myAffUnRead == null) {
        break missingId;
      }

      id = R.id.recyclerView_v;
      BaseRecyclerView recyclerViewV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewV == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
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

      return new FragmentVipGirlInviteBinding((ConstraintLayout) rootView, activityBg, agree,
          agreeBox, layoutVipOrder, myAffUnRead, recyclerViewV, txt, vipOrderInPlay,
          vipRightTitle);
    }
    // Reached only through a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
