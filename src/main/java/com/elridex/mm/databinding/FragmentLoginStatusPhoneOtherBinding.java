/*
 * Binds the fragment_login_status_phone_other layout to typed references. Its ConstraintLayout
 * root must contain six required children: a LinearLayout, an EditText, a CardView and three
 * TextViews. inflate builds the tree and passes the root to bind, which looks the children up in a
 * fixed order. bind returns a binding only if all six are present; otherwise it throws an
 * exception naming the first one missing.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class FragmentLoginStatusPhoneOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final EditText etPhoneOther;

  @NonNull
  public final TextView flagOne;

  @NonNull
  public final CardView flagTwo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOtherPhoneLoginEnter;

  private FragmentLoginStatusPhoneOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull EditText etPhoneOther, @NonNull TextView flagOne,
      @NonNull CardView flagTwo, @NonNull TextView title, @NonNull TextView tvOtherPhoneLoginEnter) {
    this.rootView = rootView;
    this.back = back;
    this.etPhoneOther = etPhoneOther;
    this.flagOne = flagOne;
    this.flagTwo = flagTwo;
    this.title = title;
    this.tvOtherPhoneLoginEnter = tvOtherPhoneLoginEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginStatusPhoneOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginStatusPhoneOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the parent only supplies layout params and inflate returns
    // the layout's root; attaching waits for addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_status_phone_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginStatusPhoneOtherBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before every lookup, so a break leaves it naming the view that failed; lookups
    // stop at the first failure.
    missingId: {
      id = R.id.back;
      // The generic result is cast on assignment, so a view found under this id that is not a
      // LinearLayout throws ClassCastException instead of breaking out.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_phone_other;
      EditText etPhoneOther = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneOther == null) {
        break missingId;
      }

      id = R.id.flag_one;
      TextView flagOne = ViewBindings.findChildViewById(rootView, id);
      if (flagOne == null) {
        break missingId;
      }

      id = R.id.flag_two;
      CardView flagTwo = ViewBindings.findChildViewById(rootView, id);
      if (flagTwo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_other_phone_login_enter;
      TextView tvOtherPhoneLoginEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPhoneLoginEnter == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here, even after all lookups succeed.
      return new FragmentLoginStatusPhoneOtherBinding((ConstraintLayout) rootView, back,
          etPhoneOther, flagOne, flagTwo, title, tvOtherPhoneLoginEnter);
    }
    // For example, if back, et_phone_other and flag_one are found but flag_two is not, id still
    // holds R.id.flag_two, and the message ends in id/flag_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
