/*
 * Binds the dialog_fragment_splash layout. inflate builds the tree and calls bind, which looks up
 * the cancel and ok text views, disAccountContent, the inner layout and the p_two container, then
 * builds the binding through the private constructor. The first lookup that returns null ends bind
 * with a NullPointerException naming that id, so a returned binding has every field set. The root
 * ConstraintLayout is exposed both as getRoot() and as layoutWindow.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class DialogFragmentSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView disAccountContent;

  /**
   * Filled from the child with id layout, not layout_2.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * The same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout layoutWindow;

  @NonNull
  public final TextView ok;

  /**
   * Filled from id p_two, so the field name does not match the resource name.
   */
  @NonNull
  public final RelativeLayout pTwo;

  private DialogFragmentSplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView disAccountContent, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layoutWindow, @NonNull TextView ok,
      @NonNull RelativeLayout pTwo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.disAccountContent = disAccountContent;
    this.layout_2 = layout2;
    this.layoutWindow = layoutWindow;
    this.ok = ok;
    this.pTwo = pTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run cancel, disAccountContent, layout, ok, p_two. For example, if ok and cancel are
    // both missing, the message names cancel.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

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

      // Cast directly instead of looked up, so a non-ConstraintLayout root throws
      // ClassCastException before ok and p_two are checked.
      ConstraintLayout layoutWindow = (ConstraintLayout) rootView;

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.p_two;
      RelativeLayout pTwo = ViewBindings.findChildViewById(rootView, id);
      if (pTwo == null) {
        break missingId;
      }

      return new DialogFragmentSplashBinding((ConstraintLayout) rootView, cancel, disAccountContent,
          layout, layoutWindow, ok, pTwo);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
