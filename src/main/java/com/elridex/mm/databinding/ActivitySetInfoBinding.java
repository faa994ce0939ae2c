/*
 * Binds the views of the activity_set_info layout to typed fields. The root must be a
 * ConstraintLayout, and it also serves as activityBg. bind then looks up back, fl_main and title
 * under it, either on a root from inflate or on one given directly. Any missing id stops binding
 * with an exception naming it.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class ActivitySetInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final LinearLayout back;

  /**
   * Filled from the view with id R.id.fl_main.
   */
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final TextView title;

  private ActivitySetInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull LinearLayout back,
      @NonNull FrameLayout flMain, @NonNull TextView title) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.back = back;
    this.flMain = flMain;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params, but the root is attached only by addView and only when
    // asked.
    View root = inflater.inflate(R.layout.activity_set_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The root itself becomes activityBg, with no lookup. A non-ConstraintLayout root fails with
      // ClassCastException here, before any id is checked.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      // The order back, fl_main, title decides which id is reported when several are missing: the
      // earliest one.
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every argument here has passed its null check, so all public fields hold views.
      return new ActivitySetInfoBinding((ConstraintLayout) rootView, activityBg, back, flMain,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
