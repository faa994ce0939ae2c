/*
 * Gives typed access to the three children of the fragment_home_dz layout under a ConstraintLayout
 * root: a DragFloatActionButton, a BaseRecyclerView and a SwipeRefreshLayout. inflate creates the
 * view and passes it to bind. bind looks up each child by id and throws a NullPointerException
 * naming the first id not found, so all three fields are non-null on a built instance. It looks up
 * the same ids as FragmentHomeDyBinding but inflates a different layout resource.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.view.img.DragFloatActionButton;
import com.elridex.mm.R;

public final class FragmentHomeDzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragFloatActionButton dragButton;

  @NonNull
  public final BaseRecyclerView recyclerTalkMain;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHomeDzBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragFloatActionButton dragButton, @NonNull BaseRecyclerView recyclerTalkMain,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.dragButton = dragButton;
    this.recyclerTalkMain = recyclerTalkMain;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDzBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied as LayoutParams, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent serves only for LayoutParams, and addView attaches when
    // asked, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_home_dz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDzBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    // Lookups run drag_button, recycler_talk_main, swipe_refresh_layout. If both the list and the
    // refresh layout are absent, the error names recycler_talk_main.
    missingId: {
      id = R.id.drag_button;
      DragFloatActionButton dragButton = ViewBindings.findChildViewById(rootView, id);
      if (dragButton == null) {
        break missingId;
      }

      id = R.id.recycler_talk_main;
      BaseRecyclerView recyclerTalkMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTalkMain == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after all children
      // were found.
      return new FragmentHomeDzBinding((ConstraintLayout) rootView, dragButton, recyclerTalkMain,
          swipeRefreshLayout);
    }
    // id holds the id of the lookup that failed. For example, a missing swipe_refresh_layout gives
    // a message ending in package:id/swipe_refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
