/*
 * Wraps the inflated R.layout.city_head_top layout with a ConstraintLayout root and exposes three
 * text views plus the root. Inflate passes the tree to bind, which casts the root first and then
 * looks up three children in order. Bind throws on the first child missing and otherwise builds
 * the binding once. The activityBg field is the root itself.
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

public final class CityHeadTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, assigned by casting rootView in bind.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final TextView cityOne;

  @NonNull
  public final TextView cityThree;

  @NonNull
  public final TextView cityTwo;

  private CityHeadTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull TextView cityOne,
      @NonNull TextView cityThree, @NonNull TextView cityTwo) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.cityOne = cityOne;
    this.cityThree = cityThree;
    this.cityTwo = cityTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityHeadTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityHeadTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the item root. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.city_head_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityHeadTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each lookup stores its id first, so a break leaves the missing child's id in id.
    missingId: {
      // The cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException even if every id is also missing.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      id = R.id.city_one;
      TextView cityOne = ViewBindings.findChildViewById(rootView, id);
      if (cityOne == null) {
        break missingId;
      }

      id = R.id.city_three;
      TextView cityThree = ViewBindings.findChildViewById(rootView, id);
      if (cityThree == null) {
        break missingId;
      }

      id = R.id.city_two;
      TextView cityTwo = ViewBindings.findChildViewById(rootView, id);
      if (cityTwo == null) {
        break missingId;
      }

      return new CityHeadTopBinding((ConstraintLayout) rootView, activityBg, cityOne, cityThree,
          cityTwo);
    }
    // Names the first missing id in lookup order. Since city_three is checked before city_two, it
    // is reported when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
