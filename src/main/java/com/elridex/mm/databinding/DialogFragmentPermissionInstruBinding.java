/*
 * Ties the inflated dialog_fragment_permission_instru layout to typed fields. inflate builds the
 * view tree and hands it to bind, which looks up each required child by id and passes them to the
 * private constructor. A missing child stops bind with a NullPointerException naming the absent
 * id, so a returned binding has every field set. The root view is exposed twice, through getRoot()
 * and through layoutWindow.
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

public final class DialogFragmentPermissionInstruBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disAccountContent;

  /**
   * Holds the child whose id is layout, not layout_2, so searching the layout file for this
   * field's name finds nothing.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * The same object as rootView, because bind casts the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout layoutWindow;

  private DialogFragmentPermissionInstruBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView disAccountContent, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layoutWindow) {
    this.rootView = rootView;
    this.disAccountContent = disAccountContent;
    this.layout_2 = layout2;
    this.layoutWindow = layoutWindow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPermissionInstruBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPermissionInstruBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // params here and attaching is done by addView below. A true attachToParent needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_permission_instru, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPermissionInstruBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.disAccountContent;
      TextView disAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (disAccountContent == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, which throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout layoutWindow = (ConstraintLayout) rootView;

      return new DialogFragmentPermissionInstruBinding((ConstraintLayout) rootView,
          disAccountContent, layout, layoutWindow);
    }
    // Example: if disAccountContent is found but layout is not, id still holds R.id.layout when
    // the block is left, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
