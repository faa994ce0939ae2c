/*
 * Holds typed references to the views of the activity_money_box layout, so callers can reach them
 * without doing their own id lookups. The two inflate methods inflate the layout and hand its root
 * to bind. Callers can also call bind directly on a view tree that is already inflated. bind
 * searches under the root for each required id and builds an instance only when all eleven views
 * are found. Otherwise it throws an exception that names the first missing id. Every field is
 * final and is set once in the private constructor, so an instance stays tied to one view tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.recyc.ui.BaseRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.elridex.mm.R;

/**
 * Meets the ViewBinding contract by returning from getRoot the same root view that bind received.
 */
public final class ActivityMoneyBoxBinding implements ViewBinding {
    /**
     * This is the top view of the layout. bind casts the root it is given to ConstraintLayout, so
     * the layout's root must be of that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout back;

    @NonNull
    public final AppBarLayout coorAppbarLayout;

    @NonNull
    public final CoordinatorLayout coordinator;

    /**
     * Named layout_2 but filled from R.id.layout in bind, so callers must use this field name to
     * reach that view.
     */
    @NonNull
    public final RelativeLayout layout_2;

    @NonNull
    public final RelativeLayout layoutMe;

    @NonNull
    public final TextView moneyAllNum;

    @NonNull
    public final TextView moneyHasNum;

    @NonNull
    public final TextView moneyOutNum;

    @NonNull
    public final BaseRecyclerView recycler;

    @NonNull
    public final TextView sub;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, and only after every view lookup has returned
     * non-null.
     */
    private ActivityMoneyBoxBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
                                    @NonNull AppBarLayout coorAppbarLayout, @NonNull CoordinatorLayout coordinator,
                                    @NonNull RelativeLayout layout2, @NonNull RelativeLayout layoutMe,
                                    @NonNull TextView moneyAllNum, @NonNull TextView moneyHasNum,
                                    @NonNull TextView moneyOutNum, @NonNull BaseRecyclerView recycler,
                                    @NonNull TextView sub, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.coorAppbarLayout = coorAppbarLayout;
        this.coordinator = coordinator;
        this.layout_2 = layout2;
        this.layoutMe = layoutMe;
        this.moneyAllNum = moneyAllNum;
        this.moneyHasNum = moneyHasNum;
        this.moneyOutNum = moneyOutNum;
        this.recycler = recycler;
        this.sub = sub;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the returned root has no parent-derived layout params and is
     * attached nowhere; the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityMoneyBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityMoneyBoxBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoneyBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Hands the parent to the inflater so it can build matching layout params, but always
        // passes false and does any adding below. A true attachToParent needs a non-null parent,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_money_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActivityMoneyBoxBinding.bind(root);
    }

    /**
     * Each check breaks out of the labelled block at the first null, so the lookup order decides
     * which id is reported. For example, if both back and title are absent, the search stops at
     * back and the exception names back.
     */
    @NonNull
    public static ActivityMoneyBoxBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.coor_appbar_layout;
            AppBarLayout coorAppbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (coorAppbarLayout == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.layout;
            RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layout_me;
            RelativeLayout layoutMe = ViewBindings.findChildViewById(rootView, id);
            if (layoutMe == null) {
                break missingId;
            }

            id = R.id.money_all_num;
            TextView moneyAllNum = ViewBindings.findChildViewById(rootView, id);
            if (moneyAllNum == null) {
                break missingId;
            }

            id = R.id.money_has_num;
            TextView moneyHasNum = ViewBindings.findChildViewById(rootView, id);
            if (moneyHasNum == null) {
                break missingId;
            }

            id = R.id.money_out_num;
            TextView moneyOutNum = ViewBindings.findChildViewById(rootView, id);
            if (moneyOutNum == null) {
                break missingId;
            }

            id = R.id.recycler;
            BaseRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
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

            // Reached only when all eleven lookups succeeded. The cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ActivityMoneyBoxBinding((ConstraintLayout) rootView, back, coorAppbarLayout,
                    coordinator, layout2, layoutMe, moneyAllNum, moneyHasNum, moneyOutNum, recycler,
                    sub, title);
        }
        // id still holds the value assigned just before the failing lookup. getResourceName turns
        // it into the full resource name, in the form package:id/name, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
