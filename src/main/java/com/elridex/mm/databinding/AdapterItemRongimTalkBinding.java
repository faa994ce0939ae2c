/*
 * Binds the adapter_item_rongim_talk layout, holding typed references to its root and seven views
 * inside it. The inflate overloads build the tree and hand it to bind, which resolves the children
 * in declaration order and throws on the first missing one with that view's resource name.
 * layout_2 refers to the root, not to a child. The fields are close to AdapterItemMsgOsBinding,
 * but the counter view here is num and there is no readState view.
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

public final class AdapterItemRongimTalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView del;

  @NonNull
  public final RoundedImageView head;

  /**
   * Same object as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView num;

  private AdapterItemRongimTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView comment, @NonNull TextView date, @NonNull TextView del,
      @NonNull RoundedImageView head, @NonNull ConstraintLayout layout2, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull TextView num) {
    this.rootView = rootView;
    this.comment = comment;
    this.date = date;
    this.del = del;
    this.head = head;
    this.layout_2 = layout2;
    this.name = name;
    this.nameLayout = nameLayout;
    this.num = num;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemRongimTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemRongimTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflater returns the item root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_item_rongim_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemRongimTalkBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // First of seven lookups: if comment, date and del are found but head is not, id holds
      // R.id.head and the message names head.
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

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // The cast runs after four lookups, so a root of another type that has those four children
      // fails here with ClassCastException rather than with the missing-view exception.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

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

      // Last check; reaching the constructor means every looked-up child exists.
      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      return new AdapterItemRongimTalkBinding((ConstraintLayout) rootView, comment, date, del, head,
          layout2, name, nameLayout, num);
    }
    // Turns the id of the first missing child into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
