/*
 * Binds the fragment_set_account_dis layout: three TextViews and an ImageView inside a
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind checks the four
 * children in order and returns a binding only if all of them exist; otherwise it throws an
 * exception naming the first missing id.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class FragmentSetAccountDisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView dis;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView verLogo;

  private FragmentSetAccountDisBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView dis, @NonNull TextView title, @NonNull ImageView verLogo) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dis = dis;
    this.title = title;
    this.verLogo = verLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetAccountDisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetAccountDisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so inflate returns the layout's root and the parent only lends layout
    // params; attaching happens through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_account_dis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetAccountDisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before every lookup, so on a break it holds the id that failed, and views after it
    // are not checked.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dis;
      TextView dis = ViewBindings.findChildViewById(rootView, id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ver_logo;
      // The generic result is cast to ImageView on assignment, so another view type under ver_logo
      // throws ClassCastException rather than breaking out.
      ImageView verLogo = ViewBindings.findChildViewById(rootView, id);
      if (verLogo == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException even after all four lookups succeed.
      return new FragmentSetAccountDisBinding((ConstraintLayout) rootView, cancel, dis, title,
          verLogo);
    }
    // For example, if cancel and dis are found but title is not, the message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
