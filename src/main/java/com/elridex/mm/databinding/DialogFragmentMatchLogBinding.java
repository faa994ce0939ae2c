/*
 * Wraps the dialog_fragment_match_log layout: a ConstraintLayout root holding a back LinearLayout,
 * a RelativeLayout, a title TextView and a TextView named wvContent. The inflate overloads create
 * the tree and call bind. bind looks up the four children in order and throws a
 * NullPointerException naming the first missing one. When all are present, it returns an immutable
 * instance that exposes them as public final fields.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

/**
 * A view binding class for the layout file R.layout.dialog_fragment_match_log.
 */
public final class DialogFragmentMatchLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView title;

  /**
   * Despite its name, this holds a TextView. The layout behind DialogFragmentMatchAgreeBinding
   * uses the same field name for a WebView, so code shared between the two cannot treat these
   * fields alike.
   */
  @NonNull
  public final TextView wvContent;

  private DialogFragmentMatchLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull RelativeLayout layout2, @NonNull TextView title,
      @NonNull TextView wvContent) {
    this.rootView = rootView;
    this.back = back;
    this.layout_2 = layout2;
    this.title = title;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMatchLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMatchLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; parent only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_fragment_match_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMatchLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The lookup expects a TextView; if the layout gave this id to a WebView, the assignment
      // would fail with ClassCastException.
      id = R.id.wv_content;
      TextView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so replacing the layout's root with another view
      // group breaks bind here.
      return new DialogFragmentMatchLogBinding((ConstraintLayout) rootView, back, layout2, title,
          wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
