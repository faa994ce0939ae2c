/*
 * Holds the root and ten child views of the adapter_item_msg layout: five text views, two image
 * views, a RoundedImageView and two nested layouts. Either inflate overload leads to bind, which
 * looks each child up by id in the alphabetical order of the field names and builds the instance
 * only if none is null. The first missing child ends the search with a NullPointerException that
 * carries its resource name, so a caller never sees a partly filled holder.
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

public final class AdapterItemMsgBinding implements ViewBinding {
  /**
   * The view handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authFlag;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  /**
   * Same object as rootView; it is the root cast, not a looked-up child.
   */
  @NonNull
  public final ConstraintLayout deviceLayout;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final ImageView hotUserOneFlag;

  @NonNull
  public final RelativeLayout layoutAuth;

  @NonNull
  public final TextView msgNum;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ImageView sex;

  private AdapterItemMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authFlag,
      @NonNull TextView comment, @NonNull TextView date, @NonNull ConstraintLayout deviceLayout,
      @NonNull RoundedImageView head, @NonNull ImageView hotUserOneFlag,
      @NonNull RelativeLayout layoutAuth, @NonNull TextView msgNum, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull ImageView sex) {
    this.rootView = rootView;
    this.authFlag = authFlag;
    this.comment = comment;
    this.date = date;
    this.deviceLayout = deviceLayout;
    this.head = head;
    this.hotUserOneFlag = hotUserOneFlag;
    this.layoutAuth = layoutAuth;
    this.msgNum = msgNum;
    this.name = name;
    this.nameLayout = nameLayout;
    this.sex = sex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so inflate returns the item root; parent serves only for
    // layout params.
    View root = inflater.inflate(R.layout.adapter_item_msg, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.auth_flag;
      TextView authFlag = ViewBindings.findChildViewById(rootView, id);
      if (authFlag == null) {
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

      // Cast after the first three lookups: if auth_flag, comment or date is missing the
      // NullPointerException comes first; otherwise a root of the wrong type raises
      // ClassCastException here.
      ConstraintLayout deviceLayout = (ConstraintLayout) rootView;

      // The result is typed RoundedImageView, so the layout element with this id must be that
      // class or a subclass, or the assignment fails with ClassCastException.
      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.hot_user_one_flag;
      ImageView hotUserOneFlag = ViewBindings.findChildViewById(rootView, id);
      if (hotUserOneFlag == null) {
        break missingId;
      }

      id = R.id.layout_auth;
      RelativeLayout layoutAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuth == null) {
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

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is passed both as rootView and as
      // deviceLayout.
      return new AdapterItemMsgBinding((ConstraintLayout) rootView, authFlag, comment, date,
          deviceLayout, head, hotUserOneFlag, layoutAuth, msgNum, name, nameLayout, sex);
    }
    // With only sex missing, id is R.id.sex here, the last of the ten checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
