/*
 * Turns the activity_ijk_gsy_full_layout layout into typed fields: inflate creates the view tree
 * and hands its root to bind, which resolves thirteen child views by id in a fixed order. If all
 * are found, bind builds the binding around a FrameLayout root; otherwise it throws a
 * NullPointerException that names the first absent view. The fields are final and set once in the
 * private constructor, so a binding always refers to the one tree it was made from, and getRoot
 * exposes that tree's top view.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.video.ijkgsynew.GSYVideoShort;
import com.elridex.mm.R;

public final class ActivityIjkGsyFullLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView ivCommentVideoSmall;

  @NonNull
  public final ImageView ivPraiseVideoSmall;

  @NonNull
  public final ImageView ivShareVideoSmall;

  @NonNull
  public final ImageView ivUserHeadVideoSmall;

  /**
   * Declared as AppCompatImageView, so the layout element with id iv_video_close must be that
   * class or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivVideoClose;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView tvCommentVideoSmall;

  @NonNull
  public final TextView tvPraiseVideoSmall;

  @NonNull
  public final TextView tvShareVideoSmall;

  @NonNull
  public final TextView tvTitleVideoSmall;

  @NonNull
  public final TextView tvUserNameVideoSmall;

  /**
   * Typed as GSYVideoShort, so the element with id video_item_player must be that class or a
   * subclass; an element of another type passes the null check but fails the typed assignment in
   * bind with a ClassCastException.
   */
  @NonNull
  public final GSYVideoShort videoItemPlayer;

  /**
   * Private, so bind is the only source of instances, and bind calls it only once every lookup has
   * returned a non-null view.
   */
  private ActivityIjkGsyFullLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView ivCommentVideoSmall,
      @NonNull ImageView ivPraiseVideoSmall, @NonNull ImageView ivShareVideoSmall,
      @NonNull ImageView ivUserHeadVideoSmall, @NonNull AppCompatImageView ivVideoClose,
      @NonNull LinearLayout leftLayout, @NonNull TextView tvCommentVideoSmall,
      @NonNull TextView tvPraiseVideoSmall, @NonNull TextView tvShareVideoSmall,
      @NonNull TextView tvTitleVideoSmall, @NonNull TextView tvUserNameVideoSmall,
      @NonNull GSYVideoShort videoItemPlayer) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.ivCommentVideoSmall = ivCommentVideoSmall;
    this.ivPraiseVideoSmall = ivPraiseVideoSmall;
    this.ivShareVideoSmall = ivShareVideoSmall;
    this.ivUserHeadVideoSmall = ivUserHeadVideoSmall;
    this.ivVideoClose = ivVideoClose;
    this.leftLayout = leftLayout;
    this.tvCommentVideoSmall = tvCommentVideoSmall;
    this.tvPraiseVideoSmall = tvPraiseVideoSmall;
    this.tvShareVideoSmall = tvShareVideoSmall;
    this.tvTitleVideoSmall = tvTitleVideoSmall;
    this.tvUserNameVideoSmall = tvUserNameVideoSmall;
    this.videoItemPlayer = videoItemPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIjkGsyFullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIjkGsyFullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attachment is always deferred to the explicit check below.
    View root = inflater.inflate(R.layout.activity_ijk_gsy_full_layout, parent, false);
    // A true flag with a null parent fails here with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIjkGsyFullLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // One throw site serves all thirteen checks: a failed check leaves this block, skips the
    // return and falls through to the message code, with id still set to the lookup that failed.
    missingId: {
      // Lookups run in field order, so with both bottom_layout and iv_video_close absent, only
      // bottom_layout is reported, and fixing it just reveals the next one on the following run.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iv_comment_video_small;
      ImageView ivCommentVideoSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentVideoSmall == null) {
        break missingId;
      }

      id = R.id.iv_praise_video_small;
      ImageView ivPraiseVideoSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivPraiseVideoSmall == null) {
        break missingId;
      }

      id = R.id.iv_share_video_small;
      ImageView ivShareVideoSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivShareVideoSmall == null) {
        break missingId;
      }

      id = R.id.iv_user_head_video_small;
      ImageView ivUserHeadVideoSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadVideoSmall == null) {
        break missingId;
      }

      id = R.id.iv_video_close;
      AppCompatImageView ivVideoClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoClose == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.tv_comment_video_small;
      TextView tvCommentVideoSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentVideoSmall == null) {
        break missingId;
      }

      id = R.id.tv_praise_video_small;
      TextView tvPraiseVideoSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseVideoSmall == null) {
        break missingId;
      }

      id = R.id.tv_share_video_small;
      TextView tvShareVideoSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvShareVideoSmall == null) {
        break missingId;
      }

      id = R.id.tv_title_video_small;
      TextView tvTitleVideoSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVideoSmall == null) {
        break missingId;
      }

      id = R.id.tv_user_name_video_small;
      TextView tvUserNameVideoSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameVideoSmall == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      GSYVideoShort videoItemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a layout whose root is not a
      // FrameLayout fails with a ClassCastException rather than the missing-view message.
      return new ActivityIjkGsyFullLayoutBinding((FrameLayout) rootView, bottomLayout,
          ivCommentVideoSmall, ivPraiseVideoSmall, ivShareVideoSmall, ivUserHeadVideoSmall,
          ivVideoClose, leftLayout, tvCommentVideoSmall, tvPraiseVideoSmall, tvShareVideoSmall,
          tvTitleVideoSmall, tvUserNameVideoSmall, videoItemPlayer);
    }
    // getResourceName gives the full form package:id/entry, for example one ending in
    // id/tv_title_video_small when that is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
