/*
 * Binds the thirty-three views of the activity_user_dynamics_detail layout, each found by id under
 * a ConstraintLayout root, to public final fields. Both inflate methods create the root and hand
 * it to bind, which can also take a root inflated elsewhere. bind does every lookup and then calls
 * the private constructor. One missing id makes the whole bind fail, so a caller gets either every
 * field filled or an exception naming the absent view. The object keeps no state beyond these
 * references.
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

public final class ActivityUserDynamicsDetailBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. It is not one of the thirty-three looked-up views.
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

  @NonNull
  public final ImageView ivImgItem;

  @NonNull
  public final RelativeLayout ivImgLayout;

  @NonNull
  public final ImageView ivVideoFlagItem;

  /**
   * Filled from the view with id R.id.layout, not from an id named layout_2.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout layoutAuth;

  @NonNull
  public final ConstraintLayout layoutVideo;

  @NonNull
  public final ConstraintLayout llLoad;

  @NonNull
  public final RelativeLayout msgTalk;

  /**
   * Declared with the imported MultiPictureView type, so the view under R.id.multi_layout has to
   * be that class or a subclass. Otherwise the assignment in bind throws ClassCastException
   * instead of reporting a missing view.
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
  public final RelativeLayout priseLayout;

  /**
   * Same type rule as multiLayout: the view under R.id.recycler must be a BaseRecyclerView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BaseRecyclerView recycler;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userInfo;

  /**
   * Private, so instances come only from bind, which has null-checked every argument. The
   * parameter order must match the call in bind. Many neighbours share a type, such as bottomDate,
   * comment and content as TextViews, so a swap would still compile and silently misassign views.
   */
  private ActivityUserDynamicsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull TextView bottomDate, @NonNull TextView comment,
      @NonNull TextView content, @NonNull AppBarLayout coorAppbarLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull RadioButton dynamicsCommentList,
      @NonNull RadioGroup dynamicsList, @NonNull RadioButton dynamicsPriseList,
      @NonNull TextView dynamicsPriseNum, @NonNull ImageView dynamicsPriseState,
      @NonNull TextView flag, @NonNull RoundedImageView head,
      @NonNull ConstraintLayout headLayout, @NonNull ImageView headSex,
      @NonNull ImageView hotUserOneFlag, @NonNull ImageView ivImgItem,
      @NonNull RelativeLayout ivImgLayout, @NonNull ImageView ivVideoFlagItem,
      @NonNull RelativeLayout layout_2, @NonNull RelativeLayout layoutAuth,
      @NonNull ConstraintLayout layoutVideo, @NonNull ConstraintLayout llLoad,
      @NonNull RelativeLayout msgTalk, @NonNull MultiPictureView multiLayout,
      @NonNull TextView name, @NonNull ConstraintLayout nameLayout, @NonNull ImageView one,
      @NonNull RelativeLayout priseLayout, @NonNull BaseRecyclerView recycler,
      @NonNull ImageView sex, @NonNull TextView title, @NonNull TextView userInfo) {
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
    this.ivImgItem = ivImgItem;
    this.ivImgLayout = ivImgLayout;
    this.ivVideoFlagItem = ivVideoFlagItem;
    this.layout_2 = layout_2;
    this.layoutAuth = layoutAuth;
    this.layoutVideo = layoutVideo;
    this.llLoad = llLoad;
    this.msgTalk = msgTalk;
    this.multiLayout = multiLayout;
    this.name = name;
    this.nameLayout = nameLayout;
    this.one = one;
    this.priseLayout = priseLayout;
    this.recycler = recycler;
    this.sex = sex;
    this.title = title;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDynamicsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached root with no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDynamicsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, while attachToRoot stays
    // false. addView below does the optional attach, so the root is never added twice.
    View root = inflater.inflate(R.layout.activity_user_dynamics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, including one not built by inflate. The root must still be a
   * ConstraintLayout and hold all thirty-three ids.
   */
  @NonNull
  public static ActivityUserDynamicsDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is assigned before each lookup, so when a null triggers the break, id still names the
    // view that failed. Lookups run in alphabetical order of field name and stop at the first
    // null, so the earliest missing id is the one reported.
    missingId: {
      // Every search starts from rootView itself, not from the view found just before. Nesting
      // between the bound views does not affect whether they are found.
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

      // The app bar and the coordinator are fetched separately from the root, so each of their ids
      // must exist on its own.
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

      // The RadioGroup and both RadioButtons are each fetched by their own id rather than through
      // the group. All three ids must be present under the root.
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

      // head is typed as the library RoundedImageView. A view of another class under R.id.head
      // fails at this assignment with ClassCastException.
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

      // The id is spelled headSex in camel case, while the neighbouring ids use underscores. The R
      // constant must match that spelling exactly.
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

      id = R.id.ivImgItem;
      ImageView ivImgItem = ViewBindings.findChildViewById(rootView, id);
      if (ivImgItem == null) {
        break missingId;
      }

      id = R.id.ivImgLayout;
      RelativeLayout ivImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivImgLayout == null) {
        break missingId;
      }

      id = R.id.iv_video_flag_item;
      ImageView ivVideoFlagItem = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFlagItem == null) {
        break missingId;
      }

      // The id is R.id.layout, but the local is layout2 and the field is layout_2.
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

      // Fetched under the id R.id.one and stored in the field one.
      id = R.id.one;
      ImageView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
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

      // Arguments follow the constructor's parameter order one to one, with layout2 filling
      // layout_2. The root cast runs only after all thirty-three lookups have passed.
      return new ActivityUserDynamicsDetailBinding((ConstraintLayout) rootView, back, bottomDate,
          comment, content, coorAppbarLayout, coordinator, dynamicsCommentList, dynamicsList,
          dynamicsPriseList, dynamicsPriseNum, dynamicsPriseState, flag, head, headLayout, headSex,
          hotUserOneFlag, ivImgItem, ivImgLayout, ivVideoFlagItem, layout2, layoutAuth, layoutVideo,
          llLoad, msgTalk, multiLayout, name, nameLayout, one, priseLayout, recycler, sex, title,
          userInfo);
    }
    // Reached only through a break. For example, if only user_info is absent, the thirty-two
    // earlier lookups succeed, id stays at R.id.user_info, and getResourceName puts that id's name
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
