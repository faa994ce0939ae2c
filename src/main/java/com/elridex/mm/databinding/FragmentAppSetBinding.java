/*
 * Wraps the fragment_app_set layout, a ConstraintLayout root holding nine AppCompatTextView
 * children, in one object with a final field for each. Both inflate overloads inflate the layout
 * and pass the root to bind. bind searches for the nine ids one after another and builds the
 * binding only if all nine turn up. Otherwise it throws, naming the id it was looking for when a
 * search came back null. getRoot returns the view that bind was given.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class FragmentAppSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id agreeUser; field names here are camelCase whatever the id's own form, so the
   * field name alone doesn't give the id.
   */
  @NonNull
  public final AppCompatTextView agreeUser;

  @NonNull
  public final AppCompatTextView appSetAccountDis;

  @NonNull
  public final AppCompatTextView appSetAccountOut;

  @NonNull
  public final AppCompatTextView appSetAgree;

  @NonNull
  public final AppCompatTextView appSetPhone;

  @NonNull
  public final AppCompatTextView appSetVer;

  @NonNull
  public final AppCompatTextView bug;

  @NonNull
  public final AppCompatTextView bugShow;

  @NonNull
  public final AppCompatTextView offSet;

  /**
   * Takes the root plus nine text views and stores them unchanged; it is private, so only bind can
   * call it.
   */
  private FragmentAppSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView agreeUser, @NonNull AppCompatTextView appSetAccountDis,
      @NonNull AppCompatTextView appSetAccountOut, @NonNull AppCompatTextView appSetAgree,
      @NonNull AppCompatTextView appSetPhone, @NonNull AppCompatTextView appSetVer,
      @NonNull AppCompatTextView bug, @NonNull AppCompatTextView bugShow,
      @NonNull AppCompatTextView offSet) {
    this.rootView = rootView;
    this.agreeUser = agreeUser;
    this.appSetAccountDis = appSetAccountDis;
    this.appSetAccountOut = appSetAccountOut;
    this.appSetAgree = appSetAgree;
    this.appSetPhone = appSetPhone;
    this.appSetVer = appSetVer;
    this.bug = bug;
    this.bugShow = bugShow;
    this.offSet = offSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; when attachToParent is true, the addView below does that.
    View root = inflater.inflate(R.layout.fragment_app_set, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSetBinding bind(@NonNull View rootView) {
    int id;
    // Any of the nine lookups can break here; execution then skips the return and reaches the
    // throw.
    missingId: {
      id = R.id.agreeUser;
      AppCompatTextView agreeUser = ViewBindings.findChildViewById(rootView, id);
      if (agreeUser == null) {
        break missingId;
      }

      // This id is snake_case, while its neighbours such as appSetAccountOut are camelCase; both
      // forms map to camelCase fields.
      id = R.id.app_set_account_dis;
      AppCompatTextView appSetAccountDis = ViewBindings.findChildViewById(rootView, id);
      if (appSetAccountDis == null) {
        break missingId;
      }

      id = R.id.appSetAccountOut;
      AppCompatTextView appSetAccountOut = ViewBindings.findChildViewById(rootView, id);
      if (appSetAccountOut == null) {
        break missingId;
      }

      // Another snake_case id, app_set_agree, bound to the camelCase field appSetAgree.
      id = R.id.app_set_agree;
      AppCompatTextView appSetAgree = ViewBindings.findChildViewById(rootView, id);
      if (appSetAgree == null) {
        break missingId;
      }

      id = R.id.appSetPhone;
      AppCompatTextView appSetPhone = ViewBindings.findChildViewById(rootView, id);
      if (appSetPhone == null) {
        break missingId;
      }

      id = R.id.appSetVer;
      AppCompatTextView appSetVer = ViewBindings.findChildViewById(rootView, id);
      if (appSetVer == null) {
        break missingId;
      }

      id = R.id.bug;
      AppCompatTextView bug = ViewBindings.findChildViewById(rootView, id);
      if (bug == null) {
        break missingId;
      }

      id = R.id.bugShow;
      AppCompatTextView bugShow = ViewBindings.findChildViewById(rootView, id);
      if (bugShow == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all nine were found.
      id = R.id.offSet;
      AppCompatTextView offSet = ViewBindings.findChildViewById(rootView, id);
      if (offSet == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new FragmentAppSetBinding((ConstraintLayout) rootView, agreeUser,
          appSetAccountDis, appSetAccountOut, appSetAgree, appSetPhone, appSetVer, bug, bugShow,
          offSet);
    }
    // getResourceName returns the full package:type/entry form, e.g. com.elridex.mm:id/bugShow.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from the line above, so a missing bugShow reports that
    // name instead of a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
