/*
 * Binds the activity_invite_boy_main layout: inflate creates the views and bind resolves them. The
 * root ConstraintLayout is stored twice, as rootView for getRoot and as activityBg, and needs no
 * lookup. The other eight views are found by id in a fixed order, and the first one absent ends
 * the binding with a NullPointerException that carries its resource name. No field changes after
 * the private constructor runs.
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

import com.elridex.mm.R;

public final class ActivityInviteBoyMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root itself rather than
   * from a search.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextView signContent;

  @NonNull
  public final TextView signNum;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView vipContent;

  @NonNull
  public final TextView vipNum;

  /**
   * bind passes the same view for rootView and activityBg, so changes made through either field
   * affect one view.
   */
  private ActivityInviteBoyMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull LinearLayout back,
      @NonNull TextView signContent, @NonNull TextView signNum, @NonNull TextView sub,
      @NonNull TextView title, @NonNull TextView txt, @NonNull TextView vipContent,
      @NonNull TextView vipNum) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.back = back;
    this.signContent = signContent;
    this.signNum = signNum;
    this.sub = sub;
    this.title = title;
    this.txt = txt;
    this.vipContent = vipContent;
    this.vipNum = vipNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBoyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBoyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the layout params from
    // parent while letting attachToParent decide; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_boy_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBoyMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException at
      // once; since the root is taken directly it can never be the missing view.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      // Order matters only for reporting: if both back and vip_num are missing, the message names
      // back.
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.sign_content;
      TextView signContent = ViewBindings.findChildViewById(rootView, id);
      if (signContent == null) {
        break missingId;
      }

      id = R.id.sign_num;
      TextView signNum = ViewBindings.findChildViewById(rootView, id);
      if (signNum == null) {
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

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.vip_content;
      TextView vipContent = ViewBindings.findChildViewById(rootView, id);
      if (vipContent == null) {
        break missingId;
      }

      id = R.id.vip_num;
      TextView vipNum = ViewBindings.findChildViewById(rootView, id);
      if (vipNum == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the one that set activityBg has
      // succeeded.
      return new ActivityInviteBoyMainBinding((ConstraintLayout) rootView, activityBg, back,
          signContent, signNum, sub, title, txt, vipContent, vipNum);
    }
    // Only a break reaches this line, and id then names the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
