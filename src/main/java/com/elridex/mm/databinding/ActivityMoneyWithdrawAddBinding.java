/*
 * Binds the activity_money_withdraw_add layout to seventeen typed, final view fields plus its root
 * ConstraintLayout. inflate builds the view tree from the layout resource and, if asked, adds it
 * to a parent; it then delegates to bind. bind finds each required id below the root, one at a
 * time in a fixed order. It constructs the binding only if every lookup returns a view. On the
 * first miss it leaves the block and throws a NullPointerException that carries the resource name
 * of that id. The type of each field is what the matching view in the layout is cast to, so a
 * field and its layout entry must agree.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.wap.X5WebView;
import com.elridex.mm.R;

/**
 * Every public field is non-null once an instance exists, because bind refuses to build one with
 * any view missing.
 */
public final class ActivityMoneyWithdrawAddBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the cast form of the view passed to bind, so it is the same
     * object as that view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout back;

    @NonNull
    public final EditText editWithdrawNum;

    @NonNull
    public final TextView flagCu;

    @NonNull
    public final TextView flagTxt;

    @NonNull
    public final TextView flagType;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView index;

    /**
     * The field name differs from its id: bind fills it from R.id.layout, not from an id called
     * layout_2.
     */
    @NonNull
    public final RelativeLayout layout_2;

    @NonNull
    public final RelativeLayout layoutMe;

    @NonNull
    public final RelativeLayout moneyAllHas;

    @NonNull
    public final TextView moneyHasNum;

    @NonNull
    public final TextView moneyTax;

    @NonNull
    public final AppCompatTextView moneyWithdrawBank;

    @NonNull
    public final TextView sub;

    @NonNull
    public final TextView subWithdraw;

    @NonNull
    public final TextView title;

    @NonNull
    public final X5WebView webTestWap;

    /**
     * Takes the views in the same order in which bind looks them up. Adding a view means changing
     * the field list, this signature, bind and the final call together.
     */
    private ActivityMoneyWithdrawAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout back, @NonNull EditText editWithdrawNum, @NonNull TextView flagCu,
            @NonNull TextView flagTxt, @NonNull TextView flagType, @NonNull ImageView icon,
            @NonNull TextView index, @NonNull RelativeLayout layout2, @NonNull RelativeLayout layoutMe,
            @NonNull RelativeLayout moneyAllHas, @NonNull TextView moneyHasNum,
            @NonNull TextView moneyTax, @NonNull AppCompatTextView moneyWithdrawBank,
            @NonNull TextView sub, @NonNull TextView subWithdraw, @NonNull TextView title,
            @NonNull X5WebView webTestWap) {
        this.rootView = rootView;
        this.back = back;
        this.editWithdrawNum = editWithdrawNum;
        this.flagCu = flagCu;
        this.flagTxt = flagTxt;
        this.flagType = flagType;
        this.icon = icon;
        this.index = index;
        this.layout_2 = layout2;
        this.layoutMe = layoutMe;
        this.moneyAllHas = moneyAllHas;
        this.moneyHasNum = moneyHasNum;
        this.moneyTax = moneyTax;
        this.moneyWithdrawBank = moneyWithdrawBank;
        this.sub = sub;
        this.subWithdraw = subWithdraw;
        this.title = title;
        this.webTestWap = webTestWap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. The result's root has no parent and
     * no layout params taken from one.
     */
    @NonNull
    public static ActivityMoneyWithdrawAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoneyWithdrawAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. It uses parent only to create layout params,
        // and the explicit addView below does the attaching. When attachToParent is true, parent
        // must not be null, or addView fails.
        View root = inflater.inflate(R.layout.activity_money_withdraw_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be called on a view that was inflated elsewhere, such as the content view of an
     * activity, as long as it holds every id below. A layout that lacks even one of the seventeen
     * views makes this method throw rather than return a partial binding.
     */
    @NonNull
    public static ActivityMoneyWithdrawAddBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.back;
            LinearLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.edit_withdraw_num;
            EditText editWithdrawNum = ViewBindings.findChildViewById(rootView, id);
            if (editWithdrawNum == null) {
                break missingId;
            }

            id = R.id.flag_cu;
            TextView flagCu = ViewBindings.findChildViewById(rootView, id);
            if (flagCu == null) {
                break missingId;
            }

            id = R.id.flag_txt;
            TextView flagTxt = ViewBindings.findChildViewById(rootView, id);
            if (flagTxt == null) {
                break missingId;
            }

            id = R.id.flag_type;
            TextView flagType = ViewBindings.findChildViewById(rootView, id);
            if (flagType == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.index;
            TextView index = ViewBindings.findChildViewById(rootView, id);
            if (index == null) {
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

            id = R.id.money_all_has;
            RelativeLayout moneyAllHas = ViewBindings.findChildViewById(rootView, id);
            if (moneyAllHas == null) {
                break missingId;
            }

            id = R.id.money_has_num;
            TextView moneyHasNum = ViewBindings.findChildViewById(rootView, id);
            if (moneyHasNum == null) {
                break missingId;
            }

            id = R.id.money_tax;
            TextView moneyTax = ViewBindings.findChildViewById(rootView, id);
            if (moneyTax == null) {
                break missingId;
            }

            id = R.id.money_withdraw_bank;
            // findChildViewById is generic and returns whatever type it is assigned to, so if the
            // view under this id is not an AppCompatTextView, the assignment fails with
            // ClassCastException instead of reaching the null check.
            AppCompatTextView moneyWithdrawBank = ViewBindings.findChildViewById(rootView, id);
            if (moneyWithdrawBank == null) {
                break missingId;
            }

            id = R.id.sub;
            TextView sub = ViewBindings.findChildViewById(rootView, id);
            if (sub == null) {
                break missingId;
            }

            id = R.id.sub_withdraw;
            TextView subWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (subWithdraw == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.web_test_wap;
            X5WebView webTestWap = ViewBindings.findChildViewById(rootView, id);
            if (webTestWap == null) {
                break missingId;
            }

            // Runs only after the last lookup, webTestWap, succeeded. The root is cast here, so a
            // root that is not a ConstraintLayout throws ClassCastException only after all child
            // views were found.
            return new ActivityMoneyWithdrawAddBinding((ConstraintLayout) rootView, back,
                    editWithdrawNum, flagCu, flagTxt, flagType, icon, index, layout2, layoutMe,
                    moneyAllHas, moneyHasNum, moneyTax, moneyWithdrawBank, sub, subWithdraw, title,
                    webTestWap);
        }
        // Reached only by a break, so id names the view whose lookup just returned null. For
        // example, if only money_tax is missing, every earlier check passes and the message ends
        // with the money_tax resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
