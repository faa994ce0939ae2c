/*
 * Binds the adapter_item_bank_ic layout to typed fields under a ConstraintLayout root: two image
 * views, two text views, a CheckBox, a RelativeLayout and a CardView. inflate creates the tree and
 * bind resolves all seven children by id, stopping at the first one that cannot be found and
 * reporting its resource name. bind checks every lookup before calling the private constructor, so
 * each field can be read without a null check.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class AdapterItemBankIcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editIcDel;

  @NonNull
  public final ImageView editIcMsg;

  @NonNull
  public final TextView icNum;

  @NonNull
  public final CheckBox icSetUse;

  /**
   * Found through R.id.layout; it is a descendant of the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final CardView nameCard;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after all seven references are confirmed non-null.
   */
  private AdapterItemBankIcBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView editIcDel, @NonNull ImageView editIcMsg, @NonNull TextView icNum,
      @NonNull CheckBox icSetUse, @NonNull RelativeLayout layout2, @NonNull CardView nameCard,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.editIcDel = editIcDel;
    this.editIcMsg = editIcMsg;
    this.icNum = icNum;
    this.icSetUse = icSetUse;
    this.layout_2 = layout2;
    this.nameCard = nameCard;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemBankIcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static AdapterItemBankIcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_bank_ic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemBankIcBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Every lookup first stores its id, so the value left in id when a check fails is that of
      // the missing view.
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
      // The generic lookup casts to the declared type on assignment, so a view of another type
      // under this id throws ClassCastException rather than the missing-view error.
      CheckBox icSetUse = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a missing child is reported even when the
      // root is of another type.
      return new AdapterItemBankIcBinding((ConstraintLayout) rootView, editIcDel, editIcMsg, icNum,
          icSetUse, layout2, nameCard, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
