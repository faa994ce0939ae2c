/*
 * Wraps the inflated activity_user_photo layout, rooted at a ConstraintLayout, with typed
 * references to six of its child views. inflate creates the view tree and hands its root to bind,
 * which resolves each id in turn. bind constructs the binding only when all six views are present;
 * otherwise it throws naming the first absent id, so the public fields are never null once an
 * instance exists.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.recyc.ui.BaseRecyclerView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.elridex.mm.R;

public final class ActivityUserPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial albumShow;

  @NonNull
  public final LinearLayout back;

  /**
   * Taken from the view with id layout; the field name alone adds the _2 suffix.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final BaseRecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView vipShow;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ActivityUserPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial albumShow, @NonNull LinearLayout back,
      @NonNull RelativeLayout layout, @NonNull BaseRecyclerView recycler, @NonNull TextView title,
      @NonNull AppCompatTextView vipShow) {
    this.rootView = rootView;
    this.albumShow = albumShow;
    this.back = back;
    this.layout_2 = layout;
    this.recycler = recycler;
    this.title = title;
    this.vipShow = vipShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_user_photo, parent, false);
    // attachToParent true with a null parent fails at addView, so that combination needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserPhotoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.album_show;
      SwitchMaterial albumShow = ViewBindings.findChildViewById(rootView, id);
      if (albumShow == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recycler;
      BaseRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_show;
      AppCompatTextView vipShow = ViewBindings.findChildViewById(rootView, id);
      if (vipShow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails here with ClassCastException.
      return new ActivityUserPhotoBinding((ConstraintLayout) rootView, albumShow, back, layout,
          recycler, title, vipShow);
    }
    // id still holds the value of the lookup that broke out, and is resolved to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
