/*
 * Wraps the inflated R.layout.adapter_item_withdraw layout with a ConstraintLayout root and
 * exposes typed references to its views. Either inflate overload passes the fresh tree to bind.
 * Bind looks up seven children in a fixed order and throws on the first one missing. It also casts
 * the root once to fill publicTxtCheckLayout, then calls the private constructor with everything
 * it found.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class AdapterItemWithdrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editIcDel;

  @NonNull
  public final ImageView editIcMsg;

  @NonNull
  public final TextView icNum;

  @NonNull
  public final TextView icSetUse;

  /**
   * Bound from R.id.layout, not from an id named layout_2; the constructor parameter for it is
   * layout2.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final CardView nameCard;

  /**
   * This is the root view itself, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout publicTxtCheckLayout;

  @NonNull
  public final TextView title;

  private AdapterItemWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editIcDel, @NonNull ImageView editIcMsg, @NonNull TextView icNum,
      @NonNull TextView icSetUse, @NonNull RelativeLayout layout2, @NonNull CardView nameCard,
      @NonNull ConstraintLayout publicTxtCheckLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.editIcDel = editIcDel;
    this.editIcMsg = editIcMsg;
    this.icNum = icNum;
    this.icSetUse = icSetUse;
    this.layout_2 = layout2;
    this.nameCard = nameCard;
    this.publicTxtCheckLayout = publicTxtCheckLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root, then adds it to
    // parent only when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_item_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWithdrawBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each lookup records its id first, so a break leaves the failing id in id for the message
    // after the block.
    missingId: {
      id = R.id.edit_ic_del;
      ImageView editIcDel = ViewBindings.findChildViewById(rootView, id);
      if (editIcDel == null) {
        break missingId;
      }

      id = R.id.edit_ic_msg;
      ImageView editIcMsg = ViewBindings.findChildViewById(rootView, id);
      if (editIcMsg == null) {
        break missingId;
      }

      id = R.id.ic_num;
      TextView icNum = ViewBindings.findChildViewById(rootView, id);
      if (icNum == null) {
        break missingId;
      }

      id = R.id.ic_set_use;
      TextView icSetUse = ViewBindings.findChildViewById(rootView, id);
      if (icSetUse == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.name_card;
      CardView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      // The root cast comes after six lookups, so its position decides which error wins. A tree
      // with the wrong root type that also lacks edit_ic_del reports the missing id, not a
      // ClassCastException.
      ConstraintLayout publicTxtCheckLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterItemWithdrawBinding((ConstraintLayout) rootView, editIcDel, editIcMsg,
          icNum, icSetUse, layout2, nameCard, publicTxtCheckLayout, title);
    }
    // Names the first id that failed in lookup order. If both ic_num and title are absent, ic_num
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
