/*
 * Wraps the adapter_item_msg_os layout and holds typed references to nine views inside its root,
 * so callers reach them without their own lookups. Either inflate overload builds the view tree
 * and passes it to bind, which resolves every child by id in a fixed order. bind can also be
 * called directly on a view inflated elsewhere. The fields are final and set once in the private
 * constructor, so a binding always reflects the tree it was created from.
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

import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

public final class AdapterItemMsgOsBinding implements ViewBinding {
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
   * Filled from the view with id layout, not an id matching its name, and it is a child of the
   * root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView msgNum;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ImageView readState;

  private AdapterItemMsgOsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comment,
      @NonNull TextView date, @NonNull TextView del, @NonNull RoundedImageView head,
      @NonNull ConstraintLayout layout2, @NonNull TextView msgNum, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull ImageView readState) {
    this.rootView = rootView;
    this.comment = comment;
    this.date = date;
    this.del = del;
    this.head = head;
    this.layout_2 = layout2;
    this.msgNum = msgNum;
    this.name = name;
    this.nameLayout = nameLayout;
    this.readState = readState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemMsgOsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMsgOsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params and the
    // inflater returns the item root rather than the parent; attaching is done just below.
    View root = inflater.inflate(R.layout.adapter_item_msg_os, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemMsgOsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if comment and date are found but
      // del is not, id still holds R.id.del when the block is left, and the exception names del's
      // resource.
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

      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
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

      id = R.id.readState;
      ImageView readState = ViewBindings.findChildViewById(rootView, id);
      if (readState == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new AdapterItemMsgOsBinding((ConstraintLayout) rootView, comment, date, del, head,
          layout2, msgNum, name, nameLayout, readState);
    }
    // Turns the numeric id into its full resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
