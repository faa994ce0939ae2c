/*
 * Binds the activity_bdmap layout, which holds a Baidu MapView together with a title bar, a back
 * control and marker views. The static inflate methods create the tree and send it through bind.
 * bind resolves eight children by id and returns a holder whose getRoot gives the top
 * ConstraintLayout. Unlike the layouts that have an activityBg field, this one does not expose the
 * root under a second name. The references never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.elridex.mm.R;

public final class ActivityBdmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final MapView bmapView;

  @NonNull
  public final RelativeLayout layoutMe;

  @NonNull
  public final ImageView mapMark;

  /**
   * This is declared as plain View, so any view class at map_point passes the lookup. Callers need
   * a cast to use widget-specific methods.
   */
  @NonNull
  public final View mapPoint;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleLayout;

  private ActivityBdmapBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull MapView bmapView, @NonNull RelativeLayout layoutMe, @NonNull ImageView mapMark,
      @NonNull View mapPoint, @NonNull TextView sub, @NonNull TextView title,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.bmapView = bmapView;
    this.layoutMe = layoutMe;
    this.mapMark = mapMark;
    this.mapPoint = mapPoint;
    this.sub = sub;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBdmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When a parent is given, the root's
   * layout attributes are resolved against it, even if it is not attached.
   */
  @NonNull
  public static ActivityBdmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bdmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBdmapBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // No cast happens before the lookups here. The ConstraintLayout cast runs only at the
    // constructor call, after all eight views are found. A wrong root type is reported only when
    // no id is missing.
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

      id = R.id.layout_me;
      RelativeLayout layoutMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutMe == null) {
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

      id = R.id.title_layout;
      // titleLayout is checked last. A layout missing both back and title_layout reports back,
      // because back is checked first.
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ActivityBdmapBinding((ConstraintLayout) rootView, back, bmapView, layoutMe,
          mapMark, mapPoint, sub, title, titleLayout);
    }
    // Reached only through a break, so id always holds the last id tried, which is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
