/*
 * Binds the adapter_item_guide layout: one text view, guide_title, found by id, and the root
 * itself, exposed both through getRoot and as layout_2. The inflate overloads produce the root and
 * pass it to bind, which builds the holder only if guide_title is present.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class AdapterItemGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView guideTitle;

  /**
   * Same object as the root, taken from the cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  private AdapterItemGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView guideTitle, @NonNull ConstraintLayout layout_2) {
    this.rootView = rootView;
    this.guideTitle = guideTitle;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so parent only lends layout params and bind receives the item root rather
    // than parent.
    View root = inflater.inflate(R.layout.adapter_item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guide_title;
      AppCompatTextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      // This cast runs only after guide_title is found, so a root missing it fails with
      // NullPointerException even when it is not a ConstraintLayout.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      return new AdapterItemGuideBinding((ConstraintLayout) rootView, guideTitle, layout2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
