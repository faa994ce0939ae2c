/*
 * Holds typed references to the views of the activity_user_dynamics_my_detail layout so callers
 * can reach them without looking each one up by ID. Both inflate overloads build the view tree and
 * hand it to bind. Bind can also be called directly on a tree that is already inflated. It finds
 * every required child by resource ID and passes them all to the private constructor. Every
 * reference is assigned once and never changes, so an instance stays tied to the one tree it was
 * built from.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.view.img.RoundedImageView;
import com.eltalor.view.mult.MultiPictureView;
import com.google.android.material.appbar.AppBarLayout;
import com.elridex.mm.R;

/**
 * Instances come only from bind, directly or through inflate, so an instance exists only after
 * every child view it holds has been found.
 */
public final class ActivityUserDynamicsMyDetailBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed through getRoot. Bind casts the given root
   * to ConstraintLayout, so a tree whose top view is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView bottomDate;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView content;

  @NonNull
  public final AppBarLayout coorAppbarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RadioButton dynamicsCommentList;

  @NonNull
  public final RadioGroup dynamicsList;

  @NonNull
  public final RadioButton dynamicsPriseList;

  @NonNull
  public final TextView dynamicsPriseNum;

  @NonNull
  public final ImageView dynamicsPriseState;

  @NonNull
  public final TextView flag;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView headSex;

  @NonNull
  public final ImageView hotUserOneFlag;

  /**
   * Holds the view whose ID is R.id.layout. The field name does not match that ID, so search the
   * layout for "layout", not "layout_2".
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout layoutAuth;

  @NonNull
  public final ConstraintLayout llLoad;

  @NonNull
  public final MultiPictureView multiLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final RelativeLayout priseLayout;

  @NonNull
  public final BaseRecyclerView recycler;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userInfo;

  /**
   * Private, so bind is the only way in, and bind passes only references it has already checked
   * for null. The parameter layout2 is stored in the field layout_2.
   */
  private ActivityUserDynamicsMyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull TextView bottomDate, @NonNull TextView comment,
      @NonNull TextView content, @NonNull AppBarLayout coorAppbarLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull RadioButton dynamicsCommentList,
      @NonNull RadioGroup dynamicsList, @NonNull RadioButton dynamicsPriseList,
      @NonNull TextView dynamicsPriseNum, @NonNull ImageView dynamicsPriseState,
      @NonNull TextView flag, @NonNull RoundedImageView head,
      @NonNull ConstraintLayout headLayout, @NonNull ImageView headSex,
      @NonNull ImageView hotUserOneFlag, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layoutAuth, @NonNull ConstraintLayout llLoad,
      @NonNull MultiPictureView multiLayout, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull RelativeLayout priseLayout,
      @NonNull BaseRecyclerView recycler, @NonNull ImageView sex, @NonNull TextView title,
      @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.back = back;
    this.bottomDate = bottomDate;
    this.comment = comment;
    this.content = content;
    this.coorAppbarLayout = coorAppbarLayout;
    this.coordinator = coordinator;
    this.dynamicsCommentList = dynamicsCommentList;
    this.dynamicsList = dynamicsList;
    this.dynamicsPriseList = dynamicsPriseList;
    this.dynamicsPriseNum = dynamicsPriseNum;
    this.dynamicsPriseState = dynamicsPriseState;
    this.flag = flag;
    this.head = head;
    this.headLayout = headLayout;
    this.headSex = headSex;
    this.hotUserOneFlag = hotUserOneFlag;
    this.layout_2 = layout2;
    this.layoutAuth = layoutAuth;
    this.llLoad = llLoad;
    this.multiLayout = multiLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.priseLayout = priseLayout;
    this.recycler = recycler;
    this.sex = sex;
    this.title = title;
    this.userInfo = userInfo;
  }

  /**
   * Returns the same view that was given to bind, not a copy or a wrapper, so changes made through
   * getRoot show on the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The caller must add getRoot() to the screen itself,
   * and layout params declared on the root in the XML are not applied without a parent.
   */
  @NonNull
  public static ActivityUserDynamicsMyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails with a NullPointerException at
   * addView, so attaching needs a non-null parent.
   */
  @NonNull
  public static ActivityUserDynamicsMyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is wanted. The parent here
    // only supplies layout params, and the one explicit addView below adds the view exactly once,
    // before binding.
    View root = inflater.inflate(R.layout.activity_user_dynamics_my_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order. The first one that is absent stops the lookup,
   * and the method then throws instead of returning a partly filled binding.
   */
  @NonNull
  public static ActivityUserDynamicsMyDetailBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out and is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that was being searched for.
    missingId: {
      // Each lookup first sets id, so at a break id names exactly the missing view. For example,
      // if bottom_date is absent, id equals R.id.bottom_date when the break runs, and that ID is
      // what the exception reports.
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_date;
      TextView bottomDate = ViewBindings.findChildViewById(rootView, id);
      if (bottomDate == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.coor_appbar_layout;
      AppBarLayout coorAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (coorAppbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.dynamics_comment_list;
      RadioButton dynamicsCommentList = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsCommentList == null) {
        break missingId;
      }

      id = R.id.dynamics_list;
      RadioGroup dynamicsList = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsList == null) {
        break missingId;
      }

      id = R.id.dynamics_prise_list;
      RadioButton dynamicsPriseList = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsPriseList == null) {
        break missingId;
      }

      id = R.id.dynamics_prise_num;
      TextView dynamicsPriseNum = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsPriseNum == null) {
        break missingId;
      }

      id = R.id.dynamics_prise_state;
      ImageView dynamicsPriseState = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsPriseState == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_layout;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.headSex;
      ImageView headSex = ViewBindings.findChildViewById(rootView, id);
      if (headSex == null) {
        break missingId;
      }

      id = R.id.hot_user_one_flag;
      ImageView hotUserOneFlag = ViewBindings.findChildViewById(rootView, id);
      if (hotUserOneFlag == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_auth;
      RelativeLayout layoutAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuth == null) {
        break missingId;
      }

      id = R.id.ll_load;
      ConstraintLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.multi_layout;
      MultiPictureView multiLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.prise_layout;
      RelativeLayout priseLayout = ViewBindings.findChildViewById(rootView, id);
      if (priseLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      BaseRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups found a view. Argument order must match the
      // constructor's parameter order, because many arguments share a type and a swap would still
      // compile.
      return new ActivityUserDynamicsMyDetailBinding((ConstraintLayout) rootView, back, bottomDate,
          comment, content, coorAppbarLayout, coordinator, dynamicsCommentList, dynamicsList,
          dynamicsPriseList, dynamicsPriseNum, dynamicsPriseState, flag, head, headLayout, headSex,
          hotUserOneFlag, layout2, layoutAuth, llLoad, multiLayout, name, nameLayout, priseLayout,
          recycler, sex, title, userInfo);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view. Views later in the order are never examined, so fixing
    // one may reveal the next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
