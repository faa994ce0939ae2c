/*
 * Binds the activity_dy_add layout, which has a text input, a MultiPictureView, several
 * RelativeLayout sections, text views and a back control. Either inflate method builds the tree
 * and calls bind. bind checks ten children in a set order and stops at the first one missing. When
 * all are present, it builds the holder with the root cast to ConstraintLayout. The fields are
 * public and final, so callers read them directly, but the holder never rebinds to another tree.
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

public final class ActivityDyAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final EditText edit;

  @NonNull
  public final RelativeLayout editLayout;

  /**
   * The field is named layout_2, but bind fills it from the view with id layout, through the local
   * variable layout2. The id does not match the field name.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout layoutMe;

  @NonNull
  public final MultiPictureView multiLayout;

  /**
   * This field is typed AppCompatTextView, while sub and title are plain TextView. The lookup
   * result is cast to AppCompatTextView, so a plain TextView at the id other fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView other;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  private ActivityDyAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
      @NonNull LinearLayout back, @NonNull EditText edit, @NonNull RelativeLayout editLayout,
      @NonNull RelativeLayout layout_2, @NonNull RelativeLayout layoutMe,
      @NonNull MultiPictureView multiLayout, @NonNull AppCompatTextView other,
      @NonNull TextView sub, @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.back = back;
    this.edit = edit;
    this.editLayout = editLayout;
    this.layout_2 = layout_2;
    this.layoutMe = layoutMe;
    this.multiLayout = multiLayout;
    this.other = other;
    this.sub = sub;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDyAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. That is the only combination in which a null parent is valid
    // for the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dy_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the holder is created even when the view is already
    // attached. A missing id then throws with the view left in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDyAddBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Ten lookups run in order. If agree and edit are both absent, id stops at R.id.agree, and
    // edit is never searched.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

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

      id = R.id.edit_layout;
      RelativeLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      // Looked up by the id layout. The result ends up in the field layout_2 through the
      // constructor's sixth argument.
      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_me;
      RelativeLayout layoutMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutMe == null) {
        break missingId;
      }

      // MultiPictureView comes from an outside view package. This class only finds it and leaves
      // all setup to the caller.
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

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments are positional. layout2 must stay sixth, between editLayout and layoutMe, to
      // land in layout_2. Two RelativeLayout arguments swapped here would still compile but bind
      // the wrong views.
      return new ActivityDyAddBinding((ConstraintLayout) rootView, agree, back, edit, editLayout,
          layout2, layoutMe, multiLayout, other, sub, title);
    }
    // id is valid here because every break happens right after it is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
