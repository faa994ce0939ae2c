/*
 * Binds the activity_map_choice_city layout: inflate creates the tree and bind gathers its views
 * into final fields. The root ConstraintLayout is stored both as rootView and as activityBg
 * without a lookup. Seven child views, including the ClearEditText and IndexListView, are then
 * found by id in a fixed order. If any is missing, no binding is made, and the
 * NullPointerException names the first one that was absent.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.indexableList.IndexListView;
import com.eltalor.view.ClearEditText;
import com.elridex.mm.R;

public final class ActivityMapChoiceCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root itself, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final LinearLayout back;

  /**
   * The layout element with id clear_et must be a ClearEditText or a subclass, or the typed
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ClearEditText clearEt;

  @NonNull
  public final IndexListView listView;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final TextView locationTitleCur;

  @NonNull
  public final TextView scanQg;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which passes the root view twice, once as rootView
   * and once as activityBg.
   */
  private ActivityMapChoiceCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull LinearLayout back,
      @NonNull ClearEditText clearEt, @NonNull IndexListView listView,
      @NonNull ImageView locationImg, @NonNull TextView locationTitleCur, @NonNull TextView scanQg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.back = back;
    this.clearEt = clearEt;
    this.listView = listView;
    this.locationImg = locationImg;
    this.locationTitleCur = locationTitleCur;
    this.scanQg = scanQg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapChoiceCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapChoiceCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with false keeps layout params from that container without
    // attaching, and the flag below decides attachment; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_map_choice_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapChoiceCityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A root of another type throws a ClassCastException here, before any child lookup takes
      // place.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      // With several ids absent, only the first in this order is reported; for example, if both
      // list_view and title are missing, the message names list_view.
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.clear_et;
      ClearEditText clearEt = ViewBindings.findChildViewById(rootView, id);
      if (clearEt == null) {
        break missingId;
      }

      id = R.id.list_view;
      IndexListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = ViewBindings.findChildViewById(rootView, id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.location_title_cur;
      TextView locationTitleCur = ViewBindings.findChildViewById(rootView, id);
      if (locationTitleCur == null) {
        break missingId;
      }

      id = R.id.scan_qg;
      TextView scanQg = ViewBindings.findChildViewById(rootView, id);
      if (scanQg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Repeats the cast that set activityBg, so it cannot fail at this point.
      return new ActivityMapChoiceCityBinding((ConstraintLayout) rootView, activityBg, back,
          clearEt, listView, locationImg, locationTitleCur, scanQg, title);
    }
    // id is whatever the last assignment set before the break, turned into the package:id/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
