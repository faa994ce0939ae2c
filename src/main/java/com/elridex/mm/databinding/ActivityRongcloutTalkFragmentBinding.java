/*
 * Binds the views of the activity_rongclout_talk_fragment layout to typed fields. inflate builds
 * the root and passes it to bind, which can also be called directly. bind requires the root to be
 * a ConstraintLayout and three child ids to be present under it. If one is missing it throws,
 * naming that id.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

public final class ActivityRongcloutTalkFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, because bind takes it from the root instead of
     * looking it up.
     */
    @NonNull
    public final ConstraintLayout activityBg;

    @NonNull
    public final LinearLayout back;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView title;

    private ActivityRongcloutTalkFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activityBg, @NonNull LinearLayout back,
            @NonNull FrameLayout container, @NonNull TextView title) {
        this.rootView = rootView;
        this.activityBg = activityBg;
        this.back = back;
        this.container = container;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRongcloutTalkFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRongcloutTalkFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching is left to the addView call below,
        // which runs only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_rongclout_talk_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRongcloutTalkFragmentBinding bind(
            @NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            // This cast runs before any id is set or checked. A root of another type throws
            // ClassCastException at once, and a break can only happen after id is assigned.
            ConstraintLayout activityBg = (ConstraintLayout) rootView;

            // Lookups run back, container, title. id is updated before each one, so the first null
            // leaves id naming that view.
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

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as activityBg.
            return new ActivityRongcloutTalkFragmentBinding((ConstraintLayout) rootView,
                    activityBg, back, container, title);
        }
        // Reached only through a break. For example, if container is absent, back was found, id
        // still holds R.id.container, and title is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
