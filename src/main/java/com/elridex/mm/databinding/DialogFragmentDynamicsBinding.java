/*
 * Wraps the dialog_fragment_dynamics layout: a ConstraintLayout root holding close, del and jail
 * TextViews and two plain Views, line1 and line3. The inflate overloads create the tree and pass
 * its root to bind, which checks all five children in order. If all are present, one immutable
 * instance holds them. Otherwise bind throws a NullPointerException that names the first id not
 * found.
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

/**
 * A view binding class for the layout file R.layout.dialog_fragment_dynamics.
 */
public final class DialogFragmentDynamicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView jail;

  /**
   * line1 and line3 are typed only as View, so the lookup accepts any widget class for these ids
   * and callers get only View methods.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  private DialogFragmentDynamicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView close, @NonNull TextView del, @NonNull TextView jail,
      @NonNull View line1, @NonNull View line3) {
    this.rootView = rootView;
    this.close = close;
    this.del = del;
    this.jail = jail;
    this.line1 = line1;
    this.line3 = line3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root that bind expects; attaching
    // inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_fragment_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDynamicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks sets which id is reported when several are missing: close is
      // tested first, so it wins over del or jail.
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.jail;
      TextView jail = ViewBindings.findChildViewById(rootView, id);
      if (jail == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // Only the root is cast without a lookup, so the binding's getRoot always returns the very
      // view that was passed to bind.
      return new DialogFragmentDynamicsBinding((ConstraintLayout) rootView, close, del, jail, line1,
          line3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
