/*
 * Wraps the activity_my_dazi_list layout in an object that holds its root and nine child views as
 * final fields. inflate creates the view tree, optionally adds it to a parent, and then calls
 * bind. bind looks up each child id under the root in sequence and creates the binding only if
 * none is missing. If one is missing, it reports the first missing id through a
 * NullPointerException, using the id's resource name.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elridex.mm.R;

/**
 * Gives typed access to the views of one inflated activity_my_dazi_list tree. The instance keeps
 * no state beyond these view references.
 */
public final class ActivityMyDaziListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout back;

    @NonNull
    public final FrameLayout flMain;

    /**
     * Filled from R.id.layout in bind. The field keeps the name layout_2, so search by the id when
     * tracing it in the layout.
     */
    @NonNull
    public final RelativeLayout layout_2;

    @NonNull
    public final RadioGroup layoutFlag;

    @NonNull
    public final RelativeLayout layoutMenu;

    @NonNull
    public final TextView menuTv;

    @NonNull
    public final RadioButton myAdd;

    @NonNull
    public final RadioButton mySign;

    @NonNull
    public final TextView title;

    /**
     * Private; bind is the only caller, and it passes the views in the order it found them.
     */
    private ActivityMyDaziListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
            @NonNull FrameLayout flMain, @NonNull RelativeLayout layout2,
            @NonNull RadioGroup layoutFlag, @NonNull RelativeLayout layoutMenu,
            @NonNull TextView menuTv, @NonNull RadioButton myAdd, @NonNull RadioButton mySign,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.flMain = flMain;
        this.layout_2 = layout2;
        this.layoutFlag = layoutFlag;
        this.layoutMenu = layoutMenu;
        this.menuTv = menuTv;
        this.myAdd = myAdd;
        this.mySign = mySign;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller must still attach getRoot() somewhere before the
     * views are shown.
     */
    @NonNull
    public static ActivityMyDaziListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyDaziListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params, with attaching disabled. The
        // optional addView then attaches the root. A true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.activity_my_dazi_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree built from this layout. The checks run in declaration order, so with
     * flMain and mySign both missing, the exception reports flMain.
     */
    @NonNull
    public static ActivityMyDaziListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.flMain;
            FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
            if (flMain == null) {
                break missingId;
            }

            id = R.id.layout;
            RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = R.id.layoutFlag;
            RadioGroup layoutFlag = ViewBindings.findChildViewById(rootView, id);
            if (layoutFlag == null) {
                break missingId;
            }

            id = R.id.layout_menu;
            RelativeLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
            if (layoutMenu == null) {
                break missingId;
            }

            id = R.id.menu_tv;
            TextView menuTv = ViewBindings.findChildViewById(rootView, id);
            if (menuTv == null) {
                break missingId;
            }

            id = R.id.myAdd;
            RadioButton myAdd = ViewBindings.findChildViewById(rootView, id);
            if (myAdd == null) {
                break missingId;
            }

            id = R.id.mySign;
            RadioButton mySign = ViewBindings.findChildViewById(rootView, id);
            if (mySign == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Only reached when all nine children were found. The cast of the root to
            // ConstraintLayout happens here, after the lookups.
            return new ActivityMyDaziListBinding((ConstraintLayout) rootView, back, flMain, layout2,
                    layoutFlag, layoutMenu, menuTv, myAdd, mySign, title);
        }
        // id holds the id of the lookup that failed. It is turned into a readable resource name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
