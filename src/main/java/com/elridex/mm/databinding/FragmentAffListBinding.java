/*
 * Wraps the fragment_aff_list layout, whose ConstraintLayout root also serves as activityBg, and
 * holds a SlideRecyclerView, a SwipeRefreshLayout and a title text. inflate passes the new root to
 * bind, which looks up the three children by id and throws with the name of the first one that is
 * missing. activityBg and getRoot() return the same view object.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.recyc.ui.SlideRecyclerView;
import com.elridex.mm.R;

public final class FragmentAffListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final SlideRecyclerView recyclerTalkMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  private FragmentAffListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull SlideRecyclerView recyclerTalkMain,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.activityBg = activityBg;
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
  public static FragmentAffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters, because attaching is done separately.
    View root = inflater.inflate(R.layout.fragment_aff_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by a cast rather than a search, so this step can't break out of the
      // block; a root of another type throws ClassCastException here.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      // Lookup order is recycler_talk_main, swipe_refresh_layout, then title; the error names the
      // first of these that is absent.
      id = R.id.recycler_talk_main;
      SlideRecyclerView recyclerTalkMain = ViewBindings.findChildViewById(rootView, id);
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

      // rootView is cast again for the root field, so the root field and activityBg both point at
      // one view.
      return new FragmentAffListBinding((ConstraintLayout) rootView, activityBg, recyclerTalkMain,
          swipeRefreshLayout, title);
    }
    // By this point id holds the failed lookup, because each check assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
