/*
 * Wraps one inflated list-item layout and gives typed references to twenty-one of its views plus
 * the root, so callers never look views up themselves. Both inflate overloads build the tree from
 * R.layout.adapter_item_user_near and pass it to bind. Bind resolves twenty required children in a
 * fixed order and then calls the private constructor once. If any child is absent, bind stops at
 * the first miss and throws rather than returning a partial object. The root must be a
 * ConstraintLayout, and the deviceLayout field ends up pointing at that same root rather than at a
 * child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.ShadowContainer;
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

/**
 * The class is final and its constructor is private, so instances come only from bind or the
 * inflate overloads. Each instance stays tied to the single view tree it was bound to.
 */
public final class AdapterItemUserNearBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it already typed as ConstraintLayout so callers
   * need no cast.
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
  public final ShadowContainer cardBg;

  /**
   * Not a separate child: bind assigns the root view itself here, so deviceLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout deviceLayout;

  @NonNull
  public final TextView flag;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final LinearLayout flagLayout;

  @NonNull
  public final TextView flagTxt;

  @NonNull
  public final RoundedImageView head;

  @NonNull
  public final ImageView hotUserAddress;

  @NonNull
  public final ImageView hotUserOneFlag;

  @NonNull
  public final ImageView hotUserWork;

  @NonNull
  public final ConstraintLayout layoutAge;

  @NonNull
  public final RelativeLayout layoutReal;

  /**
   * Typed as plain View, so bind accepts any view class carrying R.id.line; callers needing
   * subclass methods have to cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final TextView work;

  @NonNull
  public final RelativeLayout workLayout;

  private AdapterItemUserNearBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressM, @NonNull TextView addresse, @NonNull TextView age,
      @NonNull ShadowContainer cardBg, @NonNull ConstraintLayout deviceLayout,
      @NonNull TextView flag, @NonNull ImageView flagIcon, @NonNull LinearLayout flagLayout,
      @NonNull TextView flagTxt, @NonNull RoundedImageView head, @NonNull ImageView hotUserAddress,
      @NonNull ImageView hotUserOneFlag, @NonNull ImageView hotUserWork,
      @NonNull ConstraintLayout layoutAge, @NonNull RelativeLayout layoutReal, @NonNull View line,
      @NonNull TextView name, @NonNull ConstraintLayout nameLayout, @NonNull ImageView sex,
      @NonNull TextView work, @NonNull RelativeLayout workLayout) {
    this.rootView = rootView;
    this.addressM = addressM;
    this.addresse = addresse;
    this.age = age;
    this.cardBg = cardBg;
    this.deviceLayout = deviceLayout;
    this.flag = flag;
    this.flagIcon = flagIcon;
    this.flagLayout = flagLayout;
    this.flagTxt = flagTxt;
    this.head = head;
    this.hotUserAddress = hotUserAddress;
    this.hotUserOneFlag = hotUserOneFlag;
    this.hotUserWork = hotUserWork;
    this.layoutAge = layoutAge;
    this.layoutReal = layoutReal;
    this.line = line;
    this.name = name;
    this.nameLayout = nameLayout;
    this.sex = sex;
    this.work = work;
    this.workLayout = workLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Use for a detached item: with no parent, the inflater has nothing to derive root layout params
   * from, and the view is not added anywhere.
   */
  @NonNull
  public static AdapterItemUserNearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null because it is dereferenced
   * for addView, and true with a null parent throws NullPointerException.
   */
  @NonNull
  public static AdapterItemUserNearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // while still returning the item root itself rather than the parent. The explicit addView
    // below then attaches it only when asked.
    View root = inflater.inflate(R.layout.adapter_item_user_near, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere, provided it has a ConstraintLayout root and
   * every id checked below.
   */
  @NonNull
  public static AdapterItemUserNearBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves the failing id in id for the
    // code after the block to report. Reaching the return means every lookup succeeded.
    missingId: {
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

      id = R.id.card_bg;
      ShadowContainer cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      // Cast without a lookup. A root that is not a ConstraintLayout throws ClassCastException
      // here, but only if address_m, addresse, age and card_bg were all found first.
      ConstraintLayout deviceLayout = (ConstraintLayout) rootView;

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.flag_icon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.flag_layout;
      LinearLayout flagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.flag_txt;
      TextView flagTxt = ViewBindings.findChildViewById(rootView, id);
      if (flagTxt == null) {
        break missingId;
      }

      id = R.id.head;
      RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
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

      id = R.id.layout_age;
      ConstraintLayout layoutAge = ViewBindings.findChildViewById(rootView, id);
      if (layoutAge == null) {
        break missingId;
      }

      id = R.id.layout_real;
      RelativeLayout layoutReal = ViewBindings.findChildViewById(rootView, id);
      if (layoutReal == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.sex;
      ImageView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.work;
      TextView work = ViewBindings.findChildViewById(rootView, id);
      if (work == null) {
        break missingId;
      }

      id = R.id.work_layout;
      RelativeLayout workLayout = ViewBindings.findChildViewById(rootView, id);
      if (workLayout == null) {
        break missingId;
      }

      return new AdapterItemUserNearBinding((ConstraintLayout) rootView, addressM, addresse, age,
          cardBg, deviceLayout, flag, flagIcon, flagLayout, flagTxt, head, hotUserAddress,
          hotUserOneFlag, hotUserWork, layoutAge, layoutReal, line, name, nameLayout, sex, work,
          workLayout);
    }
    // Converts the failing id into its full resource name for the message. For example, if both
    // age and name are missing, age is checked first, so the message names age.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying that name, and no binding object is
    // produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
