/*
 * Binds one instance of the adapter_item_aff layout: three TextViews, a plain View named line, and
 * the ConstraintLayout root exposed as layout_2. inflate only creates the tree and delegates to
 * bind, which looks the four children up by id and fails on the first absent one.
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

public final class AdapterItemAffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  /**
   * The same object as rootView; bind takes it from the root by a cast rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  private AdapterItemAffBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView date, @NonNull ConstraintLayout layout2, @NonNull View line,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.date = date;
    this.layout_2 = layout2;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemAffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemAffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the item's own root is returned; a given parent still
    // supplies its layout parameters and is joined only through addView.
    View root = inflater.inflate(R.layout.adapter_item_aff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemAffBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // This cast sits between lookups, so a missing content or date view is reported before a
      // non-ConstraintLayout root could fail here.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.line;
      // line is kept as a plain View, so a view of any type under this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterItemAffBinding((ConstraintLayout) rootView, content, date, layout2, line,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
