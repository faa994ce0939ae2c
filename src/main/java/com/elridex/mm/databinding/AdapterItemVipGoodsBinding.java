/*
 * Wraps the inflated R.layout.adapter_item_vip_goods layout, whose root is a ShadowContainer, and
 * exposes typed references to its views. Either inflate overload builds the tree and hands it to
 * bind. Bind looks up six children in order, throws on the first one missing, and otherwise calls
 * the private constructor once. The cardBg field is the root itself, so it and getRoot() return
 * the same object.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.ShadowContainer;
import com.elridex.mm.R;

public final class AdapterItemVipGoodsBinding implements ViewBinding {
  @NonNull
  private final ShadowContainer rootView;

  @NonNull
  public final TextView anchorOrderSell;

  /**
   * Holds the root view, not a child, as bind assigns it from a cast of rootView.
   */
  @NonNull
  public final ShadowContainer cardBg;

  /**
   * Filled from the view whose id is R.id.layout; the constructor parameter for it is named
   * layout2.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView pice;

  @NonNull
  public final ImageView setGoodsSelStaus;

  @NonNull
  public final TextView title;

  private AdapterItemVipGoodsBinding(@NonNull ShadowContainer rootView,
      @NonNull TextView anchorOrderSell, @NonNull ShadowContainer cardBg,
      @NonNull ConstraintLayout layout2, @NonNull TextView num, @NonNull TextView pice,
      @NonNull ImageView setGoodsSelStaus, @NonNull TextView title) {
    this.rootView = rootView;
    this.anchorOrderSell = anchorOrderSell;
    this.cardBg = cardBg;
    this.layout_2 = layout2;
    this.num = num;
    this.pice = pice;
    this.setGoodsSelStaus = setGoodsSelStaus;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemVipGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params but
    // returns the item root itself. When attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.adapter_item_vip_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemVipGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each lookup records its id first, so a break leaves the failing id in id for the message
    // after the block.
    missingId: {
      id = R.id.anchor_order_sell;
      TextView anchorOrderSell = ViewBindings.findChildViewById(rootView, id);
      if (anchorOrderSell == null) {
        break missingId;
      }

      // The root must be a ShadowContainer, or this cast throws ClassCastException. Because no
      // lookup happens here, cardBg can never be the id named in the missing-view message.
      ShadowContainer cardBg = (ShadowContainer) rootView;

      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.pice;
      TextView pice = ViewBindings.findChildViewById(rootView, id);
      if (pice == null) {
        break missingId;
      }

      id = R.id.set_goods_sel_staus;
      ImageView setGoodsSelStaus = ViewBindings.findChildViewById(rootView, id);
      if (setGoodsSelStaus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterItemVipGoodsBinding((ShadowContainer) rootView, anchorOrderSell, cardBg,
          layout2, num, pice, setGoodsSelStaus, title);
    }
    // Builds the message from the failing id's resource name. For example, if both num and title
    // are absent, num is checked first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
