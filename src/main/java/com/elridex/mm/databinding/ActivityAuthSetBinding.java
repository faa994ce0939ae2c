/*
 * Holds typed references to the views of the activity_auth_set layout, so callers avoid repeated
 * id lookups. Each inflate overload builds the view tree and hands it to bind, and bind can also
 * be called on a tree that is already inflated. bind finds each required child by id and only then
 * calls the private constructor, so a holder either has every view or is never created. All
 * references are final and set once.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.pager.ViewPageTv;
import com.elridex.mm.R;

public final class ActivityAuthSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child. bind assigns the root itself to it, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPageTv vpCreateUserMain;

  private ActivityAuthSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull LinearLayout back, @NonNull TextView title,
      @NonNull ViewPageTv vpCreateUserMain) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.back = back;
    this.title = title;
    this.vpCreateUserMain = vpCreateUserMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params. The explicit addView
    // then attaches the view only when asked, so it is added once.
    View root = inflater.inflate(R.layout.activity_auth_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthSetBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException instead of the missing-view error.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp_create_user_main;
      ViewPageTv vpCreateUserMain = ViewBindings.findChildViewById(rootView, id);
      if (vpCreateUserMain == null) {
        break missingId;
      }

      return new ActivityAuthSetBinding((ConstraintLayout) rootView, activityBg, back, title,
          vpCreateUserMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
