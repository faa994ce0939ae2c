/*
 * Binds the activity_dz_add layout, a form with four EditText inputs, three AppCompatTextView
 * fields, a RadioGroup with three RadioButton children found by id, a MultiPictureView and the
 * usual title and back views. Each inflate method inflates the tree and calls bind. bind checks
 * eighteen ids in a fixed order and creates the holder only when all are found. Otherwise it
 * throws with the name of the first absent id. Fields are final and set only by the private
 * constructor.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.mult.MultiPictureView;
import com.elridex.mm.R;

public final class ActivityDzAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final LinearLayout back;

  /**
   * boy, gri and no are found from the root, not from inside sexG. Each must exist somewhere in
   * the tree for bind to succeed.
   */
  @NonNull
  public final RadioButton boy;

  @NonNull
  public final EditText daziContent;

  /**
   * dzAddAddress, dzAddPlay and dzAddType are AppCompatTextView, not EditText. The lookup result
   * is cast to that type, so a widget of another class at these ids throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView dzAddAddress;

  /**
   * The field is only an EditText reference. This class applies no input type or parsing, so
   * reading a number from it is up to the caller.
   */
  @NonNull
  public final EditText dzAddPersonNum;

  @NonNull
  public final AppCompatTextView dzAddPlay;

  @NonNull
  public final EditText dzAddTime;

  @NonNull
  public final EditText dzAddTitle;

  @NonNull
  public final AppCompatTextView dzAddType;

  @NonNull
  public final RadioButton gri;

  /**
   * The field is named layout_2 but is filled from R.id.layout through the local layout2. The id
   * does not follow the field name.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final RelativeLayout layoutMe;

  @NonNull
  public final MultiPictureView multiLayout;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final RadioGroup sexG;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  private ActivityDzAddBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
      @NonNull LinearLayout back, @NonNull RadioButton boy, @NonNull EditText daziContent,
      @NonNull AppCompatTextView dzAddAddress, @NonNull EditText dzAddPersonNum,
      @NonNull AppCompatTextView dzAddPlay, @NonNull EditText dzAddTime,
      @NonNull EditText dzAddTitle, @NonNull AppCompatTextView dzAddType, @NonNull RadioButton gri,
      @NonNull RelativeLayout layout_2, @NonNull RelativeLayout layoutMe,
      @NonNull MultiPictureView multiLayout, @NonNull RadioButton no, @NonNull RadioGroup sexG,
      @NonNull TextView sub, @NonNull TextView title) {
    this.rootView = rootView;
    this.agree = agree;
    this.back = back;
    this.boy = boy;
    this.daziContent = daziContent;
    this.dzAddAddress = dzAddAddress;
    this.dzAddPersonNum = dzAddPersonNum;
    this.dzAddPlay = dzAddPlay;
    this.dzAddTime = dzAddTime;
    this.dzAddTitle = dzAddTitle;
    this.dzAddType = dzAddType;
    this.gri = gri;
    this.layout_2 = layout_2;
    this.layoutMe = layoutMe;
    this.multiLayout = multiLayout;
    this.no = no;
    this.sexG = sexG;
    this.sub = sub;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDzAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching. The caller adds
    // the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDzAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from the parent. addView
    // below performs the attach only when requested, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_dz_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDzAddBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Ids are checked in this order. For example, if both dz_add_time and sexG are missing, the
    // first seven lookups succeed, id stops at R.id.dz_add_time, and the message names only that
    // id.
    missingId: {
      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.boy;
      RadioButton boy = ViewBindings.findChildViewById(rootView, id);
      if (boy == null) {
        break missingId;
      }

      id = R.id.dazi_content;
      EditText daziContent = ViewBindings.findChildViewById(rootView, id);
      if (daziContent == null) {
        break missingId;
      }

      // Ids mix spellings. dzAddAddress keeps its own spelling, while dz_add_person_num becomes
      // the field dzAddPersonNum. Both styles end up as camel-case fields.
      id = R.id.dzAddAddress;
      AppCompatTextView dzAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (dzAddAddress == null) {
        break missingId;
      }

      id = R.id.dz_add_person_num;
      EditText dzAddPersonNum = ViewBindings.findChildViewById(rootView, id);
      if (dzAddPersonNum == null) {
        break missingId;
      }

      id = R.id.dzAddPlay;
      AppCompatTextView dzAddPlay = ViewBindings.findChildViewById(rootView, id);
      if (dzAddPlay == null) {
        break missingId;
      }

      id = R.id.dz_add_time;
      EditText dzAddTime = ViewBindings.findChildViewById(rootView, id);
      if (dzAddTime == null) {
        break missingId;
      }

      id = R.id.dz_add_title;
      EditText dzAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (dzAddTitle == null) {
        break missingId;
      }

      id = R.id.dzAddType;
      AppCompatTextView dzAddType = ViewBindings.findChildViewById(rootView, id);
      if (dzAddType == null) {
        break missingId;
      }

      id = R.id.gri;
      RadioButton gri = ViewBindings.findChildViewById(rootView, id);
      if (gri == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_me;
      RelativeLayout layoutMe = ViewBindings.findChildViewById(rootView, id);
      if (layoutMe == null) {
        break missingId;
      }

      id = R.id.multi_layout;
      MultiPictureView multiLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiLayout == null) {
        break missingId;
      }

      id = R.id.no;
      RadioButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      // sexG is looked up after its radio buttons. A layout missing only the group still passes
      // those three checks before failing here.
      id = R.id.sexG;
      RadioGroup sexG = ViewBindings.findChildViewById(rootView, id);
      if (sexG == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Nineteen positional arguments must match the constructor order. Adjacent EditText or
      // RadioButton arguments swapped here would compile but put views in the wrong fields.
      return new ActivityDzAddBinding((ConstraintLayout) rootView, agree, back, boy, daziContent,
          dzAddAddress, dzAddPersonNum, dzAddPlay, dzAddTime, dzAddTitle, dzAddType, gri, layout2,
          layoutMe, multiLayout, no, sexG, sub, title);
    }
    // getResourceName gives the full resource name of the first absent id, which makes the thrown
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
