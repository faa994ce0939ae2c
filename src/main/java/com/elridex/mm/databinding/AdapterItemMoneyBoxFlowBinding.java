/*
 * Binds the adapter_item_money_box_flow layout: three text views, content, money and name, found
 * by id, plus the root, exposed as deviceLayout. The inflate overloads create the root and call
 * bind, which checks the three lookups in that order and constructs the holder only when all
 * succeed.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class AdapterItemMoneyBoxFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Alias of rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout deviceLayout;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  private AdapterItemMoneyBoxFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ConstraintLayout deviceLayout, @NonNull TextView money,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.content = content;
    this.deviceLayout = deviceLayout;
    this.money = money;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMoneyBoxFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMoneyBoxFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the item root; attaching, if asked for,
    // happens through addView below.
    View root = inflater.inflate(R.layout.adapter_item_money_box_flow, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMoneyBoxFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast sits after the content lookup, so a missing content is reported as
      // NullPointerException before the root type is checked.
      ConstraintLayout deviceLayout = (ConstraintLayout) rootView;

      // The check order decides what is reported: with money and name both missing, the message
      // names money.
      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new AdapterItemMoneyBoxFlowBinding((ConstraintLayout) rootView, content, deviceLayout,
          money, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
