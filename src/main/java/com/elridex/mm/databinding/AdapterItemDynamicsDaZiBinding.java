/*
 * Binds the adapter_item_dynamics_da_zi layout to typed fields. These are six text views, an
 * ImageView, a RoundedImageView, an AppCompatImageView, a nested ConstraintLayout, and the root
 * exposed as layout_2. inflate builds the tree, and bind looks up ten children by id, stopping and
 * throwing at the first absent one. The root is used as given; only its children are searched.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

public final class AdapterItemDynamicsDaZiBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout, so bind's casts fail if the layout's top view is of another
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundedImageView head;

  /**
   * The same object as rootView; no id lookup backs it.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView len;

  @NonNull
  public final ConstraintLayout llLoad;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView sign;

  /**
   * Private, so an instance can be obtained only through bind or the inflate overloads that call
   * it.
   */
  private AdapterItemDynamicsDaZiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView addressIcon, @NonNull TextView comment,
      @NonNull TextView date, @NonNull RoundedImageView head, @NonNull ConstraintLayout layout2,
      @NonNull TextView len, @NonNull ConstraintLayout llLoad, @NonNull AppCompatImageView menu,
      @NonNull TextView sex, @NonNull TextView sign) {
    this.rootView = rootView;
    this.address = address;
    this.addressIcon = addressIcon;
    this.comment = comment;
    this.date = date;
    this.head = head;
    this.layout_2 = layout2;
    this.len = len;
    this.llLoad = llLoad;
    this.menu = menu;
    this.sex = sex;
    this.sign = sign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no container layout parameters and stays
   * detached.
   */
  @NonNull
  public static AdapterItemDynamicsDaZiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is not told to attach, and the root is added afterwards. This returns the
   * layout's own root while still letting a given parent shape its layout parameters.
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static AdapterItemDynamicsDaZiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_dynamics_da_zi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDynamicsDaZiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Each step records the id before searching, so id always names the most recent lookup when
      // the block is left.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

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

      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // Cast after five lookups: a missing address, address_icon, comment, date or head is
      // reported before a root of the wrong type would fail here.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.len;
      TextView len = ViewBindings.findChildViewById(rootView, id);
      if (len == null) {
        break missingId;
      }

      id = R.id.ll_load;
      ConstraintLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // Reached only when all ten lookups return views; the root is passed both as rootView and as
      // layout2.
      return new AdapterItemDynamicsDaZiBinding((ConstraintLayout) rootView, address, addressIcon,
          comment, date, head, layout2, len, llLoad, menu, sex, sign);
    }
    // getResourceName expands the integer id into its full resource name for the message. For
    // example, a missing sign view leaves id at R.id.sign, and only that view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
