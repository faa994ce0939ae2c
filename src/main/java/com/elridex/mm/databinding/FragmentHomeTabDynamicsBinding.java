/*
 * Binds the fragment_home_tab_dynamics layout to typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up each required child by id in a fixed order and
 * either returns a binding that holds all of them or throws naming the first id it could not find.
 * The constructor is private and only copies references, so every instance comes from bind.
 * getRoot returns the same root object that layout_2 points to.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elridex.mm.R;

/**
 * Holds one reference per required view; every field is final and assigned once, so a binding
 * stays tied to the view tree it was built from.
 */
public final class FragmentHomeTabDynamicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressName;

  @NonNull
  public final RelativeLayout aff;

  @NonNull
  public final TextView affPromptContent;

  @NonNull
  public final TextView affPromptTitle;

  @NonNull
  public final TextView affTitle;

  @NonNull
  public final TextView flag;

  @NonNull
  public final ImageView hotUserOneFlag;

  /**
   * Not looked up by id: bind stores the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final RelativeLayout layoutMree;

  @NonNull
  public final ConstraintLayout layoutPop;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout moreLayout;

  @NonNull
  public final TextView ok;

  @NonNull
  public final ConstraintLayout one;

  @NonNull
  public final RelativeLayout pTwo;

  @NonNull
  public final ViewPager pagerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  /**
   * Arguments are taken as non-null without checks; bind guarantees this by breaking out on any
   * null lookup before it gets here.
   */
  private FragmentHomeTabDynamicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressName, @NonNull RelativeLayout aff,
      @NonNull TextView affPromptContent, @NonNull TextView affPromptTitle,
      @NonNull TextView affTitle, @NonNull TextView flag, @NonNull ImageView hotUserOneFlag,
      @NonNull ConstraintLayout layout2, @NonNull RelativeLayout layoutMree,
      @NonNull ConstraintLayout layoutPop, @NonNull View line, @NonNull RelativeLayout moreLayout,
      @NonNull TextView ok, @NonNull ConstraintLayout one, @NonNull RelativeLayout pTwo,
      @NonNull ViewPager pagerView, @NonNull TabLayout tabLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.aff = aff;
    this.affPromptContent = affPromptContent;
    this.affPromptTitle = affPromptTitle;
    this.affTitle = affTitle;
    this.flag = flag;
    this.hotUserOneFlag = hotUserOneFlag;
    this.layout_2 = layout2;
    this.layoutMree = layoutMree;
    this.layoutPop = layoutPop;
    this.line = line;
    this.moreLayout = moreLayout;
    this.ok = ok;
    this.one = one;
    this.pTwo = pTwo;
    this.pagerView = pagerView;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params; with
    // attach true, inflate would return the parent instead of the layout's root, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_home_tab_dynamics, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabDynamicsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed; views
    // are checked in this order, and none after the first missing one is looked up.
    missingId: {
      id = R.id.address_name;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but of another type throws ClassCastException here instead of breaking
      // out.
      AppCompatTextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.aff;
      RelativeLayout aff = ViewBindings.findChildViewById(rootView, id);
      if (aff == null) {
        break missingId;
      }

      id = R.id.aff_prompt_content;
      TextView affPromptContent = ViewBindings.findChildViewById(rootView, id);
      if (affPromptContent == null) {
        break missingId;
      }

      id = R.id.aff_prompt_title;
      TextView affPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (affPromptTitle == null) {
        break missingId;
      }

      id = R.id.affTitle;
      TextView affTitle = ViewBindings.findChildViewById(rootView, id);
      if (affTitle == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.hot_user_one_flag;
      ImageView hotUserOneFlag = ViewBindings.findChildViewById(rootView, id);
      if (hotUserOneFlag == null) {
        break missingId;
      }

      // There is no lookup here, only a cast of the root. A root that is not a ConstraintLayout
      // throws ClassCastException. id still holds R.id.hot_user_one_flag, but nothing reads it
      // unless a later lookup fails and reassigns it first.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.layout_mree;
      RelativeLayout layoutMree = ViewBindings.findChildViewById(rootView, id);
      if (layoutMree == null) {
        break missingId;
      }

      id = R.id.layoutPop;
      ConstraintLayout layoutPop = ViewBindings.findChildViewById(rootView, id);
      if (layoutPop == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.more_layout;
      RelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.one;
      ConstraintLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.p_two;
      RelativeLayout pTwo = ViewBindings.findChildViewById(rootView, id);
      if (pTwo == null) {
        break missingId;
      }

      id = R.id.pager_view;
      ViewPager pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeeded; the root is passed twice, as rootView and as
      // layout2.
      return new FragmentHomeTabDynamicsBinding((ConstraintLayout) rootView, addressName, aff,
          affPromptContent, affPromptTitle, affTitle, flag, hotUserOneFlag, layout2, layoutMree,
          layoutPop, line, moreLayout, ok, one, pTwo, pagerView, tabLayout, title);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry. For
    // example, if every view up to aff_prompt_title is found but affTitle is not, the message ends
    // in id/affTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
