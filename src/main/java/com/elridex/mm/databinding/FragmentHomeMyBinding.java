/*
 * Binds the views of the fragment_home_my layout to typed final fields, so callers can reach each
 * child without their own findViewById calls. Callers can inflate the layout through either
 * inflate method, which hands the new tree to bind. They can also call bind directly on a tree
 * that is already inflated. bind looks up every required child by id in a fixed order, then either
 * builds an instance through the private constructor or throws with the name of the first id it
 * could not find.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

/**
 * Instances come only from bind through the private constructor, so each public field is non-null
 * and, being final, never changes after construction.
 */
public final class FragmentHomeMyBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind fills it by casting the
   * view it is given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView age;

  @NonNull
  public final ConstraintLayout ageLayout;

  /**
   * Each field name here is its layout id in camel case, as card_bg gives cardBg and five_img
   * gives fiveImg.
   */
  @NonNull
  public final CardView cardBg;

  /**
   * Each of the RelativeLayout fields one, two, three, four, five, se and seven has an ImageView
   * field of the same name plus Img, and bind looks up each pair back to back.
   */
  @NonNull
  public final RelativeLayout five;

  @NonNull
  public final ImageView fiveImg;

  @NonNull
  public final RelativeLayout four;

  @NonNull
  public final ImageView fourImg;

  /**
   * Typed as RoundedImageView rather than ImageView, so the view under R.id.head must be that
   * class or bind fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final AppCompatTextView infoBase;

  @NonNull
  public final ConstraintLayout layoutAgree;

  @NonNull
  public final ConstraintLayout layoutBox;

  @NonNull
  public final RelativeLayout layoutFlag;

  @NonNull
  public final ConstraintLayout layoutMoney;

  @NonNull
  public final ConstraintLayout layoutSuggest;

  @NonNull
  public final ConstraintLayout layoutWx;

  @NonNull
  public final TableLayout myAbout;

  @NonNull
  public final TextView myAffInLeek;

  @NonNull
  public final RelativeLayout myAffInLeekLayout;

  @NonNull
  public final TextView myAffMyLike;

  @NonNull
  public final RelativeLayout myAffMyLikeLayout;

  @NonNull
  public final TextView myAffMyPrise;

  @NonNull
  public final RelativeLayout myAffMyPriseLayout;

  @NonNull
  public final ImageView myAffUnRead;

  @NonNull
  public final AppCompatTextView myDaZi;

  @NonNull
  public final AppCompatTextView myDynamics;

  @NonNull
  public final AppCompatTextView myMoneyBox;

  @NonNull
  public final AppCompatTextView myPhoto;

  @NonNull
  public final AppCompatTextView myRenZe;

  @NonNull
  public final AppCompatTextView myWx;

  @NonNull
  public final AppCompatTextView myYaoQin;

  @NonNull
  public final RelativeLayout one;

  @NonNull
  public final ImageView oneImg;

  @NonNull
  public final RelativeLayout se;

  @NonNull
  public final ImageView seImg;

  @NonNull
  public final RelativeLayout seven;

  @NonNull
  public final ImageView sevenImg;

  @NonNull
  public final RelativeLayout three;

  @NonNull
  public final ImageView threeImg;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final RelativeLayout two;

  @NonNull
  public final ImageView twoImg;

  @NonNull
  public final ConstraintLayout vipAdvancement;

  @NonNull
  public final TextView vipContent;

  @NonNull
  public final ImageView vipFlag;

  @NonNull
  public final TextView vipOpen;

  @NonNull
  public final TextView vipTitle;

  /**
   * Called only from bind, after every lookup has succeeded. Many parameters share a type
   * (TextView, ConstraintLayout, RelativeLayout, AppCompatTextView), so a swapped argument still
   * compiles; this order must match the argument list in bind exactly or views land in the wrong
   * fields.
   */
  private FragmentHomeMyBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView age, @NonNull ConstraintLayout ageLayout, @NonNull CardView cardBg,
      @NonNull RelativeLayout five, @NonNull ImageView fiveImg, @NonNull RelativeLayout four,
      @NonNull ImageView fourImg, @NonNull RoundedImageView head,
      @NonNull AppCompatTextView infoBase, @NonNull ConstraintLayout layoutAgree,
      @NonNull ConstraintLayout layoutBox, @NonNull RelativeLayout layoutFlag,
      @NonNull ConstraintLayout layoutMoney, @NonNull ConstraintLayout layoutSuggest,
      @NonNull ConstraintLayout layoutWx, @NonNull TableLayout myAbout,
      @NonNull TextView myAffInLeek, @NonNull RelativeLayout myAffInLeekLayout,
      @NonNull TextView myAffMyLike, @NonNull RelativeLayout myAffMyLikeLayout,
      @NonNull TextView myAffMyPrise, @NonNull RelativeLayout myAffMyPriseLayout,
      @NonNull ImageView myAffUnRead, @NonNull AppCompatTextView myDaZi,
      @NonNull AppCompatTextView myDynamics, @NonNull AppCompatTextView myMoneyBox,
      @NonNull AppCompatTextView myPhoto, @NonNull AppCompatTextView myRenZe,
      @NonNull AppCompatTextView myWx, @NonNull AppCompatTextView myYaoQin,
      @NonNull RelativeLayout one, @NonNull ImageView oneImg, @NonNull RelativeLayout se,
      @NonNull ImageView seImg, @NonNull RelativeLayout seven, @NonNull ImageView sevenImg,
      @NonNull RelativeLayout three, @NonNull ImageView threeImg, @NonNull TextView tvNick,
      @NonNull RelativeLayout two, @NonNull ImageView twoImg,
      @NonNull ConstraintLayout vipAdvancement, @NonNull TextView vipContent,
      @NonNull ImageView vipFlag, @NonNull TextView vipOpen, @NonNull TextView vipTitle) {
    // Plain reference assignments: the fields point at the very views in the bound tree, so a
    // change made through a field appears in that tree.
    this.rootView = rootView;
    this.address = address;
    this.age = age;
    this.ageLayout = ageLayout;
    this.cardBg = cardBg;
    this.five = five;
    this.fiveImg = fiveImg;
    this.four = four;
    this.fourImg = fourImg;
    this.head = head;
    this.infoBase = infoBase;
    this.layoutAgree = layoutAgree;
    this.layoutBox = layoutBox;
    this.layoutFlag = layoutFlag;
    this.layoutMoney = layoutMoney;
    this.layoutSuggest = layoutSuggest;
    this.layoutWx = layoutWx;
    this.myAbout = myAbout;
    this.myAffInLeek = myAffInLeek;
    this.myAffInLeekLayout = myAffInLeekLayout;
    this.myAffMyLike = myAffMyLike;
    this.myAffMyLikeLayout = myAffMyLikeLayout;
    this.myAffMyPrise = myAffMyPrise;
    this.myAffMyPriseLayout = myAffMyPriseLayout;
    this.myAffUnRead = myAffUnRead;
    this.myDaZi = myDaZi;
    this.myDynamics = myDynamics;
    this.myMoneyBox = myMoneyBox;
    this.myPhoto = myPhoto;
    this.myRenZe = myRenZe;
    this.myWx = myWx;
    this.myYaoQin = myYaoQin;
    this.one = one;
    this.oneImg = oneImg;
    this.se = se;
    this.seImg = seImg;
    this.seven = seven;
    this.sevenImg = sevenImg;
    this.three = three;
    this.threeImg = threeImg;
    this.tvNick = tvNick;
    this.two = two;
    this.twoImg = twoImg;
    this.vipAdvancement = vipAdvancement;
    this.vipContent = vipContent;
    this.vipFlag = vipFlag;
    this.vipOpen = vipOpen;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new tree takes no layout params from a parent and is
   * attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or parent.addView throws a
   * NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return parent instead
    // of the layout root, and bind would then search the wrong view and fail the RelativeLayout
    // cast; parent is passed only so the root's layout attributes resolve against it.
    View root = inflater.inflate(R.layout.fragment_home_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout with all the listed ids beneath it, whether
   * or not it came from inflate. Only the first missing id is reported even when several are
   * absent, so fixing one may surface the next.
   */
  @NonNull
  public static FragmentHomeMyBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing leaves the block with its id.
    int id;
    // Writing id before each search, not after, is what leaves it holding the failing id at the
    // break; any new lookup added here must keep the same order of assign, search, then check.
    missingId: {
      id = R.id.address;
      // Here and in every lookup below, the result type comes from the local variable, so a view
      // of another class under this id throws ClassCastException instead of returning null.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.ageLayout;
      ConstraintLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
      if (ageLayout == null) {
        break missingId;
      }

      id = R.id.card_bg;
      CardView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.five;
      RelativeLayout five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.five_img;
      ImageView fiveImg = ViewBindings.findChildViewById(rootView, id);
      if (fiveImg == null) {
        break missingId;
      }

      id = R.id.four;
      RelativeLayout four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.four_img;
      ImageView fourImg = ViewBindings.findChildViewById(rootView, id);
      if (fourImg == null) {
        break missingId;
      }

      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.infoBase;
      AppCompatTextView infoBase = ViewBindings.findChildViewById(rootView, id);
      if (infoBase == null) {
        break missingId;
      }

      id = R.id.layout_agree;
      ConstraintLayout layoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = R.id.layout_box;
      ConstraintLayout layoutBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox == null) {
        break missingId;
      }

      id = R.id.layout_flag;
      RelativeLayout layoutFlag = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlag == null) {
        break missingId;
      }

      id = R.id.layout_money;
      ConstraintLayout layoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoney == null) {
        break missingId;
      }

      id = R.id.layoutSuggest;
      ConstraintLayout layoutSuggest = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggest == null) {
        break missingId;
      }

      id = R.id.layout_wx;
      ConstraintLayout layoutWx = ViewBindings.findChildViewById(rootView, id);
      if (layoutWx == null) {
        break missingId;
      }

      id = R.id.my_about;
      TableLayout myAbout = ViewBindings.findChildViewById(rootView, id);
      if (myAbout == null) {
        break missingId;
      }

      // The text view and its container are separate required ids, so a layout that keeps
      // my_aff_in_leek_layout but drops my_aff_in_leek still fails here.
      id = R.id.my_aff_in_leek;
      TextView myAffInLeek = ViewBindings.findChildViewById(rootView, id);
      if (myAffInLeek == null) {
        break missingId;
      }

      id = R.id.my_aff_in_leek_layout;
      RelativeLayout myAffInLeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAffInLeekLayout == null) {
        break missingId;
      }

      id = R.id.my_aff_my_like;
      TextView myAffMyLike = ViewBindings.findChildViewById(rootView, id);
      if (myAffMyLike == null) {
        break missingId;
      }

      id = R.id.my_aff_my_like_layout;
      RelativeLayout myAffMyLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAffMyLikeLayout == null) {
        break missingId;
      }

      // These ids are camel case while the neighbouring my_aff_ ids use underscores, and myRenZe,
      // myYaoQin and vipFlag below are the same; each R.id name must match the layout's spelling
      // exactly.
      id = R.id.myAffMyPrise;
      TextView myAffMyPrise = ViewBindings.findChildViewById(rootView, id);
      if (myAffMyPrise == null) {
        break missingId;
      }

      id = R.id.myAffMyPriseLayout;
      RelativeLayout myAffMyPriseLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAffMyPriseLayout == null) {
        break missingId;
      }

      id = R.id.my_aff_un_read;
      ImageView myAffUnRead = ViewBindings.findChildViewById(rootView, id);
      if (myAffUnRead == null) {
        break missingId;
      }

      id = R.id.my_da_zi;
      AppCompatTextView myDaZi = ViewBindings.findChildViewById(rootView, id);
      if (myDaZi == null) {
        break missingId;
      }

      id = R.id.my_dynamics;
      AppCompatTextView myDynamics = ViewBindings.findChildViewById(rootView, id);
      if (myDynamics == null) {
        break missingId;
      }

      id = R.id.my_money_box;
      AppCompatTextView myMoneyBox = ViewBindings.findChildViewById(rootView, id);
      if (myMoneyBox == null) {
        break missingId;
      }

      id = R.id.my_photo;
      AppCompatTextView myPhoto = ViewBindings.findChildViewById(rootView, id);
      if (myPhoto == null) {
        break missingId;
      }

      id = R.id.myRenZe;
      AppCompatTextView myRenZe = ViewBindings.findChildViewById(rootView, id);
      if (myRenZe == null) {
        break missingId;
      }

      id = R.id.my_wx;
      AppCompatTextView myWx = ViewBindings.findChildViewById(rootView, id);
      if (myWx == null) {
        break missingId;
      }

      id = R.id.myYaoQin;
      AppCompatTextView myYaoQin = ViewBindings.findChildViewById(rootView, id);
      if (myYaoQin == null) {
        break missingId;
      }

      id = R.id.one;
      RelativeLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.one_img;
      ImageView oneImg = ViewBindings.findChildViewById(rootView, id);
      if (oneImg == null) {
        break missingId;
      }

      id = R.id.se;
      RelativeLayout se = ViewBindings.findChildViewById(rootView, id);
      if (se == null) {
        break missingId;
      }

      id = R.id.se_img;
      ImageView seImg = ViewBindings.findChildViewById(rootView, id);
      if (seImg == null) {
        break missingId;
      }

      id = R.id.seven;
      RelativeLayout seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.seven_img;
      ImageView sevenImg = ViewBindings.findChildViewById(rootView, id);
      if (sevenImg == null) {
        break missingId;
      }

      id = R.id.three;
      RelativeLayout three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.three_img;
      ImageView threeImg = ViewBindings.findChildViewById(rootView, id);
      if (threeImg == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.two;
      RelativeLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.two_img;
      ImageView twoImg = ViewBindings.findChildViewById(rootView, id);
      if (twoImg == null) {
        break missingId;
      }

      id = R.id.vip_advancement;
      ConstraintLayout vipAdvancement = ViewBindings.findChildViewById(rootView, id);
      if (vipAdvancement == null) {
        break missingId;
      }

      id = R.id.vip_content;
      TextView vipContent = ViewBindings.findChildViewById(rootView, id);
      if (vipContent == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      id = R.id.vip_open;
      TextView vipOpen = ViewBindings.findChildViewById(rootView, id);
      if (vipOpen == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      // Reached only when all 47 lookups found a view. The cast assumes the layout root is a
      // RelativeLayout; a root of another class throws ClassCastException here even though every
      // child was found.
      return new FragmentHomeMyBinding((RelativeLayout) rootView, address, age, ageLayout, cardBg,
          five, fiveImg, four, fourImg, head, infoBase, layoutAgree, layoutBox, layoutFlag,
          layoutMoney, layoutSuggest, layoutWx, myAbout, myAffInLeek, myAffInLeekLayout,
          myAffMyLike, myAffMyLikeLayout, myAffMyPrise, myAffMyPriseLayout, myAffUnRead, myDaZi,
          myDynamics, myMoneyBox, myPhoto, myRenZe, myWx, myYaoQin, one, oneImg, se, seImg, seven,
          sevenImg, three, threeImg, tvNick, two, twoImg, vipAdvancement, vipContent, vipFlag,
          vipOpen, vipTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // R.id.vip_title is reported with a name ending in id/vip_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
