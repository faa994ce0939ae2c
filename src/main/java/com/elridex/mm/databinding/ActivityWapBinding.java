/*
 * Binds the activity_wap layout, whose root is a RelativeLayout, to typed fields for a back view,
 * an inner RelativeLayout, a progress bar, a title and an X5WebView. inflate builds the tree and
 * bind collects the five children by id, throwing at the first one absent.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.wap.X5WebView;
import com.elridex.mm.R;

public final class ActivityWapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * Found through R.id.layout, not an id matching the field's name; here it is a child of the root
   * and not the root itself.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final ProgressBar progressbarTestWap;

  @NonNull
  public final TextView title;

  @NonNull
  public final X5WebView webTestWap;

  private ActivityWapBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull RelativeLayout layout2, @NonNull ProgressBar progressbarTestWap,
      @NonNull TextView title, @NonNull X5WebView webTestWap) {
    this.rootView = rootView;
    this.back = back;
    this.layout_2 = layout2;
    this.progressbarTestWap = progressbarTestWap;
    this.title = title;
    this.webTestWap = webTestWap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. Inflating without attaching still lets the
   * parent supply layout parameters while returning the layout's own root.
   */
  @NonNull
  public static ActivityWapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWapBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first absent view ends the block, so later views are
      // not searched once one fails.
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

      id = R.id.progressbar_test_wap;
      ProgressBar progressbarTestWap = ViewBindings.findChildViewById(rootView, id);
      if (progressbarTestWap == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_test_wap;
      X5WebView webTestWap = ViewBindings.findChildViewById(rootView, id);
      if (webTestWap == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type could raise ClassCastException.
      return new ActivityWapBinding((RelativeLayout) rootView, back, layout2, progressbarTestWap,
          title, webTestWap);
    }
    // For a missing progress bar, for example, id was last set to R.id.progressbar_test_wap, and
    // that resource's name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
