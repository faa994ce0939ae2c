/*
 * Holds typed references to eleven children of the fragment_bank_add layout: four EditText fields,
 * a Switch and several containers. inflate builds the view tree and delegates to bind. bind finds
 * each child by id below the root and stops at the first absent one with a NullPointerException
 * naming it, so every public field of a built instance is non-null. The root is cast to
 * ConstraintLayout only after all lookups succeed. Callers read the fields directly, and the class
 * keeps no other state.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class FragmentBankAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText bankIcNum;

  @NonNull
  public final EditText bankMarginName;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final EditText bankUserName;

  @NonNull
  public final LinearLayout four;

  @NonNull
  public final ConstraintLayout layoutDef;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final RelativeLayout sub;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final LinearLayout three;

  @NonNull
  public final LinearLayout two;

  private FragmentBankAddBinding(@NonNull ConstraintLayout rootView, @NonNull EditText bankIcNum,
      @NonNull EditText bankMarginName, @NonNull EditText bankName, @NonNull EditText bankUserName,
      @NonNull LinearLayout four, @NonNull ConstraintLayout layoutDef, @NonNull LinearLayout one,
      @NonNull RelativeLayout sub, @NonNull Switch switchBtn, @NonNull LinearLayout three,
      @NonNull LinearLayout two) {
    this.rootView = rootView;
    this.bankIcNum = bankIcNum;
    this.bankMarginName = bankMarginName;
    this.bankName = bankName;
    this.bankUserName = bankUserName;
    this.four = four;
    this.layoutDef = layoutDef;
    this.one = one;
    this.sub = sub;
    this.switchBtn = switchBtn;
    this.three = three;
    this.two = two;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to turn them into
    // LayoutParams, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only provides LayoutParams, and the addView below
    // does the attaching. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bank_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankAddBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id for the error below.
    int id;
    // Children are looked up in alphabetical order of their ids (four, one, three, two among the
    // containers), not in numeric order. So if both sub and two are absent, the error names sub,
    // because it is checked first.
    missingId: {
      id = R.id.bank_ic_num;
      EditText bankIcNum = ViewBindings.findChildViewById(rootView, id);
      if (bankIcNum == null) {
        break missingId;
      }

      id = R.id.bank_margin_name;
      EditText bankMarginName = ViewBindings.findChildViewById(rootView, id);
      if (bankMarginName == null) {
        break missingId;
      }

      id = R.id.bank_name;
      EditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_user_name;
      EditText bankUserName = ViewBindings.findChildViewById(rootView, id);
      if (bankUserName == null) {
        break missingId;
      }

      id = R.id.four;
      LinearLayout four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      id = R.id.layout_def;
      ConstraintLayout layoutDef = ViewBindings.findChildViewById(rootView, id);
      if (layoutDef == null) {
        break missingId;
      }

      id = R.id.one;
      LinearLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.sub;
      RelativeLayout sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.three;
      LinearLayout three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      LinearLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      // The root cast comes after every lookup. A missing child is therefore reported before a
      // wrong root type, which would throw a ClassCastException here.
      return new FragmentBankAddBinding((ConstraintLayout) rootView, bankIcNum, bankMarginName,
          bankName, bankUserName, four, layoutDef, one, sub, switchBtn, three, two);
    }
    // id still holds the value set just before the failed lookup, and that is what ties the
    // message to the absent view. For example, a missing switch_btn gives a message ending in
    // package:id/switch_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
