/*
 * Wraps the fragment_aff_list_new layout in the same shape as the fragment_aff_list binding. Its
 * ConstraintLayout root doubles as activityBg, with a SlideRecyclerView, a SwipeRefreshLayout and
 * a title text. inflate passes the root to bind, which resolves the three children by id and
 * builds the object only when all of them exist. Otherwise it throws with the first missing id's
 * name.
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

public final class FragmentAffListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root itself, so writing to it changes the same view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final SlideRecyclerView recyclerTalkMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  private FragmentAffListNewBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAffListNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only fragment_aff_list_new is inflated here, even though the ids match those of
    // fragment_aff_list.
    View root = inflater.inflate(R.layout.fragment_aff_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffListNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of found, so an inflated root that is not a ConstraintLayout
      // fails here before any child lookup.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      // Children are checked in this order; if, say, only title is missing, the first two pass and
      // the error names title.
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

      // Both the root argument and activityBg get the same cast rootView.
      return new FragmentAffListNewBinding((ConstraintLayout) rootView, activityBg,
          recyclerTalkMain, swipeRefreshLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The labeled block is left only by this throw or by the return above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
