/*
 * Binds the dialog_fragment_share_girl layout to typed fields. inflate builds the tree and calls
 * bind, which looks up twenty-one children by id in a fixed order: close, an icon layout, the
 * inner layout, three RelativeLayout containers with images, scan_q, eight shareHead images,
 * share_logo and two text views. It passes them, together with the root, to the private
 * constructor. The first lookup that returns null ends bind with a NullPointerException naming
 * that id. Several fields are named differently from their ids, so the field names cannot be used
 * to search the layout file.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

public final class DialogFragmentShareGirlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout iconLayout;

  /**
   * Filled from the child with id layout, not layout_2.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * The same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout layoutWindow;

  @NonNull
  public final RelativeLayout one;

  @NonNull
  public final ImageView oneImg;

  /**
   * Filled from id scan_q, while the share_boby binding reads a view with id scanQ into a field of
   * the same name.
   */
  @NonNull
  public final AppCompatImageView scanQ;

  /**
   * The eight shareHead fields differ in type: One and Four are RoundedImageView and the rest are
   * ImageView. bind casts each lookup to its field's type, so changing a view's class in the
   * layout means changing the field type too, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView shareHeadEight;

  @NonNull
  public final ImageView shareHeadFive;

  @NonNull
  public final RoundedImageView shareHeadFour;

  @NonNull
  public final RoundedImageView shareHeadOne;

  @NonNull
  public final ImageView shareHeadSeven;

  @NonNull
  public final ImageView shareHeadSix;

  @NonNull
  public final ImageView shareHeadThree;

  @NonNull
  public final ImageView shareHeadTwo;

  /**
   * Filled from id share_logo and typed RoundedImageView, so that view must be of that class.
   */
  @NonNull
  public final RoundedImageView shareLogo;

  @NonNull
  public final RelativeLayout three;

  @NonNull
  public final ImageView threeImg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSub;

  @NonNull
  public final RelativeLayout two;

  @NonNull
  public final ImageView twoImg;

  /**
   * Takes twenty-three views in the positional order that bind passes them, two of which are the
   * same root object. Adding a field means changing both this signature and the call at the end of
   * bind.
   */
  private DialogFragmentShareGirlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout iconLayout,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layoutWindow,
      @NonNull RelativeLayout one, @NonNull ImageView oneImg, @NonNull AppCompatImageView scanQ,
      @NonNull ImageView shareHeadEight, @NonNull ImageView shareHeadFive,
      @NonNull RoundedImageView shareHeadFour, @NonNull RoundedImageView shareHeadOne,
      @NonNull ImageView shareHeadSeven, @NonNull ImageView shareHeadSix,
      @NonNull ImageView shareHeadThree, @NonNull ImageView shareHeadTwo,
      @NonNull RoundedImageView shareLogo, @NonNull RelativeLayout three,
      @NonNull ImageView threeImg, @NonNull TextView title, @NonNull TextView titleSub,
      @NonNull RelativeLayout two, @NonNull ImageView twoImg) {
    this.rootView = rootView;
    this.close = close;
    this.iconLayout = iconLayout;
    this.layout_2 = layout2;
    this.layoutWindow = layoutWindow;
    this.one = one;
    this.oneImg = oneImg;
    this.scanQ = scanQ;
    this.shareHeadEight = shareHeadEight;
    this.shareHeadFive = shareHeadFive;
    this.shareHeadFour = shareHeadFour;
    this.shareHeadOne = shareHeadOne;
    this.shareHeadSeven = shareHeadSeven;
    this.shareHeadSix = shareHeadSix;
    this.shareHeadThree = shareHeadThree;
    this.shareHeadTwo = shareHeadTwo;
    this.shareLogo = shareLogo;
    this.three = three;
    this.threeImg = threeImg;
    this.title = title;
    this.titleSub = titleSub;
    this.two = two;
    this.twoImg = twoImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentShareGirlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentShareGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root. Attaching, when
    // asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_share_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentShareGirlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first lookups are close, iconLayout and layout; a missing view earlier in this chain
    // hides any missing view later in it.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      ConstraintLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Cast instead of looked up, so a layout whose root is not a ConstraintLayout fails here
      // with ClassCastException rather than with the missing-view message.
      ConstraintLayout layoutWindow = (ConstraintLayout) rootView;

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

      id = R.id.scan_q;
      AppCompatImageView scanQ = ViewBindings.findChildViewById(rootView, id);
      if (scanQ == null) {
        break missingId;
      }

      // The heads are checked in the order Eight, Five, Four, One, Seven, Six, Three, Two, not in
      // numeric order. For example, if Five and One are both missing, the error names Five.
      id = R.id.shareHeadEight;
      ImageView shareHeadEight = ViewBindings.findChildViewById(rootView, id);
      if (shareHeadEight == null) {
        break missingId;
      }

      id = R.id.shareHeadFive;
      ImageView shareHeadFive = ViewBindings.findChildViewById(rootView, id);
      if (shareHeadFive == null) {
        break missingId;
      }

      id = R.id.shareHeadFour;
      RoundedImageView shareHeadFour = ViewBindings.findChildViewById(rootView, id);
      if (shareHeadFour == null) {
        break missingId;
      }

      id = R.id.shareHeadOne;
      RoundedImageView shareHeadOne = ViewBindings.findChildViewById(rootView, id);
      if (shareHeadOne == null) {
        break missingId;
      }

      id = R.id.shareHeadSeven;
      ImageView shareHeadSeven = ViewBindings.findChildViewById(rootView, id);
      if (shareHeadSeven == null) {
        break missingId;
      }

      id = R.id.shareHeadSix;
      ImageView shareHeadSix = ViewBindings.findChildViewById(rootView, id);
      if (shareHeadSix == null) {
        break missingId;
      }

      id = R.id.shareHeadThree;
      ImageView shareHeadThree = ViewBindings.findChildViewById(rootView, id);
      if (shareHeadThree == null) {
        break missingId;
      }

      id = R.id.shareHeadTwo;
      ImageView shareHeadTwo = ViewBindings.findChildViewById(rootView, id);
      if (shareHeadTwo == null) {
        break missingId;
      }

      id = R.id.share_logo;
      RoundedImageView shareLogo = ViewBindings.findChildViewById(rootView, id);
      if (shareLogo == null) {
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

      // title and titleSub are checked after the image views, so a missing title is reported only
      // when every earlier view was found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleSub;
      TextView titleSub = ViewBindings.findChildViewById(rootView, id);
      if (titleSub == null) {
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

      // The root is cast again for rootView, so the binding's rootView and layoutWindow are the
      // same reference.
      return new DialogFragmentShareGirlBinding((ConstraintLayout) rootView, close, iconLayout,
          layout, layoutWindow, one, oneImg, scanQ, shareHeadEight, shareHeadFive, shareHeadFour,
          shareHeadOne, shareHeadSeven, shareHeadSix, shareHeadThree, shareHeadTwo, shareLogo,
          three, threeImg, title, titleSub, two, twoImg);
    }
    // getResourceName returns the full package:type/entry form of the id captured when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
