/*
 * Wraps the dialog_fragment_aff_prompt layout: a ConstraintLayout root holding title, content and
 * ok TextViews, a close ImageView, an inner ConstraintLayout and a RelativeLayout. inflate builds
 * the view tree and hands its root to bind. bind resolves the six children in a fixed order and
 * either returns a fully populated instance or throws before any instance exists. Fields are final
 * and public, so callers read the views directly and never look them up again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

/**
 * A view binding class for the layout file R.layout.dialog_fragment_aff_prompt.
 */
public final class DialogFragmentAffPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView affPromptContent;

  @NonNull
  public final TextView affPromptOk;

  @NonNull
  public final TextView affPromptTitle;

  @NonNull
  public final ImageView close;

  /**
   * Filled from the view with id R.id.layout, not from an id named after this field, so renaming
   * either side needs the other checked.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final RelativeLayout pTwo;

  private DialogFragmentAffPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView affPromptContent, @NonNull TextView affPromptOk,
      @NonNull TextView affPromptTitle, @NonNull ImageView close,
      @NonNull ConstraintLayout layout2, @NonNull RelativeLayout pTwo) {
    this.rootView = rootView;
    this.affPromptContent = affPromptContent;
    this.affPromptOk = affPromptOk;
    this.affPromptTitle = affPromptTitle;
    this.close = close;
    this.layout_2 = layout2;
    this.pTwo = pTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAffPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAffPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_aff_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAffPromptBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; the first null jumps past the return to the throw, leaving
    // id set to the missing view's id.
    missingId: {
      id = R.id.aff_prompt_content;
      TextView affPromptContent = ViewBindings.findChildViewById(rootView, id);
      if (affPromptContent == null) {
        break missingId;
      }

      id = R.id.aff_prompt_ok;
      TextView affPromptOk = ViewBindings.findChildViewById(rootView, id);
      if (affPromptOk == null) {
        break missingId;
      }

      id = R.id.aff_prompt_title;
      TextView affPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (affPromptTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Here the type parameter of findChildViewById is ConstraintLayout; if the view with this id
      // is some other type, the assignment throws ClassCastException rather than taking the
      // missing-view path.
      id = R.id.layout;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.p_two;
      RelativeLayout pTwo = ViewBindings.findChildViewById(rootView, id);
      if (pTwo == null) {
        break missingId;
      }

      // The root itself is never searched by id; it is cast, so a layout whose root is not a
      // ConstraintLayout fails here with ClassCastException.
      return new DialogFragmentAffPromptBinding((ConstraintLayout) rootView, affPromptContent,
          affPromptOk, affPromptTitle, close, layout2, pTwo);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // names the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
