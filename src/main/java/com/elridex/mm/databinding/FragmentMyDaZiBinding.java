/*
 * Binds the fragment_my_da_zi layout. Its ConstraintLayout root serves both as rootView and as
 * activityBg. The root must contain two required children: a BaseRecyclerView and a
 * SwipeRefreshLayout. inflate builds the tree and bind either wraps those views or throws naming
 * the missing id.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.recyc.ui.BaseRecyclerView;
import com.elridex.mm.R;

public final class FragmentMyDaZiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a looked-up child: bind stores the root itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final BaseRecyclerView recyclerTalkMain;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentMyDaZiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull BaseRecyclerView recyclerTalkMain,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.recyclerTalkMain = recyclerTalkMain;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDaZiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDaZiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns this layout's root; the parent only supplies
    // layout params until addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_da_zi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDaZiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any id is assigned, so it can never lead to a break; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      // From here on, id is set before each lookup, so a failed lookup leaves it naming the
      // missing view.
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

      // Reached only when both lookups found views; the root appears twice, as rootView and as
      // activityBg.
      return new FragmentMyDaZiBinding((ConstraintLayout) rootView, activityBg, recyclerTalkMain,
          swipeRefreshLayout);
    }
    // For example, if recycler_talk_main is present but swipe_refresh_layout is not, the message
    // ends in id/swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
