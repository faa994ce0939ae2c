/*
 * Binds the activity_invite_girl_main layout into final fields: inflate creates the view tree and
 * passes it to bind. The root ConstraintLayout serves both as rootView for getRoot and as
 * activityBg. bind resolves the remaining eleven views by id in one fixed sequence. It returns a
 * binding only when all are present; otherwise it throws a NullPointerException that names the
 * first id that could not be found. Each field is set once in the private constructor, so a
 * binding stays tied to the one tree it came from.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class ActivityInviteGirlMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it by casting the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RelativeLayout one;

  /**
   * The binding only holds this reference; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView signContent;

  @NonNull
  public final TextView signNum;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout two;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView vipContent;

  @NonNull
  public final TextView vipNum;

  /**
   * Private, so bind is the only caller, and it passes rootView and activityBg as the same view.
   */
  private ActivityInviteGirlMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull LinearLayout back,
      @NonNull RelativeLayout one, @NonNull RecyclerView recycler, @NonNull TextView signContent,
      @NonNull TextView signNum, @NonNull TextView sub, @NonNull TextView title,
      @NonNull RelativeLayout two, @NonNull TextView txt, @NonNull TextView vipContent,
      @NonNull TextView vipNum) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.back = back;
    this.one = one;
    this.recycler = recycler;
    this.signContent = signContent;
    this.signNum = signNum;
    this.sub = sub;
    this.title = title;
    this.two = two;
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
  public static ActivityInviteGirlMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteGirlMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching waits for the explicit check
    // below; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_invite_girl_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteGirlMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Casting before any lookup means a non-ConstraintLayout root fails at once with a
      // ClassCastException, not with the missing-view message.
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      // The eleven lookups follow field order, so when several ids are absent only the earliest is
      // reported; for example, with one and two both missing, the message names one.
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.one;
      RelativeLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      id = R.id.two;
      RelativeLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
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

      // The root passes through the same cast twice; if the first succeeded, this one cannot
      // throw.
      return new ActivityInviteGirlMainBinding((ConstraintLayout) rootView, activityBg, back, one,
          recycler, signContent, signNum, sub, title, two, txt, vipContent, vipNum);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into the
    // package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
