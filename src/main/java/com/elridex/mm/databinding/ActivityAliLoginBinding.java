/*
 * Binds six views of the activity_ali_login layout into final fields, after checking that each one
 * exists. The inflate overloads inflate the layout detached, optionally add it to a parent, then
 * hand the root to bind. bind looks the ids up one at a time and throws on the first that is
 * absent, naming it by resource name. On success it wraps the root, which must be a
 * ConstraintLayout.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class ActivityAliLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView phone;

  /**
   * Found under radio_bt_protocol_login_main and typed CheckBox, so that element must be a
   * CheckBox or a subclass for bind's cast to succeed.
   */
  @NonNull
  public final CheckBox radioBtProtocolLoginMain;

  @NonNull
  public final TextView smsLogin;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView versionAgreement;

  /**
   * A ConstraintLayout nested below the root and distinct from rootView, looked up by
   * R.id.vip_agree.
   */
  @NonNull
  public final ConstraintLayout vipAgree;

  private ActivityAliLoginBinding(@NonNull ConstraintLayout rootView, @NonNull TextView phone,
      @NonNull CheckBox radioBtProtocolLoginMain, @NonNull TextView smsLogin, @NonNull TextView sub,
      @NonNull TextView versionAgreement, @NonNull ConstraintLayout vipAgree) {
    this.rootView = rootView;
    this.phone = phone;
    this.radioBtProtocolLoginMain = radioBtProtocolLoginMain;
    this.smsLogin = smsLogin;
    this.sub = sub;
    this.versionAgreement = versionAgreement;
    this.vipAgree = vipAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAliLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAliLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; layout params come from parent only when parent is non-null.
    View root = inflater.inflate(R.layout.activity_ali_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAliLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    missingId: {
      // The six ids are checked in this order, and the first null result decides which id the
      // exception names.
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.radio_bt_protocol_login_main;
      CheckBox radioBtProtocolLoginMain = ViewBindings.findChildViewById(rootView, id);
      if (radioBtProtocolLoginMain == null) {
        break missingId;
      }

      id = R.id.smsLogin;
      TextView smsLogin = ViewBindings.findChildViewById(rootView, id);
      if (smsLogin == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.version_agreement;
      TextView versionAgreement = ViewBindings.findChildViewById(rootView, id);
      if (versionAgreement == null) {
        break missingId;
      }

      id = R.id.vip_agree;
      ConstraintLayout vipAgree = ViewBindings.findChildViewById(rootView, id);
      if (vipAgree == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point; the root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new ActivityAliLoginBinding((ConstraintLayout) rootView, phone,
          radioBtProtocolLoginMain, smsLogin, sub, versionAgreement, vipAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
