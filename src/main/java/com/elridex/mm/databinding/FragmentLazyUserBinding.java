/*
 * Binds the fragment_lazy_user layout, whose RelativeLayout root must contain one required
 * TextView, flag_one; inflate builds the tree and bind either wraps it or throws naming the
 * missing id.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class FragmentLazyUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView flagOne;

  private FragmentLazyUserBinding(@NonNull RelativeLayout rootView, @NonNull TextView flagOne) {
    this.rootView = rootView;
    this.flagOne = flagOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLazyUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLazyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params and bind receives the layout's
    // own root; attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lazy_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLazyUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // With a single lookup, a break can only mean flag_one is missing.
    missingId: {
      id = R.id.flag_one;
      TextView flagOne = ViewBindings.findChildViewById(rootView, id);
      if (flagOne == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new FragmentLazyUserBinding((RelativeLayout) rootView, flagOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
