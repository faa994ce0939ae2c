/*
 * Wraps the inflated R.layout.adapter_item_withdraw_log layout with a ConstraintLayout root.
 * Inflate builds the tree and passes it to bind, which looks up five children in order and throws
 * on the first one missing. Once every lookup succeeds, bind constructs the binding once. Unlike
 * the same-named field in the other binding classes here, deviceLayout is found by id rather than
 * taken from the root.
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

public final class AdapterItemWithdrawLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  /**
   * Filled by looking up R.id.device_layout, so a layout without that id fails to bind.
   */
  @NonNull
  public final ConstraintLayout deviceLayout;

  @NonNull
  public final TextView msgNum;

  @NonNull
  public final TextView name;

  private AdapterItemWithdrawLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comment, @NonNull TextView date, @NonNull ConstraintLayout deviceLayout,
      @NonNull TextView msgNum, @NonNull TextView name) {
    this.rootView = rootView;
    this.comment = comment;
    this.date = date;
    this.deviceLayout = deviceLayout;
    this.msgNum = msgNum;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWithdrawLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWithdrawLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_item_withdraw_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWithdrawLogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each lookup records its id first, so after a break id holds the child that was not found.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.device_layout;
      ConstraintLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.msg_num;
      TextView msgNum = ViewBindings.findChildViewById(rootView, id);
      if (msgNum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a wrong root type shows up as
      // ClassCastException only when every id is present.
      return new AdapterItemWithdrawLogBinding((ConstraintLayout) rootView, comment, date,
          deviceLayout, msgNum, name);
    }
    // Reports the first missing id in lookup order. If both date and name are absent, date is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
