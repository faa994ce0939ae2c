/*
 * Binds the activity_auth_main layout, whose root ConstraintLayout is held twice: privately as
 * rootView and publicly as activityBg, both the same object. The inflate overloads inflate the
 * layout detached, optionally add the root to a parent, and hand it to bind. bind casts the root
 * first, then looks up five child views in order and throws naming the first one missing. On
 * success it builds the binding from the root and those views.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class ActivityAuthMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind assigns the root itself here, so activityBg and getRoot() are the
   * same object for every instance.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final TextView authPeopleIn;

  @NonNull
  public final TextView authRealIn;

  @NonNull
  public final LinearLayout back;

  /**
   * Found under name_card; bind's assignment fails with ClassCastException if that element is not
   * a CardView.
   */
  @NonNull
  public final CardView nameCard;

  @NonNull
  public final CardView nameIcNum;

  @NonNull
  public final TextView title;

  private ActivityAuthMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull TextView authPeopleIn,
      @NonNull TextView authRealIn, @NonNull LinearLayout back, @NonNull CardView nameCard,
      @NonNull CardView nameIcNum, @NonNull TextView title) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.authPeopleIn = authPeopleIn;
    this.authRealIn = authRealIn;
    this.back = back;
    this.nameCard = nameCard;
    this.nameIcNum = nameIcNum;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_auth_main, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // and never reaches the missing-id path, and activityBg, being the root, can never be
      // missing.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      // First of five lookups; if auth_people_in and title were both absent, the message would
      // name auth_people_in.
      id = R.id.auth_people_in;
      TextView authPeopleIn = ViewBindings.findChildViewById(rootView, id);
      if (authPeopleIn == null) {
        break missingId;
      }

      id = R.id.auth_real_in;
      TextView authRealIn = ViewBindings.findChildViewById(rootView, id);
      if (authRealIn == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.name_card;
      CardView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.name_ic_num;
      CardView nameIcNum = ViewBindings.findChildViewById(rootView, id);
      if (nameIcNum == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityAuthMainBinding((ConstraintLayout) rootView, activityBg, authPeopleIn,
          authRealIn, back, nameCard, nameIcNum, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
