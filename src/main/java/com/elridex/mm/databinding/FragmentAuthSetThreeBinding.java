/*
 * Wraps the fragment_auth_set_three layout, whose ConstraintLayout root doubles as activityBg,
 * together with a single ProgressBar child. Both inflate overloads pass the inflated root to bind.
 * bind casts the root and looks up only pg_bar_create, so that id being absent is the only case
 * that reaches the throw.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class FragmentAuthSetThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled with the root view itself, so it and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final ProgressBar pgBarCreate;

  private FragmentAuthSetThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull ProgressBar pgBarCreate) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.pgBarCreate = pgBarCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSetThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSetThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_auth_set_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSetThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of any type other than ConstraintLayout throws ClassCastException here instead of
      // the missing-view error.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      // The only child lookup; when it fails, id holds R.id.pg_bar_create for the message.
      id = R.id.pg_bar_create;
      ProgressBar pgBarCreate = ViewBindings.findChildViewById(rootView, id);
      if (pgBarCreate == null) {
        break missingId;
      }

      return new FragmentAuthSetThreeBinding((ConstraintLayout) rootView, activityBg, pgBarCreate);
    }
    // With a single lookup, the name reported here can only be pg_bar_create's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
