/*
 * Binds the activity_user_suge layout, rooted at a ConstraintLayout, to twelve typed view
 * references that callers read through public final fields. inflate creates the view tree from the
 * layout resource and passes the root to bind. bind resolves each id in a fixed order and builds
 * the instance through the private constructor only when every view is found. When a view is
 * absent, it throws NullPointerException carrying the resource name of the first missing id, so no
 * instance ever holds a null view.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.mult.MultiPictureView;
import com.elridex.mm.R;

public final class ActivityUserSugeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView app;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final AppCompatTextView child;

  @NonNull
  public final EditText edit;

  /**
   * Assigned from the view with id layout; only the field name has the _2 suffix.
   */
  @NonNull
  public final RelativeLayout layout_2;

  /**
   * Holds the view with id multi_layout, typed as MultiPictureView, so the layout must declare
   * that class for the id.
   */
  @NonNull
  public final MultiPictureView multiLayout;

  @NonNull
  public final AppCompatTextView other;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final AppCompatTextView qiz;

  @NonNull
  public final RelativeLayout sub;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView wg;

  /**
   * Private; reached only from bind after all twelve lookups have returned non-null views.
   */
  private ActivityUserSugeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView app, @NonNull LinearLayout back, @NonNull AppCompatTextView child,
      @NonNull EditText edit, @NonNull RelativeLayout layout,
      @NonNull MultiPictureView multiLayout, @NonNull AppCompatTextView other,
      @NonNull AppCompatTextView phone, @NonNull AppCompatTextView qiz, @NonNull RelativeLayout sub,
      @NonNull TextView title, @NonNull AppCompatTextView wg) {
    this.rootView = rootView;
    this.app = app;
    this.back = back;
    this.child = child;
    this.edit = edit;
    this.layout_2 = layout;
    this.multiLayout = multiLayout;
    this.other = other;
    this.phone = phone;
    this.qiz = qiz;
    this.sub = sub;
    this.title = title;
    this.wg = wg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSugeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSugeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root instead of parent; a
    // non-null parent contributes only layout params.
    View root = inflater.inflate(R.layout.activity_user_suge, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSugeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.app;
      AppCompatTextView app = ViewBindings.findChildViewById(rootView, id);
      if (app == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.child;
      AppCompatTextView child = ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.multi_layout;
      MultiPictureView multiLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiLayout == null) {
        break missingId;
      }

      id = R.id.other;
      AppCompatTextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.qiz;
      AppCompatTextView qiz = ViewBindings.findChildViewById(rootView, id);
      if (qiz == null) {
        break missingId;
      }

      id = R.id.sub;
      RelativeLayout sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wg;
      AppCompatTextView wg = ViewBindings.findChildViewById(rootView, id);
      if (wg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all lookups
      // succeed.
      return new ActivityUserSugeBinding((ConstraintLayout) rootView, app, back, child, edit, layout,
          multiLayout, other, phone, qiz, sub, title, wg);
    }
    // id keeps the value from the failed lookup; getResourceName gives its full package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
