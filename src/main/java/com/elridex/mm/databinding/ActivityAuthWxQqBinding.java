/*
 * Wraps the activity_auth_wx_qq layout and exposes two EditText inputs, two CardView containers,
 * the title texts and the back control as typed fields. Each inflate method builds the tree and
 * hands it to bind. bind looks up seven children by id in a fixed order. Only when all of them are
 * found does it pass them, with the root, to the private constructor. The fields are final, so one
 * holder always refers to one inflated tree.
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

public final class ActivityAuthWxQqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field gets the root view itself rather than a looked-up child, so it is the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout activityBg;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final EditText editQq;

  @NonNull
  public final EditText editWx;

  @NonNull
  public final CardView nameCard;

  @NonNull
  public final CardView nameIcNum;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  private ActivityAuthWxQqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityBg, @NonNull LinearLayout back, @NonNull EditText editQq,
      @NonNull EditText editWx, @NonNull CardView nameCard, @NonNull CardView nameIcNum,
      @NonNull TextView sub, @NonNull TextView title) {
    this.rootView = rootView;
    this.activityBg = activityBg;
    this.back = back;
    this.editQq = editQq;
    this.editWx = editWx;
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

  /**
   * With no parent, the layout attributes on the root are not resolved against any container. The
   * root is returned unattached.
   */
  @NonNull
  public static ActivityAuthWxQqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthWxQqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth_wx_qq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthWxQqBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Lookups run in field order, and the first id not found ends the block. For example, if
    // edit_qq and sub are both absent, the message names only edit_qq, and sub is never checked.
    missingId: {
      ConstraintLayout activityBg = (ConstraintLayout) rootView;

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_qq;
      EditText editQq = ViewBindings.findChildViewById(rootView, id);
      if (editQq == null) {
        break missingId;
      }

      id = R.id.edit_wx;
      EditText editWx = ViewBindings.findChildViewById(rootView, id);
      if (editWx == null) {
        break missingId;
      }

      id = R.id.name_card;
      CardView nameCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCard == null) {
        break missingId;
      }

      id = R.id.name_ic_num;
      // nameIcNum is a second CardView, checked separately. Both card ids must exist for bind to
      // succeed.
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

      return new ActivityAuthWxQqBinding((ConstraintLayout) rootView, activityBg, back, editQq,
          editWx, nameCard, nameIcNum, sub, title);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable message.
    // The exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
