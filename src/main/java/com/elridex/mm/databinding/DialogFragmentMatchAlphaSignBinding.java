/*
 * Wraps the dialog_fragment_match_alpha_sign layout: a ConstraintLayout root holding cancel, ok
 * and title TextViews, a close ImageView, two EditTexts for a name and a phone, an inner
 * ConstraintLayout and a RelativeLayout. The inflate overloads build the tree and pass its root to
 * bind. bind checks eight children in a fixed order and also stores the root as layoutWindow. It
 * returns a complete instance or throws a NullPointerException naming the first id it cannot find.
 * The fields are public and final, so each holds the same view for the life of the binding.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

/**
 * A view binding class for the layout file R.layout.dialog_fragment_match_alpha_sign.
 */
public final class DialogFragmentMatchAlphaSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * Holds the root view itself, the same object returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutWindow;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RelativeLayout pTwo;

  /**
   * Typed as EditText, so callers can read the entered name directly through getText.
   */
  @NonNull
  public final EditText signName;

  @NonNull
  public final EditText signPhone;

  @NonNull
  public final TextView title;

  private DialogFragmentMatchAlphaSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView close, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout layoutWindow, @NonNull TextView ok, @NonNull RelativeLayout pTwo,
      @NonNull EditText signName, @NonNull EditText signPhone, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.close = close;
    this.layout_2 = layout2;
    this.layoutWindow = layoutWindow;
    this.ok = ok;
    this.pTwo = pTwo;
    this.signName = signName;
    this.signPhone = signPhone;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMatchAlphaSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMatchAlphaSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; attaching with
    // a null parent would throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_match_alpha_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMatchAlphaSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight lookups run in this order. For example, if sign_phone and title are both absent,
      // sign_phone is reported because it comes first.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // Taken from the root by cast, without a lookup, so id still holds R.id.layout at this
      // point.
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

      id = R.id.sign_name;
      EditText signName = ViewBindings.findChildViewById(rootView, id);
      if (signName == null) {
        break missingId;
      }

      id = R.id.sign_phone;
      EditText signPhone = ViewBindings.findChildViewById(rootView, id);
      if (signPhone == null) {
        break missingId;
      }

      // title is the last lookup; reaching the return below means all eight children were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogFragmentMatchAlphaSignBinding((ConstraintLayout) rootView, cancel, close,
          layout2, layoutWindow, ok, pTwo, signName, signPhone, title);
    }
    // Only a failed lookup reaches this point, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
