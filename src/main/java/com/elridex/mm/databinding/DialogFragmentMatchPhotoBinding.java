/*
 * Wraps the dialog_fragment_match_photo layout: a ConstraintLayout root holding two
 * AppCompatImageViews, close and delIcon, a MatrixImageView named image, and a RelativeLayout
 * named layoutDel. The inflate overloads inflate the layout without attaching, attach it when
 * asked, and call bind. bind finds the four children by id in a fixed order. It returns a complete
 * instance or throws a NullPointerException naming the first id that is missing.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.page.img.MatrixImageView;
import com.elridex.mm.R;

/**
 * A view binding class for the layout file R.layout.dialog_fragment_match_photo.
 */
public final class DialogFragmentMatchPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView delIcon;

  /**
   * The only field typed with a widget class from outside the Android and androidx packages; bind
   * casts the looked-up view to MatrixImageView.
   */
  @NonNull
  public final MatrixImageView image;

  /**
   * A RelativeLayout found by R.id.layout_del, held apart from delIcon, so both views are
   * available to callers.
   */
  @NonNull
  public final RelativeLayout layoutDel;

  private DialogFragmentMatchPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull AppCompatImageView delIcon,
      @NonNull MatrixImageView image, @NonNull RelativeLayout layoutDel) {
    this.rootView = rootView;
    this.close = close;
    this.delIcon = delIcon;
    this.image = image;
    this.layoutDel = layoutDel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMatchPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMatchPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand gives bind the layout root in both
    // cases; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_match_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMatchPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run close, del_icon, image, layout_del; the first one that returns null decides
      // the id in the exception.
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.del_icon;
      AppCompatImageView delIcon = ViewBindings.findChildViewById(rootView, id);
      if (delIcon == null) {
        break missingId;
      }

      id = R.id.image;
      MatrixImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_del;
      RelativeLayout layoutDel = ViewBindings.findChildViewById(rootView, id);
      if (layoutDel == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DialogFragmentMatchPhotoBinding((ConstraintLayout) rootView, close, delIcon, image,
          layoutDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
