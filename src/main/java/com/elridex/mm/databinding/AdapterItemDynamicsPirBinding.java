/*
 * Holds typed references to the root and eight child views of the adapter_item_dynamics_pir
 * layout, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which finds each child by id and builds the instance through the private constructor only when
 * none is missing. A missing child aborts with a NullPointerException naming its resource, so an
 * instance exists only with every field set.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

public final class AdapterItemDynamicsPirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deviceLayout;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView headSex;

  @NonNull
  public final ImageView hotUserWork;

  @NonNull
  public final RelativeLayout layoutAuth;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView work;

  private AdapterItemDynamicsPirBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deviceLayout, @NonNull RoundedImageView head,
      @NonNull RelativeLayout headLayout, @NonNull ImageView headSex,
      @NonNull ImageView hotUserWork, @NonNull RelativeLayout layoutAuth, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull TextView work) {
    this.rootView = rootView;
    this.deviceLayout = deviceLayout;
    this.head = head;
    this.headLayout = headLayout;
    this.headSex = headSex;
    this.hotUserWork = hotUserWork;
    this.layoutAuth = layoutAuth;
    this.name = name;
    this.nameLayout = nameLayout;
    this.work = work;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDynamicsPirBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDynamicsPirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; with true
    // it would return parent instead of the item root, and bind would run on the wrong view.
    View root = inflater.inflate(R.layout.adapter_item_dynamics_pir, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDynamicsPirBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of every missing-view check.
      ConstraintLayout deviceLayout = (ConstraintLayout) rootView;

      // Lookups follow the alphabetical order of the field names, and the first null wins: with
      // both name and work missing, id still holds R.id.name when the block is left, so name is
      // reported.
      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_layout;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.head_sex;
      ImageView headSex = ViewBindings.findChildViewById(rootView, id);
      if (headSex == null) {
        break missingId;
      }

      id = R.id.hot_user_work;
      ImageView hotUserWork = ViewBindings.findChildViewById(rootView, id);
      if (hotUserWork == null) {
        break missingId;
      }

      id = R.id.layout_auth;
      RelativeLayout layoutAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuth == null) {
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

      id = R.id.work;
      TextView work = ViewBindings.findChildViewById(rootView, id);
      if (work == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned a view; the root is passed twice, once as
      // rootView and once as deviceLayout.
      return new AdapterItemDynamicsPirBinding((ConstraintLayout) rootView, deviceLayout, head,
          headLayout, headSex, hotUserWork, layoutAuth, name, nameLayout, work);
    }
    // The error names the missing view by resource name rather than raw number, in the form
    // package:id/entry, for example "Missing required view with ID: com.elridex.mm:id/head".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
