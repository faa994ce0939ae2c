/*
 * Gives typed access to the views of the activity_perfact_user_info layout. The root view is
 * exposed twice: as the private root and as the public activityBg field. inflate builds the tree
 * and calls bind. bind takes the root as activityBg without a lookup, then finds the remaining
 * thirteen children by id. If all are found, it builds the binding; otherwise it throws with the
 * name of the first missing id. Every field is final and non-null once construction succeeds.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

/**
 * Holds one view tree's references and no other state; a new instance is needed for each inflated
 * tree.
 */
public final class ActivityPerfactUserInfoBinding implements ViewBinding {
    /**
     * This is the same object as activityBg, because bind passes one reference for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id. It is the cast root view, so it always equals getRoot().
     */
    @NonNull
    public final ConstraintLayout activityBg;

    @NonNull
    public final LinearLayout back;

    @NonNull
    public final RadioButton boy;

    @NonNull
    public final AppCompatTextView choiceAge;

    @NonNull
    public final EditText editNick;

    @NonNull
    public final RadioButton gri;

    @NonNull
    public final RoundedImageView head;

    @NonNull
    public final ImageView headFalg;

    @NonNull
    public final RelativeLayout layoutMe;

    @NonNull
    public final TextView name;

    @NonNull
    public final CardView oneLayout;

    @NonNull
    public final RadioGroup sexLayout;

    @NonNull
    public final TextView sub;

    @NonNull
    public final TextView title;

    /**
     * Receives the root twice, once for rootView and once for activityBg. Both arguments come from
     * the same reference in bind.
     */
    private ActivityPerfactUserInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout activityBg, @NonNull LinearLayout back,
            @NonNull RadioButton boy, @NonNull AppCompatTextView choiceAge,
            @NonNull EditText editNick, @NonNull RadioButton gri, @NonNull RoundedImageView head,
            @NonNull ImageView headFalg, @NonNull RelativeLayout layoutMe, @NonNull TextView name,
            @NonNull CardView oneLayout, @NonNull RadioGroup sexLayout, @NonNull TextView sub,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.activityBg = activityBg;
        this.back = back;
        this.boy = boy;
        this.choiceAge = choiceAge;
        this.editNick = editNick;
        this.gri = gri;
        this.head = head;
        this.headFalg = headFalg;
        this.layoutMe = layoutMe;
        this.name = name;
        this.oneLayout = oneLayout;
        this.sexLayout = sexLayout;
        this.sub = sub;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent layout params. The caller attaches getRoot() itself.
     */
    @NonNull
    public static ActivityPerfactUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPerfactUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can make layout params, and attaching is
        // always turned off. Attaching is done by addView below, which requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_perfact_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes a root that must already be a ConstraintLayout and contain all thirteen child ids. For
     * example, with head and title both absent, lookup stops at head and the exception names head.
     */
    @NonNull
    public static ActivityPerfactUserInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The cast inside the block runs before any lookup. A root of the wrong type therefore
        // fails at once with ClassCastException, before any child is searched for.
        missingId: {
            // The root view is itself the activityBg view.
            ConstraintLayout activityBg = (ConstraintLayout) rootView;

            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.boy;
            RadioButton boy = ViewBindings.findChildViewById(rootView, id);
            if (boy == null) {
                break missingId;
            }

            id = R.id.choice_age;
            AppCompatTextView choiceAge = ViewBindings.findChildViewById(rootView, id);
            if (choiceAge == null) {
                break missingId;
            }

            id = R.id.edit_nick;
            EditText editNick = ViewBindings.findChildViewById(rootView, id);
            if (editNick == null) {
                break missingId;
            }

            id = R.id.gri;
            RadioButton gri = ViewBindings.findChildViewById(rootView, id);
            if (gri == null) {
                break missingId;
            }

            // RoundedImageView comes from an imported view library. The view under R.id.head must
            // be that class, or the assignment throws ClassCastException.
            id = R.id.head;
            RoundedImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.head_falg;
            ImageView headFalg = ViewBindings.findChildViewById(rootView, id);
            if (headFalg == null) {
                break missingId;
            }

            id = R.id.layout_me;
            RelativeLayout layoutMe = ViewBindings.findChildViewById(rootView, id);
            if (layoutMe == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.one_layout;
            CardView oneLayout = ViewBindings.findChildViewById(rootView, id);
            if (oneLayout == null) {
                break missingId;
            }

            id = R.id.sex_layout;
            RadioGroup sexLayout = ViewBindings.findChildViewById(rootView, id);
            if (sexLayout == null) {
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

            // All thirteen lookups succeeded. The same activityBg reference is passed as both the
            // root and the activityBg field, with no second cast.
            return new ActivityPerfactUserInfoBinding(activityBg,
                    activityBg, back, boy, choiceAge, editNick, gri, head,
                    headFalg, layoutMe, name, oneLayout, sexLayout, sub, title);
        }
        // id holds the last id assigned, which is the one whose lookup came back null. Its
        // resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
