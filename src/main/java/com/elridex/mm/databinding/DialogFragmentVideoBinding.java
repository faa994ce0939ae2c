/*
 * Wraps the dialog_fragment_video layout in one object that holds its ConstraintLayout root, three
 * text views (close, upAlbum, upVideo) and two plain views (line1, line2). Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by id and either builds the
 * object or throws with the name of the first id it could not find. So any instance a caller holds
 * has every field set.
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

public final class DialogFragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView upAlbum;

  @NonNull
  public final TextView upVideo;

  private DialogFragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull View line1, @NonNull View line2, @NonNull TextView upAlbum,
      @NonNull TextView upVideo) {
    this.rootView = rootView;
    this.close = close;
    this.line1 = line1;
    this.line2 = line2;
    this.upAlbum = upAlbum;
    this.upVideo = upVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * detached.
   */
  @NonNull
  public static DialogFragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent is passed only so it can supply layout
    // parameters, and attaching, when wanted, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_video, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and lands on the throw below, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.up_album;
      TextView upAlbum = ViewBindings.findChildViewById(rootView, id);
      if (upAlbum == null) {
        break missingId;
      }

      id = R.id.up_video;
      TextView upVideo = ViewBindings.findChildViewById(rootView, id);
      if (upVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new DialogFragmentVideoBinding((ConstraintLayout) rootView, close, line1, line2,
          upAlbum, upVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
