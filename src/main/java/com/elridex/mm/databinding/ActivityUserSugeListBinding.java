/*
 * Gives typed, non-null access to eight child views of the activity_user_suge_list layout, whose
 * root is a ConstraintLayout. inflate produces the view tree and passes its root to bind, which
 * can also be called on a root inflated elsewhere. bind looks each id up in order and builds the
 * binding only when every view is present; otherwise it throws naming the first missing id.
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

import com.eltalor.recyc.ui.FullHeightRecyclerView;
import com.eltalor.view.mult.MultiPictureView;
import com.elridex.mm.R;

public final class ActivityUserSugeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final EditText edit;

  /**
   * Filled from the view with id layout; only the field name adds _2.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final MultiPictureView multiLayout;

  @NonNull
  public final AppCompatTextView other;

  /**
   * Holds the view with id recycler, which must be a FullHeightRecyclerView for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final FullHeightRecyclerView recycler;

  @NonNull
  public final RelativeLayout sub;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only after all eight views were found.
   */
  private ActivityUserSugeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull EditText edit, @NonNull RelativeLayout layout,
      @NonNull MultiPictureView multiLayout, @NonNull AppCompatTextView other,
      @NonNull FullHeightRecyclerView recycler, @NonNull RelativeLayout sub,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.edit = edit;
    this.layout_2 = layout;
    this.multiLayout = multiLayout;
    this.other = other;
    this.recycler = recycler;
    this.sub = sub;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSugeListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSugeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root rather than parent; attaching is
    // done below.
    View root = inflater.inflate(R.layout.activity_user_suge_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSugeListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.recycler;
      FullHeightRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      // A root of any type other than ConstraintLayout fails here with ClassCastException.
      return new ActivityUserSugeListBinding((ConstraintLayout) rootView, back, edit, layout,
          multiLayout, other, recycler, sub, title);
    }
    // id still holds the failed lookup's value and is turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
