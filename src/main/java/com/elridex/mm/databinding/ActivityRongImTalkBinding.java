/*
 * Binds the views of the activity_rong_im_talk layout to typed public fields. Both inflate methods
 * create the root from the layout and end in bind, which can also take a root inflated elsewhere.
 * bind looks up five views by id under the root and builds the object only if all are found.
 * Otherwise it throws, naming the first id that was missing.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class ActivityRongImTalkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout back;

    @NonNull
    public final FrameLayout container;

    /**
     * Filled from the view with id R.id.layout, not from an id named layout_2.
     */
    @NonNull
    public final RelativeLayout layout_2;

    @NonNull
    public final RelativeLayout layoutMenu;

    @NonNull
    public final TextView title;

    private ActivityRongImTalkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
            @NonNull FrameLayout container, @NonNull RelativeLayout layout_2,
            @NonNull RelativeLayout layoutMenu, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.container = container;
        this.layout_2 = layout_2;
        this.layoutMenu = layoutMenu;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRongImTalkBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from any parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRongImTalkBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it. attachToRoot
        // stays false, and the optional attach is done by addView below, so the root is added at
        // most once.
        View root = inflater.inflate(R.layout.activity_rong_im_talk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRongImTalkBinding bind(
            @NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        // Each lookup sets id before it searches, so a break leaves id at the missing view.
        // Lookups run back, container, layout, layoutMenu, title and stop at the first null.
        missingId: {
            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.layout;
            RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layoutMenu;
            RelativeLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutMenu == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast runs only after all five lookups succeed. A root that is not a LinearLayout
            // throws ClassCastException here, not the missing-view exception.
            return new ActivityRongImTalkBinding((LinearLayout) rootView, back, container,
                    layout2, layoutMenu, title);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
