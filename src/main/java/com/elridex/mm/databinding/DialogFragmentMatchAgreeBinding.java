/*
 * Wraps the dialog_fragment_match_agree layout: a ConstraintLayout root holding a back
 * LinearLayout, a RelativeLayout, a title TextView and a WebView for the content. The inflate
 * overloads inflate without attaching, attach by hand when asked, and then call bind. bind finds
 * each child by id in a fixed order and throws a NullPointerException naming the first missing
 * one. On success it returns an instance whose public final fields expose the views.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
 * A view binding class for the layout file R.layout.dialog_fragment_match_agree.
 */
public final class DialogFragmentMatchAgreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * Bound to R.id.layout. Here that id must resolve to a RelativeLayout, while the same id name
   * resolves to ConstraintLayout in other bindings of this package.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView wvContent;

  private DialogFragmentMatchAgreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull RelativeLayout layout2, @NonNull TextView title,
      @NonNull WebView wvContent) {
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
  public static DialogFragmentMatchAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMatchAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; the one-argument overload always
    // passes that pair.
    View root = inflater.inflate(R.layout.dialog_fragment_match_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMatchAgreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back is looked up as a LinearLayout; any view found with this id but of another class ends
      // in ClassCastException, not in the missing-id message.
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

      id = R.id.wv_content;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // Returning from inside the labeled block is the only way to skip the throw below.
      return new DialogFragmentMatchAgreeBinding((ConstraintLayout) rootView, back, layout2, title,
          wvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
