/*
 * Binds the adapter_item_photo_add layout: a ConstraintLayout root holding two image views.
 * inflate builds the tree and hands it to bind, which finds both image views or throws naming the
 * first one that is absent.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class AdapterItemPhotoAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authHead;

  @NonNull
  public final ImageView authHeadFlag;

  private AdapterItemPhotoAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView authHead, @NonNull ImageView authHeadFlag) {
    this.rootView = rootView;
    this.authHead = authHead;
    this.authHeadFlag = authHeadFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent, so it gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static AdapterItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the item root; attaching happens below
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.adapter_item_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPhotoAddBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // auth_head is checked first, so when both views are missing the exception names auth_head.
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new AdapterItemPhotoAddBinding((ConstraintLayout) rootView, authHead, authHeadFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
