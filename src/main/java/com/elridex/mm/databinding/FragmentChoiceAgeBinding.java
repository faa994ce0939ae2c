/*
 * Holds typed references to the children of the fragment_choice_age layout, among them a
 * CustomDatePickerView, a ProgressBar and several TextViews, under a RelativeLayout root. inflate
 * creates the tree and hands it to bind. bind searches for eight children by id and stops at the
 * first absent one with a NullPointerException naming it, so every field of a built instance is
 * non-null. The fields are public and final, so callers read the views directly.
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

import com.eltalor.view.picker.CustomDatePickerView;
import com.elridex.mm.R;

public final class FragmentChoiceAgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final CustomDatePickerView datePicker;

  @NonNull
  public final TextView flagOne;

  @NonNull
  public final RelativeLayout flagTwo;

  /**
   * Bound to the view whose id is layout, not to an id matching this field's name.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final ProgressBar pgBarCreate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCreateNext;

  private FragmentChoiceAgeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout back,
      @NonNull CustomDatePickerView datePicker, @NonNull TextView flagOne,
      @NonNull RelativeLayout flagTwo, @NonNull RelativeLayout layout2,
      @NonNull ProgressBar pgBarCreate, @NonNull TextView title, @NonNull TextView tvCreateNext) {
    this.rootView = rootView;
    this.back = back;
    this.datePicker = datePicker;
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
    this.layout_2 = layout2;
    this.pgBarCreate = pgBarCreate;
    this.title = title;
    this.tvCreateNext = tvCreateNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoiceAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root's layout_ attributes unused and the view
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoiceAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent serves only for LayoutParams, and addView attaches when
    // asked, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_choice_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoiceAgeBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date_picker;
      CustomDatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.flag_one;
      TextView flagOne = ViewBindings.findChildViewById(rootView, id);
      if (flagOne == null) {
        break missingId;
      }

      id = R.id.flag_two;
      RelativeLayout flagTwo = ViewBindings.findChildViewById(rootView, id);
      if (flagTwo == null) {
        break missingId;
      }

      // The id here is R.id.layout, so an error from this step names layout, not layout_2.
      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.pg_bar_create;
      ProgressBar pgBarCreate = ViewBindings.findChildViewById(rootView, id);
      if (pgBarCreate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_create_next;
      TextView tvCreateNext = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateNext == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eight children were found, and a
      // different root type throws a ClassCastException here.
      return new FragmentChoiceAgeBinding((RelativeLayout) rootView, back, datePicker, flagOne,
          flagTwo, layout2, pgBarCreate, title, tvCreateNext);
    }
    // If back is found but date_picker is absent, id holds R.id.date_picker at the break, and the
    // message ends with its package:id/date_picker resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
