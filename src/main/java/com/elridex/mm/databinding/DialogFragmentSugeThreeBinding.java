/*
 * Binds the dialog_fragment_suge_three layout. inflate builds the tree and calls bind, which looks
 * up the close, del, jail and suge text views and three plain line views, then builds the binding
 * through the private constructor. The first lookup that returns null ends bind with a
 * NullPointerException naming that id. Unlike the dialog bindings with a window field, the root is
 * reachable only through getRoot().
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

public final class DialogFragmentSugeThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView jail;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; line2 and line3 are
   * the same.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView suge;

  private DialogFragmentSugeThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView close, @NonNull TextView del, @NonNull TextView jail, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull TextView suge) {
    this.rootView = rootView;
    this.close = close;
    this.del = del;
    this.jail = jail;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.suge = suge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSugeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSugeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root; addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_suge_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSugeThreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run close, del, jail, line1, line2, line3, suge. For example, with del and line3 both
    // missing, the message names del.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.jail;
      TextView jail = ViewBindings.findChildViewById(rootView, id);
      if (jail == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.suge;
      TextView suge = ViewBindings.findChildViewById(rootView, id);
      if (suge == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups succeed, so a missing child is
      // reported before a wrong root type would throw ClassCastException.
      return new DialogFragmentSugeThreeBinding((ConstraintLayout) rootView, close, del, jail, line1,
          line2, line3, suge);
    }
    // id still holds the id of the lookup that returned null, and it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
