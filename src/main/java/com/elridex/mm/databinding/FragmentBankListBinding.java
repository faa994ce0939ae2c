/*
 * Gives typed access to the two children of the fragment_bank_list layout, a BaseRecyclerView and
 * a RelativeLayout, under a ConstraintLayout root. inflate creates the view and passes it to bind.
 * bind looks up both children by id and throws a NullPointerException naming the first id not
 * found, so a built instance never holds null fields.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.recyc.ui.BaseRecyclerView;
import com.elridex.mm.R;

public final class FragmentBankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseRecyclerView recycler;

  @NonNull
  public final RelativeLayout sub;

  private FragmentBankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseRecyclerView recycler, @NonNull RelativeLayout sub) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.sub = sub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. parent is used for LayoutParams, and addView attaches
    // afterwards when asked, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankListBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recycler;
      BaseRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sub;
      RelativeLayout sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws a ClassCastException, after
      // both children were found.
      return new FragmentBankListBinding((ConstraintLayout) rootView, recycler, sub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
