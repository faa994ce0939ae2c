/*
 * Binds the search-screen layout to typed fields: a RelativeLayout root holding an AutoHintLayout,
 * an EditText, four image views, three LinearLayouts, a FrameLayout, three RecyclerViews, a nested
 * RelativeLayout, a NestedScrollView and four TextViews. The one-argument inflate passes a null
 * parent to the three-argument one, which inflates the layout and passes the root to bind. bind
 * checks nineteen child ids in a fixed order and only when every one is found passes them, with
 * the root, to the private constructor. The first missing id aborts binding with a
 * NullPointerException that names it, and the fields never change after construction.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.hintlayout.AutoHintLayout;
import com.elridex.mm.R;

public final class HotSearchMainBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to RelativeLayout only after all child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoHintLayout autoSearchLayoutHotMain;

  @NonNull
  public final EditText editSearchHotMain;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBackHotMain;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRecommendToggle;

  @NonNull
  public final LinearLayout linearRecommendbar1;

  @NonNull
  public final LinearLayout linearRecommendbar2;

  @NonNull
  public final LinearLayout linearShowRecommend;

  @NonNull
  public final FrameLayout mainFl;

  @NonNull
  public final RecyclerView rvRecommendBar1;

  @NonNull
  public final RecyclerView rvRecommendBar2;

  @NonNull
  public final RecyclerView rvRecommendBarHistory;

  /**
   * A child found by its own id, search_hot_main, and so a separate view from rootView even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout searchHotMain;

  @NonNull
  public final NestedScrollView searchScrollview;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvSearchHotMain;

  @NonNull
  public final TextView tvShowRecommend;

  /**
   * Called only from bind, after all nineteen lookups returned non-null, so no field here can be
   * null.
   */
  private HotSearchMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoHintLayout autoSearchLayoutHotMain, @NonNull EditText editSearchHotMain,
      @NonNull ImageView ivArrow, @NonNull AppCompatImageView ivBackHotMain,
      @NonNull ImageView ivDelete, @NonNull ImageView ivRecommendToggle,
      @NonNull LinearLayout linearRecommendbar1, @NonNull LinearLayout linearRecommendbar2,
      @NonNull LinearLayout linearShowRecommend, @NonNull FrameLayout mainFl,
      @NonNull RecyclerView rvRecommendBar1, @NonNull RecyclerView rvRecommendBar2,
      @NonNull RecyclerView rvRecommendBarHistory, @NonNull RelativeLayout searchHotMain,
      @NonNull NestedScrollView searchScrollview, @NonNull TextView tvFinish,
      @NonNull TextView tvHistory, @NonNull TextView tvSearchHotMain,
      @NonNull TextView tvShowRecommend) {
    this.rootView = rootView;
    this.autoSearchLayoutHotMain = autoSearchLayoutHotMain;
    this.editSearchHotMain = editSearchHotMain;
    this.ivArrow = ivArrow;
    this.ivBackHotMain = ivBackHotMain;
    this.ivDelete = ivDelete;
    this.ivRecommendToggle = ivRecommendToggle;
    this.linearRecommendbar1 = linearRecommendbar1;
    this.linearRecommendbar2 = linearRecommendbar2;
    this.linearShowRecommend = linearShowRecommend;
    this.mainFl = mainFl;
    this.rvRecommendBar1 = rvRecommendBar1;
    this.rvRecommendBar2 = rvRecommendBar2;
    this.rvRecommendBarHistory = rvRecommendBarHistory;
    this.searchHotMain = searchHotMain;
    this.searchScrollview = searchScrollview;
    this.tvFinish = tvFinish;
    this.tvHistory = tvHistory;
    this.tvSearchHotMain = tvSearchHotMain;
    this.tvShowRecommend = tvShowRecommend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; addView below attaches the
    // root, and a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.hot_search_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotSearchMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each lookup first stores its id, and the first null breaks out of this block with that id
    // left in place; e.g. if main_fl is absent, the nine ids after it are never looked up and the
    // message names main_fl.
    missingId: {
      // The lookup searches the whole subtree under the root, so this view and the others may be
      // nested at any depth below it.
      id = R.id.auto_search_layout_hot_main;
      AutoHintLayout autoSearchLayoutHotMain = ViewBindings.findChildViewById(rootView, id);
      if (autoSearchLayoutHotMain == null) {
        break missingId;
      }

      id = R.id.edit_search_hot_main;
      EditText editSearchHotMain = ViewBindings.findChildViewById(rootView, id);
      if (editSearchHotMain == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back_hot_main;
      AppCompatImageView ivBackHotMain = ViewBindings.findChildViewById(rootView, id);
      if (ivBackHotMain == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_recommend_toggle;
      ImageView ivRecommendToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendToggle == null) {
        break missingId;
      }

      id = R.id.linear_recommendbar1;
      LinearLayout linearRecommendbar1 = ViewBindings.findChildViewById(rootView, id);
      if (linearRecommendbar1 == null) {
        break missingId;
      }

      id = R.id.linear_recommendbar2;
      LinearLayout linearRecommendbar2 = ViewBindings.findChildViewById(rootView, id);
      if (linearRecommendbar2 == null) {
        break missingId;
      }

      id = R.id.linear_show_recommend;
      LinearLayout linearShowRecommend = ViewBindings.findChildViewById(rootView, id);
      if (linearShowRecommend == null) {
        break missingId;
      }

      id = R.id.main_fl;
      FrameLayout mainFl = ViewBindings.findChildViewById(rootView, id);
      if (mainFl == null) {
        break missingId;
      }

      // The three RecyclerViews are looked up by separate ids and are all required, so losing any
      // one of them from the layout aborts bind.
      id = R.id.rv_recommend_bar_1;
      RecyclerView rvRecommendBar1 = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendBar1 == null) {
        break missingId;
      }

      id = R.id.rv_recommend_bar_2;
      RecyclerView rvRecommendBar2 = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendBar2 == null) {
        break missingId;
      }

      id = R.id.rv_recommend_bar_history;
      RecyclerView rvRecommendBarHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendBarHistory == null) {
        break missingId;
      }

      // This lookup searches below the root, so it finds a descendant with id search_hot_main
      // rather than returning the root itself.
      id = R.id.search_hot_main;
      RelativeLayout searchHotMain = ViewBindings.findChildViewById(rootView, id);
      if (searchHotMain == null) {
        break missingId;
      }

      id = R.id.search_scrollview;
      NestedScrollView searchScrollview = ViewBindings.findChildViewById(rootView, id);
      if (searchScrollview == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_hot_main;
      TextView tvSearchHotMain = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHotMain == null) {
        break missingId;
      }

      id = R.id.tv_show_recommend;
      TextView tvShowRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRecommend == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so a root of another type fails here
      // with a ClassCastException, not the missing-view message.
      return new HotSearchMainBinding((RelativeLayout) rootView, autoSearchLayoutHotMain,
          editSearchHotMain, ivArrow, ivBackHotMain, ivDelete, ivRecommendToggle,
          linearRecommendbar1, linearRecommendbar2, linearShowRecommend, mainFl, rvRecommendBar1,
          rvRecommendBar2, rvRecommendBarHistory, searchHotMain, searchScrollview, tvFinish,
          tvHistory, tvSearchHotMain, tvShowRecommend);
    }
    // Reached only through a break; getResourceName gives the id's package:type/entry name, which
    // the message reports in place of the int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
