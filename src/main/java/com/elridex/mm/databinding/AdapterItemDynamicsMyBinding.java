/*
 * Binds the views of one list-item layout so callers can reach them through typed fields. The two
 * inflate overloads build the tree from the layout resource and pass it to bind. bind looks up 23
 * required children by id in a fixed order, builds the instance only if every one is found, and
 * otherwise throws naming the first missing id. The root must be a ConstraintLayout and is exposed
 * both through getRoot and as layout_2. The field set matches AdapterItemDynamicsNewsBinding's;
 * only the inflated layout differs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.img.RoundedImageView;
import com.eltalor.view.mult.MultiPictureView;
import com.elridex.mm.R;

public final class AdapterItemDynamicsMyBinding implements ViewBinding {
  /**
   * The whole inflated item, returned by getRoot; callers add or recycle this view, not the fields
   * below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView authFlag;

  @NonNull
  public final TextView bottomDate;

  @NonNull
  public final TextView comment;

  /**
   * Typed as the custom rounded image view, so callers reach its own methods without casting; bind
   * would throw ClassCastException if the view under this id were another class.
   */
  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final ImageView headSex;

  @NonNull
  public final ImageView hotUserOneFlag;

  @NonNull
  public final ImageView ivImgItem;

  @NonNull
  public final RelativeLayout ivImgLayout;

  @NonNull
  public final ImageView ivVideoFlagItem;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of searching for an
   * id.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final RelativeLayout layoutAuth;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final ConstraintLayout llLoad;

  @NonNull
  public final RelativeLayout msgTalk;

  /**
   * Custom multi-image view; like head, its type is fixed here, so the layout must declare this
   * exact class under multi_layout.
   */
  @NonNull
  public final MultiPictureView multiLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ImageView one;

  @NonNull
  public final ImageView praiseIcon;

  @NonNull
  public final TextView praiseNum;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final ImageView suggest;

  @NonNull
  public final TextView userInfo;

  private AdapterItemDynamicsMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authFlag, @NonNull TextView bottomDate, @NonNull TextView comment,
      @NonNull RoundedImageView head, @NonNull ConstraintLayout headLayout,
      @NonNull ImageView headSex, @NonNull ImageView hotUserOneFlag, @NonNull ImageView ivImgItem,
      @NonNull RelativeLayout ivImgLayout, @NonNull ImageView ivVideoFlagItem,
      @NonNull ConstraintLayout layout2, @NonNull RelativeLayout layoutAuth,
      @NonNull ConstraintLayout layoutVideo, @NonNull ConstraintLayout llLoad,
      @NonNull RelativeLayout msgTalk, @NonNull MultiPictureView multiLayout, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull ImageView one, @NonNull ImageView praiseIcon,
      @NonNull TextView praiseNum, @NonNull ImageView sex, @NonNull ImageView suggest,
      @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.authFlag = authFlag;
    this.bottomDate = bottomDate;
    this.comment = comment;
    this.head = head;
    this.headLayout = headLayout;
    this.headSex = headSex;
    this.hotUserOneFlag = hotUserOneFlag;
    this.ivImgItem = ivImgItem;
    this.ivImgLayout = ivImgLayout;
    this.ivVideoFlagItem = ivVideoFlagItem;
    this.layout_2 = layout2;
    this.layoutAuth = layoutAuth;
    this.layoutVideo = layoutVideo;
    this.llLoad = llLoad;
    this.msgTalk = msgTalk;
    this.multiLayout = multiLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.one = one;
    this.praiseIcon = praiseIcon;
    this.praiseNum = praiseNum;
    this.sex = sex;
    this.suggest = suggest;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemDynamicsMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is never attached; the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDynamicsMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent still supplies layout params while
    // the tree is built, and attaching stays under this method's control.
    View root = inflater.inflate(R.layout.adapter_item_dynamics_my, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because the root is added to
      // it directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDynamicsMyBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every lookup first stores its id, and any miss jumps past the return to the
    // throw below with id still holding the failed one. For example, if auth_flag and bottom_date
    // are found but comment is not, id is R.id.comment, and no later view is checked.
    missingId: {
      id = R.id.auth_flag;
      // findChildViewById is generic, so the assignment carries an unchecked cast; a view of a
      // different class under this id throws ClassCastException here, not the missing-view
      // exception.
      TextView authFlag = ViewBindings.findChildViewById(rootView, id);
      if (authFlag == null) {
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

      id = R.id.iv_img_item;
      ImageView ivImgItem = ViewBindings.findChildViewById(rootView, id);
      if (ivImgItem == null) {
        break missingId;
      }

      id = R.id.iv_img_layout;
      RelativeLayout ivImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivImgLayout == null) {
        break missingId;
      }

      id = R.id.iv_video_flag_item;
      ImageView ivVideoFlagItem = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFlagItem == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break out; the cast fails with ClassCastException when the root
      // is not a ConstraintLayout, before any later id is checked.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = R.id.layout_auth;
      RelativeLayout layoutAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuth == null) {
        break missingId;
      }

      id = R.id.layout_video;
      ConstraintLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.ll_load;
      ConstraintLayout llLoad = ViewBindings.findChildViewById(rootView, id);
      if (llLoad == null) {
        break missingId;
      }

      id = R.id.msg_talk;
      RelativeLayout msgTalk = ViewBindings.findChildViewById(rootView, id);
      if (msgTalk == null) {
        break missingId;
      }

      id = R.id.multi_layout;
      // Found like the plain views, but assigned to the custom type, so the layout must declare
      // exactly this class under multi_layout.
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

      id = R.id.one;
      ImageView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.praise_icon;
      ImageView praiseIcon = ViewBindings.findChildViewById(rootView, id);
      if (praiseIcon == null) {
        break missingId;
      }

      id = R.id.praise_num;
      TextView praiseNum = ViewBindings.findChildViewById(rootView, id);
      if (praiseNum == null) {
        break missingId;
      }

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.suggest;
      ImageView suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }

      id = R.id.user_info;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeed; argument order must match the constructor's
      // parameter order, since several neighbours share a type and a swap would still compile.
      return new AdapterItemDynamicsMyBinding((ConstraintLayout) rootView, authFlag, bottomDate,
          comment, head, headLayout, headSex, hotUserOneFlag, ivImgItem, ivImgLayout,
          ivVideoFlagItem, layout2, layoutAuth, layoutVideo, llLoad, msgTalk, multiLayout, name,
          nameLayout, one, praiseIcon, praiseNum, sex, suggest, userInfo);
    }
    // Reached only through a break; getResourceName turns the stored integer id into its
    // package:type/entry name, for instance the comment id from the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
