/*
 * Binds the activity_auth_real layout, including two EditText inputs among its seven looked-up
 * child views, into final fields. inflate produces a detached root, optionally adds it to a
 * parent, then passes it to bind, which can also be called directly. bind assigns the root to
 * activityBg without a lookup, fetches the seven children in order, and throws naming the first
 * absent id. Otherwise it returns a binding holding the root, once as rootView and once as
 * activityBg, plus the seven children.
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

public final class ActivityAuthRealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets it from the root with no id lookup.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final LinearLayout back;

  /**
   * Found under edit_ic_num; it must be an EditText or a subclass, or bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final EditText editIcNum;

  @NonNull
  public final EditText editName;

  @NonNull
  public final CardView nameCard;

  @NonNull
  public final CardView nameIcNum;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  private ActivityAuthRealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull LinearLayout back,
      @NonNull EditText editIcNum, @NonNull EditText editName, @NonNull CardView nameCard,
      @NonNull CardView nameIcNum, @NonNull TextView sub, @NonNull TextView title) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.back = back;
    this.editIcNum = editIcNum;
    this.editName = editName;
    this.nameCard = nameCard;
    this.nameIcNum = nameIcNum;
    this.sub = sub;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does no attaching; a non-null parent contributes layout params only.
    View root = inflater.inflate(R.layout.activity_auth_real, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthRealBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-view NullPointerException.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      // Seven lookups follow in fixed order, and the first null one sets id for the message; for
      // example, if back and sub are both absent, back is named.
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_ic_num;
      EditText editIcNum = ViewBindings.findChildViewById(rootView, id);
      if (editIcNum == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.name_card;
      CardView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.name_ic_num;
      CardView nameIcNum = ViewBindings.findChildViewById(rootView, id);
      if (nameIcNum == null) {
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

      return new ActivityAuthRealBinding((ConstraintLayout) rootView, activityBg, back, editIcNum,
          editName, nameCard, nameIcNum, sub, title);
    }
    // Turns the saved int id into its qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
