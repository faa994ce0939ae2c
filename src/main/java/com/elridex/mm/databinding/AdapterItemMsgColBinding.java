/*
 * Holds the root and twenty-six child views of the adapter_item_msg_col layout. Twenty of the
 * children form four groups of five that share the suffixes com, date, head, num and title under
 * the prefixes aff_com, aff_pri, aff_sys and talk; the rest are five nested ConstraintLayouts and
 * a SlideRecyclerView. Both inflate overloads end in bind, which resolves every child by id in the
 * alphabetical order of the field names and calls the private constructor only when all are found.
 * The first missing child aborts binding with a NullPointerException naming its resource.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.recyc.ui.SlideRecyclerView;
import com.elridex.mm.R;

public final class AdapterItemMsgColBinding implements ViewBinding {
  /**
   * The view passed to bind, also held as deviceLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In each group of five the head view is an ImageView and the other four are TextViews.
   */
  @NonNull
  public final TextView affComCom;

  @NonNull
  public final TextView affComDate;

  @NonNull
  public final ImageView affComHead;

  @NonNull
  public final TextView affComNum;

  @NonNull
  public final TextView affComTitle;

  @NonNull
  public final TextView affPriCom;

  @NonNull
  public final TextView affPriDate;

  @NonNull
  public final ImageView affPriHead;

  @NonNull
  public final TextView affPriNum;

  @NonNull
  public final TextView affPriTitle;

  @NonNull
  public final TextView affSysCom;

  @NonNull
  public final TextView affSysDate;

  @NonNull
  public final ImageView affSysHead;

  @NonNull
  public final TextView affSysNum;

  @NonNull
  public final TextView affSysTitle;

  /**
   * One of five nested ConstraintLayouts, each found by id; only deviceLayout below comes from the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout comLayout;

  /**
   * Alias of rootView, filled from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout deviceLayout;

  @NonNull
  public final ConstraintLayout layoutTalk;

  @NonNull
  public final ConstraintLayout layoutTalkRecycler;

  @NonNull
  public final ConstraintLayout priLayout;

  /**
   * Typed as SlideRecyclerView, so the element with id recyclerTalk must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SlideRecyclerView recyclerTalk;

  @NonNull
  public final ConstraintLayout sysLayout;

  @NonNull
  public final TextView talkCom;

  @NonNull
  public final TextView talkDate;

  @NonNull
  public final ImageView talkHead;

  @NonNull
  public final TextView talkNum;

  @NonNull
  public final TextView talkTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the twenty-eight
   * arguments is null.
   */
  private AdapterItemMsgColBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView affComCom, @NonNull TextView affComDate, @NonNull ImageView affComHead,
      @NonNull TextView affComNum, @NonNull TextView affComTitle, @NonNull TextView affPriCom,
      @NonNull TextView affPriDate, @NonNull ImageView affPriHead, @NonNull TextView affPriNum,
      @NonNull TextView affPriTitle, @NonNull TextView affSysCom, @NonNull TextView affSysDate,
      @NonNull ImageView affSysHead, @NonNull TextView affSysNum, @NonNull TextView affSysTitle,
      @NonNull ConstraintLayout comLayout, @NonNull ConstraintLayout deviceLayout,
      @NonNull ConstraintLayout layoutTalk, @NonNull ConstraintLayout layoutTalkRecycler,
      @NonNull ConstraintLayout priLayout, @NonNull SlideRecyclerView recyclerTalk,
      @NonNull ConstraintLayout sysLayout, @NonNull TextView talkCom, @NonNull TextView talkDate,
      @NonNull ImageView talkHead, @NonNull TextView talkNum, @NonNull TextView talkTitle) {
    this.rootView = rootView;
    // Each field is assigned once here and never again, so a binding keeps pointing at the same
    // views for its lifetime; a different root needs a new call to bind.
    this.affComCom = affComCom;
    this.affComDate = affComDate;
    this.affComHead = affComHead;
    this.affComNum = affComNum;
    this.affComTitle = affComTitle;
    this.affPriCom = affPriCom;
    this.affPriDate = affPriDate;
    this.affPriHead = affPriHead;
    this.affPriNum = affPriNum;
    this.affPriTitle = affPriTitle;
    this.affSysCom = affSysCom;
    this.affSysDate = affSysDate;
    this.affSysHead = affSysHead;
    this.affSysNum = affSysNum;
    this.affSysTitle = affSysTitle;
    this.comLayout = comLayout;
    this.deviceLayout = deviceLayout;
    this.layoutTalk = layoutTalk;
    this.layoutTalkRecycler = layoutTalkRecycler;
    this.priLayout = priLayout;
    this.recyclerTalk = recyclerTalk;
    this.sysLayout = sysLayout;
    this.talkCom = talkCom;
    this.talkDate = talkDate;
    this.talkHead = talkHead;
    this.talkNum = talkNum;
    this.talkTitle = talkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as ConstraintLayout, narrowing the View type declared by
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static AdapterItemMsgColBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemMsgColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the item root that bind walks; with true
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.adapter_item_msg_col, parent, false);
    if (attachToParent) {
      // Parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child fails the same way in
    // both cases; when attached, the view stays in parent even though binding throws.
    return bind(root);
  }

  @NonNull
  public static AdapterItemMsgColBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First of twenty-six checks; the order matches the field declarations, so when several
      // views are missing the earliest field wins, e.g. with aff_pri_num and talk_head both absent
      // the error names aff_pri_num.
      id = R.id.aff_com_com;
      TextView affComCom = ViewBindings.findChildViewById(rootView, id);
      if (affComCom == null) {
        break missingId;
      }

      id = R.id.aff_com_date;
      TextView affComDate = ViewBindings.findChildViewById(rootView, id);
      if (affComDate == null) {
        break missingId;
      }

      id = R.id.aff_com_head;
      ImageView affComHead = ViewBindings.findChildViewById(rootView, id);
      if (affComHead == null) {
        break missingId;
      }

      id = R.id.aff_com_num;
      TextView affComNum = ViewBindings.findChildViewById(rootView, id);
      if (affComNum == null) {
        break missingId;
      }

      id = R.id.aff_com_title;
      TextView affComTitle = ViewBindings.findChildViewById(rootView, id);
      if (affComTitle == null) {
        break missingId;
      }

      id = R.id.aff_pri_com;
      TextView affPriCom = ViewBindings.findChildViewById(rootView, id);
      if (affPriCom == null) {
        break missingId;
      }

      id = R.id.aff_pri_date;
      TextView affPriDate = ViewBindings.findChildViewById(rootView, id);
      if (affPriDate == null) {
        break missingId;
      }

      id = R.id.aff_pri_head;
      ImageView affPriHead = ViewBindings.findChildViewById(rootView, id);
      if (affPriHead == null) {
        break missingId;
      }

      id = R.id.aff_pri_num;
      TextView affPriNum = ViewBindings.findChildViewById(rootView, id);
      if (affPriNum == null) {
        break missingId;
      }

      id = R.id.aff_pri_title;
      TextView affPriTitle = ViewBindings.findChildViewById(rootView, id);
      if (affPriTitle == null) {
        break missingId;
      }

      id = R.id.aff_sys_com;
      TextView affSysCom = ViewBindings.findChildViewById(rootView, id);
      if (affSysCom == null) {
        break missingId;
      }

      id = R.id.aff_sys_date;
      TextView affSysDate = ViewBindings.findChildViewById(rootView, id);
      if (affSysDate == null) {
        break missingId;
      }

      id = R.id.aff_sys_head;
      ImageView affSysHead = ViewBindings.findChildViewById(rootView, id);
      if (affSysHead == null) {
        break missingId;
      }

      id = R.id.aff_sys_num;
      TextView affSysNum = ViewBindings.findChildViewById(rootView, id);
      if (affSysNum == null) {
        break missingId;
      }

      id = R.id.aff_sys_title;
      TextView affSysTitle = ViewBindings.findChildViewById(rootView, id);
      if (affSysTitle == null) {
        break missingId;
      }

      id = R.id.com_layout;
      // comLayout is the only container checked before the root cast; the other four come after
      // it.
      ConstraintLayout comLayout = ViewBindings.findChildViewById(rootView, id);
      if (comLayout == null) {
        break missingId;
      }

      // The cast runs only after sixteen lookups have passed, so any of those missing is reported
      // as NullPointerException before the root type is checked.
      ConstraintLayout deviceLayout = (ConstraintLayout) rootView;

      // Resource ids here mix spellings: layoutTalk, recyclerTalk and talkCom are camelCase while
      // their neighbours use underscores, so each R.id reference must match the layout exactly.
      id = R.id.layoutTalk;
      ConstraintLayout layoutTalk = ViewBindings.findChildViewById(rootView, id);
      if (layoutTalk == null) {
        break missingId;
      }

      id = R.id.layout_talk_recycler;
      ConstraintLayout layoutTalkRecycler = ViewBindings.findChildViewById(rootView, id);
      if (layoutTalkRecycler == null) {
        break missingId;
      }

      id = R.id.pri_layout;
      ConstraintLayout priLayout = ViewBindings.findChildViewById(rootView, id);
      if (priLayout == null) {
        break missingId;
      }

      id = R.id.recyclerTalk;
      SlideRecyclerView recyclerTalk = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTalk == null) {
        break missingId;
      }

      id = R.id.sys_layout;
      ConstraintLayout sysLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysLayout == null) {
        break missingId;
      }

      id = R.id.talkCom;
      TextView talkCom = ViewBindings.findChildViewById(rootView, id);
      if (talkCom == null) {
        break missingId;
      }

      id = R.id.talk_date;
      TextView talkDate = ViewBindings.findChildViewById(rootView, id);
      if (talkDate == null) {
        break missingId;
      }

      id = R.id.talk_head;
      ImageView talkHead = ViewBindings.findChildViewById(rootView, id);
      if (talkHead == null) {
        break missingId;
      }

      id = R.id.talk_num;
      TextView talkNum = ViewBindings.findChildViewById(rootView, id);
      if (talkNum == null) {
        break missingId;
      }

      id = R.id.talk_title;
      TextView talkTitle = ViewBindings.findChildViewById(rootView, id);
      if (talkTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned a view; arguments follow the constructor
      // order, with the root appearing as both rootView and deviceLayout.
      return new AdapterItemMsgColBinding((ConstraintLayout) rootView, affComCom, affComDate,
          affComHead, affComNum, affComTitle, affPriCom, affPriDate, affPriHead, affPriNum,
          affPriTitle, affSysCom, affSysDate, affSysHead, affSysNum, affSysTitle, comLayout,
          deviceLayout, layoutTalk, layoutTalkRecycler, priLayout, recyclerTalk, sysLayout,
          talkCom, talkDate, talkHead, talkNum, talkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch it see the resource name, e.g. ending
    // in id/talk_title when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
