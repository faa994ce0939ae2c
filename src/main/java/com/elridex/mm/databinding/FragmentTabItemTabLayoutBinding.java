/*
 * Binds the fragment_tab_item_tab_layout layout to typed references. Its ConstraintLayout root is
 * stored both as rootView and as layout_2. Four children are looked up by id: an
 * AppCompatTextView, a RelativeLayout, a ViewPager and a TabLayout. bind returns a binding only
 * when all of them are present; otherwise it throws an exception naming the first missing id.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elridex.mm.R;

public final class FragmentTabItemTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressName;

  @NonNull
  public final RelativeLayout addressNameLayout;

  /**
   * Not looked up by id: bind stores the root itself here, so this is the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final ViewPager pagerView;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentTabItemTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressName, @NonNull RelativeLayout addressNameLayout,
      @NonNull ConstraintLayout layout2, @NonNull ViewPager pagerView,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.addressNameLayout = addressNameLayout;
    this.layout_2 = layout2;
    this.pagerView = pagerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabItemTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that inflate returns this layout's root for bind; the parent only
    // supplies layout params, and addView below attaches it, requiring a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tab_item_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabItemTabLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This layout uses R.id.addressName, a separate id from the R.id.address_name that the home
      // tab dynamics binding looks up.
      id = R.id.addressName;
      AppCompatTextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.address_name_layout;
      RelativeLayout addressNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressNameLayout == null) {
        break missingId;
      }

      // There is no lookup here, only a cast of the root, so id keeps R.id.address_name_layout
      // until the next lookup reassigns it. A root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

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

      // Reached only after all four lookups succeed; the root is passed twice, as rootView and as
      // layout2.
      return new FragmentTabItemTabLayoutBinding((ConstraintLayout) rootView, addressName,
          addressNameLayout, layout2, pagerView, tabLayout);
    }
    // For example, if addressName and address_name_layout are found but pager_view is not, the
    // message ends in id/pager_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
