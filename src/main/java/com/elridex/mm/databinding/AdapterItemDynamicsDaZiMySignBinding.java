/*
 * Binds the views of one list-item layout so callers get typed references without repeated
 * lookups. inflate builds the view tree and passes it to bind, which finds each required child by
 * id in a fixed order. bind then either returns an instance holding all of them or throws, naming
 * the first id it could not find.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

public final class AdapterItemDynamicsDaZiMySignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout flagLayout;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSub;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * present.
   */
  private AdapterItemDynamicsDaZiMySignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull LinearLayout flagLayout,
      @NonNull RoundedImageView head, @NonNull ConstraintLayout layout2,
      @NonNull ConstraintLayout nameLayout, @NonNull TextView title, @NonNull TextView titleSub) {
    this.rootView = rootView;
    this.content = content;
    this.flagLayout = flagLayout;
    this.head = head;
    this.layout_2 = layout2;
    this.nameLayout = nameLayout;
    this.title = title;
    this.titleSub = titleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDynamicsDaZiMySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDynamicsDaZiMySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent still supplies layout params during inflation; the
    // root is added by hand afterwards only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_dynamics_da_zi_my_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDynamicsDaZiMySignBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view, and later ids are never checked. For example, if content is found but flag_layout is
    // not, the message names flag_layout.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flag_layout;
      LinearLayout flagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // layout_2 is the root itself rather than a looked-up child, so this step cannot break out;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleSub;
      TextView titleSub = ViewBindings.findChildViewById(rootView, id);
      if (titleSub == null) {
        break missingId;
      }

      return new AdapterItemDynamicsDaZiMySignBinding((ConstraintLayout) rootView, content,
          flagLayout, head, layout2, nameLayout, title, titleSub);
    }
    // Reached only through a break; getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
