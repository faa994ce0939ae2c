/*
 * Gathers seven child views of the activity_aff_list_slide layout into final public fields, with a
 * SlideRecyclerView as its list. Both inflate overloads pass the freshly inflated root to bind,
 * and bind can also be called on a root inflated elsewhere. bind checks each id in sequence and
 * stops at the first missing view, so an instance exists only when all seven were found. getRoot
 * returns the same ConstraintLayout that bind was given.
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

import com.eltalor.recyc.ui.SlideRecyclerView;
import com.elridex.mm.R;

public final class ActivityAffListSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * Set from the view with id R.id.layout, not from an id spelled like the field.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout layoutMenu;

  @NonNull
  public final TextView menuTv;

  /**
   * bind's assignment casts the found view, so a different class at R.id.slideRecycler fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final SlideRecyclerView slideRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  private ActivityAffListSlideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layoutMenu, @NonNull TextView menuTv,
      @NonNull SlideRecyclerView slideRecycler, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.layout_2 = layout2;
    this.layoutMenu = layoutMenu;
    this.menuTv = menuTv;
    this.slideRecycler = slideRecycler;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAffListSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAffListSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view, so the addView call below is the only
    // place where the root joins parent.
    View root = inflater.inflate(R.layout.activity_aff_list_slide, parent, false);
    // With attachToParent true, a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAffListSlideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    missingId: {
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

      // A null result here, as for every lookup, jumps past the constructor straight to the throw.
      id = R.id.slideRecycler;
      SlideRecyclerView slideRecycler = ViewBindings.findChildViewById(rootView, id);
      if (slideRecycler == null) {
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

      // A layout whose top element is not a ConstraintLayout fails here with ClassCastException,
      // even when all of its children exist.
      return new ActivityAffListSlideBinding((ConstraintLayout) rootView, back, layout2, layoutMenu,
          menuTv, slideRecycler, swipeRefreshLayout, title);
    }
    // Resolves the saved id, for example the one for swipe_refresh_layout, to its
    // package-qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
