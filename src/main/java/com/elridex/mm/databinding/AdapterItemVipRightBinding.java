/*
 * Wraps the inflated R.layout.adapter_item_vip_right layout with a ConstraintLayout root. Inflate
 * builds the tree and passes it to bind, which looks up four children in order and throws on the
 * first one missing. Once every lookup succeeds, bind constructs the binding once. The
 * deviceLayout field is the root itself rather than a looked-up child.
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

import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

public final class AdapterItemVipRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  /**
   * Same object as the root: bind fills it by casting rootView, so no id lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout deviceLayout;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  private AdapterItemVipRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comment, @NonNull ConstraintLayout deviceLayout,
      @NonNull RoundedImageView head, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout) {
    this.rootView = rootView;
    this.comment = comment;
    this.deviceLayout = deviceLayout;
    this.head = head;
    this.name = name;
    this.nameLayout = nameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemVipRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemVipRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root. A true attachToParent requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_item_vip_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemVipRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each lookup stores its id first, so after a break id names the child that was not found.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after
      // comment has been found.
      ConstraintLayout deviceLayout = (ConstraintLayout) rootView;

      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      return new AdapterItemVipRightBinding((ConstraintLayout) rootView, comment, deviceLayout,
          head, name, nameLayout);
    }
    // Reports the first missing id in lookup order. If both head and name_layout are absent, head
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
