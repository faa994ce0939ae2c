/*
 * Binds the adapter_item_photo layout, exposing its root and four views inside it as typed fields.
 * The inflate overloads build the tree and pass it to bind. bind resolves each child by id and
 * throws on the first missing one. layout_2 is the root itself, not a child.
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

import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

public final class AdapterItemPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView head;

  /**
   * Same object as rootView and getRoot(); bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final RelativeLayout layoutHeadState;

  @NonNull
  public final TextView similarity;

  @NonNull
  public final RelativeLayout similarityLayout;

  private AdapterItemPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView head,
      @NonNull ConstraintLayout layout2, @NonNull RelativeLayout layoutHeadState,
      @NonNull TextView similarity, @NonNull RelativeLayout similarityLayout) {
    this.rootView = rootView;
    this.head = head;
    this.layout_2 = layout2;
    this.layoutHeadState = layoutHeadState;
    this.similarity = similarity;
    this.similarityLayout = similarityLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the inflater returns the item root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.adapter_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemPhotoBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // head is looked up before the root cast below, so a root lacking head fails with the
      // missing-view exception even if it is not a ConstraintLayout.
      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // Cast instead of a lookup; it throws ClassCastException for a root of another type, before
      // layout_head_state, similarity and similarityLayout are checked.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.layout_head_state;
      RelativeLayout layoutHeadState = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadState == null) {
        break missingId;
      }

      id = R.id.similarity;
      TextView similarity = ViewBindings.findChildViewById(rootView, id);
      if (similarity == null) {
        break missingId;
      }

      // Last lookup: if similarity exists but similarityLayout does not, id holds
      // R.id.similarityLayout and the message names it.
      id = R.id.similarityLayout;
      RelativeLayout similarityLayout = ViewBindings.findChildViewById(rootView, id);
      if (similarityLayout == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new AdapterItemPhotoBinding((ConstraintLayout) rootView, head, layout2, layoutHeadState,
          similarity, similarityLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
