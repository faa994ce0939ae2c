/*
 * Holds direct references to the views of the activity_user_hot_detail layout, so callers can
 * reach each one without looking it up again. The inflate methods build the layout and hand its
 * root to bind. bind looks up every required ID in a fixed order and calls the private constructor
 * only when all lookups have returned a view. The constructor then stores the root and each child
 * in final fields that never change afterwards. If any ID is absent, bind stops at that ID and
 * throws a NullPointerException that names its resource name. The root must be a ConstraintLayout,
 * because bind casts it to one.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.recyc.ui.BaseRecyclerView;
import com.eltalor.view.ShadowContainer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elridex.mm.R;

/**
 * Implements ViewBinding, so getRoot is the one method the interface requires. The constructor is
 * private, so instances only come from bind, either called directly or reached through inflate,
 * and every instance has passed the full set of lookups.
 */
public final class ActivityUserHotDetailBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, stored after the cast to ConstraintLayout. It is
   * private and reached only through getRoot, unlike the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressM;

  @NonNull
  public final TextView addresse;

  @NonNull
  public final TextView age;

  @NonNull
  public final RelativeLayout albumLayout;

  /**
   * The declared type sets the cast bind applies to the looked-up view. If the layout puts a view
   * of another class under this ID, bind fails with a ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView bio;

  /**
   * Typed as ShadowContainer, so the view under card_bg must be that class or a subclass, or bind
   * throws a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ShadowContainer cardBg;

  @NonNull
  public final TextView copyQq;

  @NonNull
  public final TextView copyWx;

  @NonNull
  public final ImageView detailQqFlag;

  @NonNull
  public final ImageView detailWxFlag;

  @NonNull
  public final RelativeLayout dynamicsList;

  @NonNull
  public final TextView flag;

  @NonNull
  public final LinearLayout flagLayout;

  @NonNull
  public final TextView height;

  @NonNull
  public final ImageView hotDetailPrise;

  @NonNull
  public final ImageView hotUserAddress;

  @NonNull
  public final ImageView hotUserOneFlag;

  @NonNull
  public final ImageView hotUserWork;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final RelativeLayout layoutAddress;

  /**
   * A ConstraintLayout field separate from the root. The root is held in rootView, and this is a
   * nested layout under its own ID.
   */
  @NonNull
  public final ConstraintLayout layoutAge;

  @NonNull
  public final RelativeLayout layoutAuth;

  /**
   * Typed as plain View, so any view class under layout_line satisfies the lookup. Callers get
   * only the View API without casting it themselves.
   */
  @NonNull
  public final View layoutLine;

  @NonNull
  public final ConstraintLayout layoutPlay;

  @NonNull
  public final RelativeLayout layoutUpAlbum;

  @NonNull
  public final LinearLayout layoutUserDetailHeight;

  @NonNull
  public final RelativeLayout layoutWork;

  @NonNull
  public final ConstraintLayout layoutWxQq;

  /**
   * Typed as AppCompatImageView like back, not ImageView, so the layout must supply that class or
   * a subclass under this ID.
   */
  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final RelativeLayout one;

  /**
   * Typed as SimpleDraweeView from Fresco, so the layout must use that class under playAnim for
   * bind's assignment to succeed.
   */
  @NonNull
  public final SimpleDraweeView playAnim;

  @NonNull
  public final TextView playDur;

  @NonNull
  public final ImageView playState;

  @NonNull
  public final TextView qq;

  /**
   * Typed as BaseRecyclerView, not the plain RecyclerView. A layout that declares a different
   * class under recycler makes bind throw a ClassCastException.
   */
  @NonNull
  public final BaseRecyclerView recycler;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final RelativeLayout talk;

  @NonNull
  public final TextView upPhoto;

  @NonNull
  public final ConstraintLayout userDetailActive;

  @NonNull
  public final ImageView userDetailFlag;

  @NonNull
  public final ImageView userDetailHead;

  @NonNull
  public final TextView userDetailHeight;

  @NonNull
  public final TextView userDetailLikeNum;

  @NonNull
  public final ImageView userDetailPersonRz;

  @NonNull
  public final LinearLayout userDetailPersonRzLayout;

  @NonNull
  public final TextView userDetailPersonRzState;

  @NonNull
  public final ImageView userDetailSmRz;

  @NonNull
  public final LinearLayout userDetailSmRzLayout;

  @NonNull
  public final TextView userDetailSmRzState;

  @NonNull
  public final TextView userDetailTz;

  @NonNull
  public final TextView userDetailXsd;

  @NonNull
  public final ImageView vipFlag;

  @NonNull
  public final TextView weight;

  @NonNull
  public final TextView work;

  @NonNull
  public final TextView wx;

  /**
   * Stores the given references without checking them, because bind has already ruled out nulls.
   * The parameter order must match the argument order in bind's constructor call. Many
   * neighbouring parameters share a type, so swapping two of them would still compile but would
   * wire fields to the wrong views.
   */
  private ActivityUserHotDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressM, @NonNull TextView addresse, @NonNull TextView age,
      @NonNull RelativeLayout albumLayout, @NonNull AppCompatImageView back, @NonNull TextView bio,
      @NonNull ShadowContainer cardBg, @NonNull TextView copyQq, @NonNull TextView copyWx,
      @NonNull ImageView detailQqFlag, @NonNull ImageView detailWxFlag,
      @NonNull RelativeLayout dynamicsList, @NonNull TextView flag,
      @NonNull LinearLayout flagLayout, @NonNull TextView height,
      @NonNull ImageView hotDetailPrise, @NonNull ImageView hotUserAddress,
      @NonNull ImageView hotUserOneFlag, @NonNull ImageView hotUserWork, @NonNull ImageView ic,
      @NonNull RelativeLayout layoutAddress, @NonNull ConstraintLayout layoutAge,
      @NonNull RelativeLayout layoutAuth, @NonNull View layoutLine,
      @NonNull ConstraintLayout layoutPlay, @NonNull RelativeLayout layoutUpAlbum,
      @NonNull LinearLayout layoutUserDetailHeight, @NonNull RelativeLayout layoutWork,
      @NonNull ConstraintLayout layoutWxQq, @NonNull AppCompatImageView menu, @NonNull TextView name,
      @NonNull LinearLayout nameLayout, @NonNull RelativeLayout one,
      @NonNull SimpleDraweeView playAnim, @NonNull TextView playDur, @NonNull ImageView playState,
      @NonNull TextView qq, @NonNull BaseRecyclerView recycler, @NonNull ImageView sex,
      @NonNull RelativeLayout talk, @NonNull TextView upPhoto,
      @NonNull ConstraintLayout userDetailActive, @NonNull ImageView userDetailFlag,
      @NonNull ImageView userDetailHead, @NonNull TextView userDetailHeight,
      @NonNull TextView userDetailLikeNum, @NonNull ImageView userDetailPersonRz,
      @NonNull LinearLayout userDetailPersonRzLayout, @NonNull TextView userDetailPersonRzState,
      @NonNull ImageView userDetailSmRz, @NonNull LinearLayout userDetailSmRzLayout,
      @NonNull TextView userDetailSmRzState, @NonNull TextView userDetailTz,
      @NonNull TextView userDetailXsd, @NonNull ImageView vipFlag, @NonNull TextView weight,
      @NonNull TextView work, @NonNull TextView wx) {
    this.rootView = rootView;
    this.addressM = addressM;
    this.addresse = addresse;
    this.age = age;
    this.albumLayout = albumLayout;
    this.back = back;
    this.bio = bio;
    this.cardBg = cardBg;
    this.copyQq = copyQq;
    this.copyWx = copyWx;
    this.detailQqFlag = detailQqFlag;
    this.detailWxFlag = detailWxFlag;
    this.dynamicsList = dynamicsList;
    this.flag = flag;
    this.flagLayout = flagLayout;
    this.height = height;
    this.hotDetailPrise = hotDetailPrise;
    this.hotUserAddress = hotUserAddress;
    this.hotUserOneFlag = hotUserOneFlag;
    this.hotUserWork = hotUserWork;
    this.ic = ic;
    this.layoutAddress = layoutAddress;
    this.layoutAge = layoutAge;
    this.layoutAuth = layoutAuth;
    this.layoutLine = layoutLine;
    this.layoutPlay = layoutPlay;
    this.layoutUpAlbum = layoutUpAlbum;
    this.layoutUserDetailHeight = layoutUserDetailHeight;
    this.layoutWork = layoutWork;
    this.layoutWxQq = layoutWxQq;
    this.menu = menu;
    this.name = name;
    this.nameLayout = nameLayout;
    this.one = one;
    this.playAnim = playAnim;
    this.playDur = playDur;
    this.playState = playState;
    this.qq = qq;
    this.recycler = recycler;
    this.sex = sex;
    this.talk = talk;
    this.upPhoto = upPhoto;
    this.userDetailActive = userDetailActive;
    this.userDetailFlag = userDetailFlag;
    this.userDetailHead = userDetailHead;
    this.userDetailHeight = userDetailHeight;
    this.userDetailLikeNum = userDetailLikeNum;
    this.userDetailPersonRz = userDetailPersonRz;
    this.userDetailPersonRzLayout = userDetailPersonRzLayout;
    this.userDetailPersonRzState = userDetailPersonRzState;
    this.userDetailSmRz = userDetailSmRz;
    this.userDetailSmRzLayout = userDetailSmRzLayout;
    this.userDetailSmRzState = userDetailSmRzState;
    this.userDetailTz = userDetailTz;
    this.userDetailXsd = userDetailXsd;
    this.vipFlag = vipFlag;
    this.weight = weight;
    this.work = work;
    this.wx = wx;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. With no parent, LayoutInflater cannot build
   * layout params for the root, so the root's own layout_ attributes are dropped until the root is
   * added somewhere.
   */
  @NonNull
  public static ActivityUserHotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root's layout params are built for that parent type.
   * Attaching is done here as a separate step. parent may be null only when attachToParent is
   * false; with true and a null parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityUserHotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when the caller asks to attach. With true, LayoutInflater would return
    // the parent rather than the inflated root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_user_hot_detail, parent, false);
    // The root is added before bind runs. If a required view is missing, the exception still
    // leaves the inflated root inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the missing-view check and the root cast apply the same way
    // to inflated and pre-existing views.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, as long as its tree contains every required ID
   * and it is a ConstraintLayout. A root of another class passes all the lookups and then fails
   * with a ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityUserHotDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // A labeled block stands in for nested ifs. Any break jumps past the return to the throw
    // below, and falling off the end is impossible because the block ends in a return. For
    // example, if address_m is found but addresse is not, the second check breaks with id equal to
    // R.id.addresse. The message then names addresse even if later IDs are also absent.
    missingId: {
      // id is assigned before each lookup, so it already holds the failing ID when the break runs.
      // Reordering these two steps would make the message name the previous, present view.
      id = R.id.address_m;
      TextView addressM = ViewBindings.findChildViewById(rootView, id);
      if (addressM == null) {
        break missingId;
      }

      id = R.id.addresse;
      TextView addresse = ViewBindings.findChildViewById(rootView, id);
      if (addresse == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.album_layout;
      RelativeLayout albumLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.card_bg;
      ShadowContainer cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      // This ID is camelCase while most are snake_case, and each local takes the camelCase form of
      // its ID. Renaming an ID in the layout changes both the R.id constant used here and the
      // field name callers use.
      id = R.id.copyQq;
      TextView copyQq = ViewBindings.findChildViewById(rootView, id);
      if (copyQq == null) {
        break missingId;
      }

      id = R.id.copyWx;
      TextView copyWx = ViewBindings.findChildViewById(rootView, id);
      if (copyWx == null) {
        break missingId;
      }

      id = R.id.detail_qq_flag;
      ImageView detailQqFlag = ViewBindings.findChildViewById(rootView, id);
      if (detailQqFlag == null) {
        break missingId;
      }

      id = R.id.detail_wx_flag;
      ImageView detailWxFlag = ViewBindings.findChildViewById(rootView, id);
      if (detailWxFlag == null) {
        break missingId;
      }

      id = R.id.dynamicsList;
      RelativeLayout dynamicsList = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsList == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.flag_layout;
      LinearLayout flagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.hot_detail_prise;
      ImageView hotDetailPrise = ViewBindings.findChildViewById(rootView, id);
      if (hotDetailPrise == null) {
        break missingId;
      }

      id = R.id.hot_user_address;
      ImageView hotUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (hotUserAddress == null) {
        break missingId;
      }

      id = R.id.hot_user_one_flag;
      ImageView hotUserOneFlag = ViewBindings.findChildViewById(rootView, id);
      if (hotUserOneFlag == null) {
        break missingId;
      }

      id = R.id.hot_user_work;
      ImageView hotUserWork = ViewBindings.findChildViewById(rootView, id);
      if (hotUserWork == null) {
        break missingId;
      }

      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.layout_address;
      RelativeLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_age;
      ConstraintLayout layoutAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAge == null) {
        break missingId;
      }

      id = R.id.layout_auth;
      RelativeLayout layoutAuth = ViewBindings.findChildViewById(rootView, id);
      if (layoutAuth == null) {
        break missingId;
      }

      // The View-typed lookup here only checks presence, so this step can fail for a missing ID
      // but never for a wrong view class.
      id = R.id.layout_line;
      View layoutLine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layout_play;
      ConstraintLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_up_album;
      RelativeLayout layoutUpAlbum = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpAlbum == null) {
        break missingId;
      }

      id = R.id.layout_user_detail_height;
      LinearLayout layoutUserDetailHeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserDetailHeight == null) {
        break missingId;
      }

      id = R.id.layout_work;
      RelativeLayout layoutWork = ViewBindings.findChildViewById(rootView, id);
      if (layoutWork == null) {
        break missingId;
      }

      id = R.id.layout_wx_qq;
      ConstraintLayout layoutWxQq = ViewBindings.findChildViewById(rootView, id);
      if (layoutWxQq == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.one;
      RelativeLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      // Each lookup from here on runs only if all earlier IDs were found. The order of checks
      // therefore decides which ID is reported when several are missing, not whether bind fails.
      id = R.id.playAnim;
      SimpleDraweeView playAnim = ViewBindings.findChildViewById(rootView, id);
      if (playAnim == null) {
        break missingId;
      }

      id = R.id.playDur;
      TextView playDur = ViewBindings.findChildViewById(rootView, id);
      if (playDur == null) {
        break missingId;
      }

      id = R.id.playState;
      ImageView playState = ViewBindings.findChildViewById(rootView, id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      // A ClassCastException at this assignment, rather than a null, is what a layout with a
      // different class under recycler produces. It escapes bind directly and bypasses the
      // missing-view message.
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

      id = R.id.talk;
      RelativeLayout talk = ViewBindings.findChildViewById(rootView, id);
      if (talk == null) {
        break missingId;
      }

      id = R.id.up_photo;
      TextView upPhoto = ViewBindings.findChildViewById(rootView, id);
      if (upPhoto == null) {
        break missingId;
      }

      id = R.id.user_detail_active;
      ConstraintLayout userDetailActive = ViewBindings.findChildViewById(rootView, id);
      if (userDetailActive == null) {
        break missingId;
      }

      id = R.id.user_detail_flag;
      ImageView userDetailFlag = ViewBindings.findChildViewById(rootView, id);
      if (userDetailFlag == null) {
        break missingId;
      }

      id = R.id.userDetailHead;
      ImageView userDetailHead = ViewBindings.findChildViewById(rootView, id);
      if (userDetailHead == null) {
        break missingId;
      }

      id = R.id.user_detail_height;
      TextView userDetailHeight = ViewBindings.findChildViewById(rootView, id);
      if (userDetailHeight == null) {
        break missingId;
      }

      id = R.id.user_detail_like_num;
      TextView userDetailLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (userDetailLikeNum == null) {
        break missingId;
      }

      id = R.id.user_detail_person_rz;
      ImageView userDetailPersonRz = ViewBindings.findChildViewById(rootView, id);
      if (userDetailPersonRz == null) {
        break missingId;
      }

      id = R.id.user_detail_person_rz_layout;
      LinearLayout userDetailPersonRzLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailPersonRzLayout == null) {
        break missingId;
      }

      id = R.id.user_detail_person_rz_state;
      TextView userDetailPersonRzState = ViewBindings.findChildViewById(rootView, id);
      if (userDetailPersonRzState == null) {
        break missingId;
      }

      id = R.id.user_detail_sm_rz;
      ImageView userDetailSmRz = ViewBindings.findChildViewById(rootView, id);
      if (userDetailSmRz == null) {
        break missingId;
      }

      id = R.id.user_detail_sm_rz_layout;
      LinearLayout userDetailSmRzLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDetailSmRzLayout == null) {
        break missingId;
      }

      id = R.id.user_detail_sm_rz_state;
      TextView userDetailSmRzState = ViewBindings.findChildViewById(rootView, id);
      if (userDetailSmRzState == null) {
        break missingId;
      }

      id = R.id.user_detail_tz;
      TextView userDetailTz = ViewBindings.findChildViewById(rootView, id);
      if (userDetailTz == null) {
        break missingId;
      }

      id = R.id.userDetailXsd;
      TextView userDetailXsd = ViewBindings.findChildViewById(rootView, id);
      if (userDetailXsd == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.work;
      TextView work = ViewBindings.findChildViewById(rootView, id);
      if (work == null) {
        break missingId;
      }

      id = R.id.wx;
      TextView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after all
      // lookups, so a non-ConstraintLayout root is reported only after the child IDs have been
      // checked. The argument list must stay in the constructor's parameter order.
      return new ActivityUserHotDetailBinding((ConstraintLayout) rootView, addressM, addresse, age,
          albumLayout, back, bio, cardBg, copyQq, copyWx, detailQqFlag, detailWxFlag, dynamicsList,
          flag, flagLayout, height, hotDetailPrise, hotUserAddress, hotUserOneFlag, hotUserWork, ic,
          layoutAddress, layoutAge, layoutAuth, layoutLine, layoutPlay, layoutUpAlbum,
          layoutUserDetailHeight, layoutWork, layoutWxQq, menu, name, nameLayout, one, playAnim,
          playDur, playState, qq, recycler, sex, talk, upPhoto, userDetailActive, userDetailFlag,
          userDetailHead, userDetailHeight, userDetailLikeNum, userDetailPersonRz,
          userDetailPersonRzLayout, userDetailPersonRzState, userDetailSmRz, userDetailSmRzLayout,
          userDetailSmRzState, userDetailTz, userDetailXsd, vipFlag, weight, work, wx);
    }
    // Turns the numeric ID into its full resource name so the message can be read, for example
    // "com.elridex.mm:id/address_m" when address_m is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the binding's non-null promise holds for every instance
    // that exists. The resource name comes from the same id the block left behind, which is always
    // a constant from this app's R class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
