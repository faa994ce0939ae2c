/*
 * Holds typed references to the views of the fragment_auth_set_two layout so callers need no id
 * lookups of their own. The constructor is private, so an instance comes only from bind, either
 * directly on an already inflated view or through inflate, which inflates the layout and then
 * hands its root to bind. bind checks six children by id in a fixed order and throws on the first
 * one that is absent, so every field of a built instance is non-null. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class FragmentAuthSetTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, not a child. bind casts the root for it instead of
   * searching by id.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final ImageView authHead;

  @NonNull
  public final ImageView authHeadFlag;

  @NonNull
  public final TextView authNext;

  @NonNull
  public final TextView authVideoClose;

  @NonNull
  public final CardView nameCard;

  @NonNull
  public final ProgressBar pgBarCreate;

  private FragmentAuthSetTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull ImageView authHead,
      @NonNull ImageView authHeadFlag, @NonNull TextView authNext,
      @NonNull TextView authVideoClose, @NonNull CardView nameCard,
      @NonNull ProgressBar pgBarCreate) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.authHead = authHead;
    this.authHeadFlag = authHeadFlag;
    this.authNext = authNext;
    this.authVideoClose = authVideoClose;
    this.nameCard = nameCard;
    this.pgBarCreate = pgBarCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSetTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to become
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSetTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies LayoutParams, and attaching
    // happens in the next step. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth_set_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSetTwoBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The root is cast rather than looked up, so a layout whose top element is not a
      // ConstraintLayout fails here with a ClassCastException before any child is checked.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      id = R.id.auth_head;
      ImageView authHead = ViewBindings.findChildViewById(rootView, id);
      if (authHead == null) {
        break missingId;
      }

      id = R.id.auth_head_flag;
      ImageView authHeadFlag = ViewBindings.findChildViewById(rootView, id);
      if (authHeadFlag == null) {
        break missingId;
      }

      id = R.id.auth_next;
      TextView authNext = ViewBindings.findChildViewById(rootView, id);
      if (authNext == null) {
        break missingId;
      }

      id = R.id.authVideoClose;
      TextView authVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (authVideoClose == null) {
        break missingId;
      }

      id = R.id.name_card;
      CardView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.pg_bar_create;
      ProgressBar pgBarCreate = ViewBindings.findChildViewById(rootView, id);
      if (pgBarCreate == null) {
        break missingId;
      }

      return new FragmentAuthSetTwoBinding((ConstraintLayout) rootView, activityBg, authHead,
          authHeadFlag, authNext, authVideoClose, nameCard, pgBarCreate);
    }
    // Reached only through a break, with id holding the first absent view. For example, if
    // auth_head is found but auth_head_flag is not, the message ends with the
    // package:id/auth_head_flag resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
