/*
 * Connects the activity_off_set layout to typed fields: its root ConstraintLayout and six
 * children, among them three CheckBoxes. inflate creates the views from the layout and passes the
 * root to bind. bind looks up each child by id and builds the instance only if all six exist. If
 * one is missing, it throws with the name of the first missing id.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

/**
 * Each instance is tied to one view tree, and its final fields are never reassigned after
 * construction.
 */
public final class ActivityOffSetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout back;

    @NonNull
    public final CheckBox checkSetLive;

    @NonNull
    public final LinearLayout layoutSetOne;

    @NonNull
    public final CheckBox offAffSet;

    @NonNull
    public final CheckBox offHotSet;

    @NonNull
    public final TextView title;

    /**
     * Private; instances come from bind alone, after every view has been found.
     */
    private ActivityOffSetBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
            @NonNull CheckBox checkSetLive, @NonNull LinearLayout layoutSetOne,
            @NonNull CheckBox offAffSet, @NonNull CheckBox offHotSet, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.checkSetLive = checkSetLive;
        this.layoutSetOne = layoutSetOne;
        this.offAffSet = offAffSet;
        this.offHotSet = offHotSet;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so the returned root is
     * detached.
     */
    @NonNull
    public static ActivityOffSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOffSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here so that adding stays under this method's control. The parent
        // still gives the inflater layout params. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_off_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run back, check_set_live, layout_set_one, offAffSet, offHotSet, title; the first
     * null one stops the sequence and decides the reported id.
     */
    @NonNull
    public static ActivityOffSetBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.check_set_live;
            CheckBox checkSetLive = ViewBindings.findChildViewById(rootView, id);
            if (checkSetLive == null) {
                break missingId;
            }

            id = R.id.layout_set_one;
            LinearLayout layoutSetOne = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetOne == null) {
                break missingId;
            }

            id = R.id.offAffSet;
            CheckBox offAffSet = ViewBindings.findChildViewById(rootView, id);
            if (offAffSet == null) {
                break missingId;
            }

            id = R.id.offHotSet;
            CheckBox offHotSet = ViewBindings.findChildViewById(rootView, id);
            if (offHotSet == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // All six children are present at this point. The root must be a ConstraintLayout, or
            // the cast throws ClassCastException here.
            return new ActivityOffSetBinding((ConstraintLayout) rootView, back, checkSetLive,
                    layoutSetOne, offAffSet, offHotSet, title);
        }
        // id still holds the id of the lookup that returned null, so the message names exactly
        // that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
