/*
 * Binds the fragment_login_verification_code layout to typed references: a LinearLayout, four
 * TextViews and a VerificationCodeInputView, all inside a ConstraintLayout root. inflate builds
 * the tree and hands its root to bind. bind checks the seven children in order and returns a
 * binding only when every one is found. Otherwise it throws an exception carrying the resource
 * name of the first missing id.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.verificationcode.VerificationCodeInputView;
import com.elridex.mm.R;

public final class FragmentLoginVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView flagOne;

  @NonNull
  public final TextView smsCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGetVerificationCodeToPhone;

  @NonNull
  public final TextView tvSelfPhoneLoginEnter;

  /**
   * Typed as the VerificationCodeInputView class imported from com.eltalor.view.verificationcode,
   * so the view under R.id.vciv_code3 must be an instance of that class.
   */
  @NonNull
  public final VerificationCodeInputView vcivCode3;

  private FragmentLoginVerificationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull TextView flagOne, @NonNull TextView smsCode,
      @NonNull TextView title, @NonNull TextView tvGetVerificationCodeToPhone,
      @NonNull TextView tvSelfPhoneLoginEnter,
      @NonNull VerificationCodeInputView vcivCode3) {
    this.rootView = rootView;
    this.back = back;
    this.flagOne = flagOne;
    this.smsCode = smsCode;
    this.title = title;
    this.tvGetVerificationCodeToPhone = tvGetVerificationCodeToPhone;
    this.tvSelfPhoneLoginEnter = tvSelfPhoneLoginEnter;
    this.vcivCode3 = vcivCode3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so inflate returns the layout's
    // own root for bind; the parent only supplies layout params until addView runs below.
    View root = inflater.inflate(R.layout.fragment_login_verification_code, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginVerificationCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup first records its id, so after a break, id names the view that was not found;
    // later views are not checked.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.flag_one;
      TextView flagOne = ViewBindings.findChildViewById(rootView, id);
      if (flagOne == null) {
        break missingId;
      }

      id = R.id.sms_code;
      TextView smsCode = ViewBindings.findChildViewById(rootView, id);
      if (smsCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_get_verification_code_to_phone;
      TextView tvGetVerificationCodeToPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCodeToPhone == null) {
        break missingId;
      }

      id = R.id.tv_self_phone_login_enter;
      TextView tvSelfPhoneLoginEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfPhoneLoginEnter == null) {
        break missingId;
      }

      id = R.id.vciv_code3;
      // The generic result is cast to VerificationCodeInputView on assignment; a different view
      // type under this id throws ClassCastException rather than breaking out.
      VerificationCodeInputView vcivCode3 = ViewBindings.findChildViewById(rootView, id);
      if (vcivCode3 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the unchecked root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLoginVerificationCodeBinding((ConstraintLayout) rootView, back, flagOne,
          smsCode, title, tvGetVerificationCodeToPhone, tvSelfPhoneLoginEnter, vcivCode3);
    }
    // For example, if the first five views are found but tv_self_phone_login_enter is not, the
    // message ends in id/tv_self_phone_login_enter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
