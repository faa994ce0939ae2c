/*
 * Binds the views of the activity_aff_list layout into typed final fields so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, and bind can also take a root that
 * was inflated elsewhere. bind resolves seven child views by id in a fixed order. It builds the
 * instance only when every one of them is found, and otherwise throws, naming the first id that
 * was absent. The root must be a ConstraintLayout, because bind casts it to that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.recyc.ui.BaseRecyclerView;
import com.elridex.mm.R;

public final class ActivityAffListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * Filled from the view whose id is R.id.layout, so the id and the field name differ and no id
   * matches the field's spelling.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout layoutMenu;

  @NonNull
  public final TextView menuTv;

  /**
   * The lookup is an unchecked generic call, so if the element under recycler_talk_main is not a
   * BaseRecyclerView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaseRecyclerView recyclerTalkMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  private ActivityAffListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull RelativeLayout layout2, @NonNull RelativeLayout layoutMenu,
      @NonNull TextView menuTv, @NonNull BaseRecyclerView recyclerTalkMain,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.layout_2 = layout2;
    this.layoutMenu = layoutMenu;
    this.menuTv = menuTv;
    this.recyclerTalkMain = recyclerTalkMain;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAffListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root element have no container to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view; a non-null parent only supplies layout
    // params here, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.activity_aff_list, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAffListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    missingId: {
      // Lookups run in field order, so when both back and title are absent the exception reports
      // back.
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      RelativeLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.menu_tv;
      TextView menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      id = R.id.recycler_talk_main;
      BaseRecyclerView recyclerTalkMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTalkMain == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityAffListBinding((ConstraintLayout) rootView, back, layout2, layoutMenu,
          menuTv, recyclerTalkMain, swipeRefreshLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
