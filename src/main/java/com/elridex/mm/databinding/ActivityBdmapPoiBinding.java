/*
 * Binds the activity_bdmap_poi layout: a map view with marker views, a ClearEditText input and a
 * RecyclerView, beside a title bar and a back control. inflate creates the tree, and bind resolves
 * eight children by id in a fixed order. It creates the holder only when every one is present.
 * Field values never change after construction, so each holder stays tied to the tree it was bound
 * from. Inflating again gives a new tree and a new holder.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.eltalor.view.ClearEditText;
import com.elridex.mm.R;

public final class ActivityBdmapPoiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final ClearEditText clearEt;

  @NonNull
  public final ImageView mapMark;

  @NonNull
  public final View mapPoint;

  /**
   * This class holds only the RecyclerView reference. It sets no adapter and no layout manager, so
   * the caller has to provide both.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityBdmapPoiBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull MapView bmapView, @NonNull ClearEditText clearEt, @NonNull ImageView mapMark,
      @NonNull View mapPoint, @NonNull RecyclerView recycler, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.bmapView = bmapView;
    this.clearEt = clearEt;
    this.mapMark = mapMark;
    this.mapPoint = mapPoint;
    this.recycler = recycler;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root comes back unattached, and its layout
   * attributes are not resolved against any parent.
   */
  @NonNull
  public static ActivityBdmapPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBdmapPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through here. The view is added below with addView, which keeps
    // the params computed from parent.
    View root = inflater.inflate(R.layout.activity_bdmap_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBdmapPoiBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // If clearEt were missing, back and bmapView would already be found, id would equal
    // R.id.clearEt at the break, and the message would name clearEt.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bmapView;
      MapView bmapView = ViewBindings.findChildViewById(rootView, id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.clearEt;
      // ClearEditText comes from an outside view package. The lookup result is cast to that type,
      // so a different widget at this id fails with ClassCastException.
      ClearEditText clearEt = ViewBindings.findChildViewById(rootView, id);
      if (clearEt == null) {
        break missingId;
      }

      id = R.id.map_mark;
      ImageView mapMark = ViewBindings.findChildViewById(rootView, id);
      if (mapMark == null) {
        break missingId;
      }

      id = R.id.map_point;
      View mapPoint = ViewBindings.findChildViewById(rootView, id);
      if (mapPoint == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityBdmapPoiBinding((ConstraintLayout) rootView, back, bmapView, clearEt,
          mapMark, mapPoint, recycler, title, titleLayout);
    }
    // The lookup of the resource name uses the root's Resources, so the message is built from the
    // same resources the layout came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
