/*
 * Binds the dialog_fragment_share_boby layout. inflate builds the tree and calls bind, which finds
 * the close image, the inner layout, the three RelativeLayout containers one, two and three with
 * their matching images, and scanQ. It then builds the binding through the private constructor.
 * Lookups run in a fixed order, and the first one that returns null ends bind with a
 * NullPointerException naming that id, so a partly filled binding is never returned. The root
 * ConstraintLayout is also kept as layoutWindow.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class DialogFragmentShareBobyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Filled from the child with id layout, so the field name and the resource id differ.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * The same reference as rootView, so getRoot() and this field return one view.
   */
  @NonNull
  public final ConstraintLayout layoutWindow;

  @NonNull
  public final RelativeLayout one;

  @NonNull
  public final ImageView oneImg;

  /**
   * bind assigns the generic lookup result to an AppCompatImageView, so the view with id scanQ
   * must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView scanQ;

  @NonNull
  public final RelativeLayout three;

  @NonNull
  public final ImageView threeImg;

  @NonNull
  public final RelativeLayout two;

  @NonNull
  public final ImageView twoImg;

  private DialogFragmentShareBobyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layoutWindow, @NonNull RelativeLayout one,
      @NonNull ImageView oneImg, @NonNull AppCompatImageView scanQ, @NonNull RelativeLayout three,
      @NonNull ImageView threeImg, @NonNull RelativeLayout two, @NonNull ImageView twoImg) {
    this.rootView = rootView;
    this.close = close;
    this.layout_2 = layout2;
    this.layoutWindow = layoutWindow;
    this.one = one;
    this.oneImg = oneImg;
    this.scanQ = scanQ;
    this.three = three;
    this.threeImg = threeImg;
    this.two = two;
    this.twoImg = twoImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareBobyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareBobyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is left to addView so that bind always receives the
    // inflated root itself. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_fragment_share_boby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareBobyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is close, layout, one, one_img, scanQ, three, three_img, two, two_img. This
    // order decides which id the error reports when more than one view is missing.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and it throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout layoutWindow = (ConstraintLayout) rootView;

      id = R.id.one;
      RelativeLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.one_img;
      ImageView oneImg = ViewBindings.findChildViewById(rootView, id);
      if (oneImg == null) {
        break missingId;
      }

      id = R.id.scanQ;
      AppCompatImageView scanQ = ViewBindings.findChildViewById(rootView, id);
      if (scanQ == null) {
        break missingId;
      }

      id = R.id.three;
      RelativeLayout three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.three_img;
      ImageView threeImg = ViewBindings.findChildViewById(rootView, id);
      if (threeImg == null) {
        break missingId;
      }

      id = R.id.two;
      RelativeLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.two_img;
      ImageView twoImg = ViewBindings.findChildViewById(rootView, id);
      if (twoImg == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and layoutWindow end up as
      // the same object.
      return new DialogFragmentShareBobyBinding((ConstraintLayout) rootView, close, layout,
          layoutWindow, one, oneImg, scanQ, three, threeImg, two, twoImg);
    }
    // Example: if close and two are both missing, the first check breaks out with id set to
    // R.id.close, so only close is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
