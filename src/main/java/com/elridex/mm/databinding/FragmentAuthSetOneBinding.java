/*
 * Wraps the fragment_auth_set_one layout, whose ConstraintLayout root also serves as activityBg.
 * It holds a RoundedImageView, a flag ImageView, a next text view, a CardView and a ProgressBar.
 * Both inflate overloads pass the inflated root to bind. bind takes the root by cast, then
 * searches for five children in a fixed order, and returns the binding only when all five exist.
 * Otherwise it throws with the missing id's name.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

public final class FragmentAuthSetOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a child; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  /**
   * Typed as RoundedImageView from com.eltalor.view.img. The lookup under auth_head is cast to
   * this type on assignment, so any other view there throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView authHead;

  @NonNull
  public final ImageView authHeadFlag;

  @NonNull
  public final TextView authNext;

  @NonNull
  public final CardView nameCard;

  @NonNull
  public final ProgressBar pgBarCreate;

  private FragmentAuthSetOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull RoundedImageView authHead,
      @NonNull ImageView authHeadFlag, @NonNull TextView authNext, @NonNull CardView nameCard,
      @NonNull ProgressBar pgBarCreate) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.authHead = authHead;
    this.authHeadFlag = authHeadFlag;
    this.authNext = authNext;
    this.nameCard = nameCard;
    this.pgBarCreate = pgBarCreate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSetOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthSetOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the addView below does it only when asked.
    View root = inflater.inflate(R.layout.fragment_auth_set_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthSetOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Obtained by a cast instead of a search, so a root that is not a ConstraintLayout throws
      // here before any child is checked.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      // Lookup order is auth_head, auth_head_flag, auth_next, name_card, pg_bar_create; the first
      // one that returns null is the one reported.
      id = R.id.auth_head;
      RoundedImageView authHead = ViewBindings.findChildViewById(rootView, id);
      if (authHead == null) {
        break missingId;
      }

      id = R.id.auth_head_flag;
      ImageView authHeadFlag = ViewBindings.findChildViewById(rootView, id);
      if (authHeadFlag == null) {
        break missingId;
      }

      id = R.id.auth_next;
      TextView authNext = ViewBindings.findChildViewById(rootView, id);
      if (authNext == null) {
        break missingId;
      }

      id = R.id.name_card;
      CardView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.pg_bar_create;
      ProgressBar pgBarCreate = ViewBindings.findChildViewById(rootView, id);
      if (pgBarCreate == null) {
        break missingId;
      }

      // The root argument and activityBg get the same view, both cast from rootView.
      return new FragmentAuthSetOneBinding((ConstraintLayout) rootView, activityBg, authHead,
          authHeadFlag, authNext, nameCard, pgBarCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break from the block above, with id set to the id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
