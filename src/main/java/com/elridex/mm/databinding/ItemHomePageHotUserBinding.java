/*
 * Holds direct references to the views of the item_home_page_hot_user layout, so callers can reach
 * them without repeated lookups. Either inflate overload creates the views and hands the root to
 * bind. bind finds twenty required views by ID in a fixed order, casts the root to RelativeLayout
 * and passes everything to the private constructor. If any lookup returns null, the chain stops at
 * once and bind throws a NullPointerException naming that ID, so a built binding never holds a
 * null field. Every field is final, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.ShadowContainer;
import com.eltalor.view.img.RoundedImageView;
import com.elridex.mm.R;

public final class ItemHomePageHotUserBinding implements ViewBinding {
    /**
     * The layout's top-level view, kept private and exposed through getRoot; bind obtains it by
     * casting the view it was given.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below holds the descendant that bind found under the matching R.id name,
     * typed to that view's declared class so callers need no casts.
     */
    @NonNull
    public final ConstraintLayout ageLayout;

    @NonNull
    public final ShadowContainer cardBg;

    @NonNull
    public final RelativeLayout flagBot;

    @NonNull
    public final LinearLayout flagLayout;

    @NonNull
    public final ImageView hotUserActive;

    @NonNull
    public final ImageView hotUserAddress;

    @NonNull
    public final TextView hotUserAddressName;

    @NonNull
    public final TextView hotUserAge;

    /**
     * Typed as the library's RoundedImageView rather than ImageView, so the view under
     * hot_user_head must be that class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final RoundedImageView hotUserHead;

    @NonNull
    public final TextView hotUserName;

    @NonNull
    public final ImageView hotUserOneFlag;

    @NonNull
    public final TextView hotUserOneFlagName;

    @NonNull
    public final ImageView hotUserSex;

    @NonNull
    public final ImageView hotUserWork;

    @NonNull
    public final RelativeLayout layoutReal;

    @NonNull
    public final RelativeLayout layoutUserHot;

    @NonNull
    public final RelativeLayout layoutWork;

    @NonNull
    public final View ling;

    @NonNull
    public final ConstraintLayout nameLayout;

    @NonNull
    public final TextView work;

    /**
     * Private, so the only way to build one is through bind, which calls it only after every
     * lookup has returned non-null; the parameters follow the same order as the fields and the
     * lookups.
     */
    private ItemHomePageHotUserBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout ageLayout, @NonNull ShadowContainer cardBg,
            @NonNull RelativeLayout flagBot, @NonNull LinearLayout flagLayout,
            @NonNull ImageView hotUserActive, @NonNull ImageView hotUserAddress,
            @NonNull TextView hotUserAddressName, @NonNull TextView hotUserAge,
            @NonNull RoundedImageView hotUserHead, @NonNull TextView hotUserName,
            @NonNull ImageView hotUserOneFlag, @NonNull TextView hotUserOneFlagName,
            @NonNull ImageView hotUserSex, @NonNull ImageView hotUserWork,
            @NonNull RelativeLayout layoutReal, @NonNull RelativeLayout layoutUserHot,
            @NonNull RelativeLayout layoutWork, @NonNull View ling,
            @NonNull ConstraintLayout nameLayout, @NonNull TextView work) {
        this.rootView = rootView;
        this.ageLayout = ageLayout;
        this.cardBg = cardBg;
        this.flagBot = flagBot;
        this.flagLayout = flagLayout;
        this.hotUserActive = hotUserActive;
        this.hotUserAddress = hotUserAddress;
        this.hotUserAddressName = hotUserAddressName;
        this.hotUserAge = hotUserAge;
        this.hotUserHead = hotUserHead;
        this.hotUserName = hotUserName;
        this.hotUserOneFlag = hotUserOneFlag;
        this.hotUserOneFlagName = hotUserOneFlagName;
        this.hotUserSex = hotUserSex;
        this.hotUserWork = hotUserWork;
        this.layoutReal = layoutReal;
        this.layoutUserHot = layoutUserHot;
        this.layoutWork = layoutWork;
        this.ling = ling;
        this.nameLayout = nameLayout;
        this.work = work;
    }

    /**
     * Returns the RelativeLayout given to the constructor, narrowing ViewBinding's View return
     * type so callers can use it as a RelativeLayout directly.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to produce
     * LayoutParams from; the caller adds the view somewhere itself.
     */
    @NonNull
    public static ItemHomePageHotUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true requires a non-null parent, because parent.addView is then
     * called directly and a null parent throws there.
     */
    @NonNull
    public static ItemHomePageHotUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams for the root from the
        // parent's type without adding it; inflating with true would return the parent, while bind
        // needs the item's own root.
        View root = inflater.inflate(R.layout.item_home_page_hot_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores each ID in id before its lookup, so when a lookup fails the break leaves id holding
     * exactly the ID that was not found.
     */
    @NonNull
    public static ItemHomePageHotUserBinding bind(@NonNull View rootView) {
        int id;
        // The label lets any failed lookup jump straight to the error code after the block,
        // skipping the remaining lookups and the constructor; the block can only be left normally
        // through its return.
        missingId: {
            id = R.id.age_layout;
            // findChildViewById searches only the root's descendants, not the root itself, and
            // returns null when nothing matches.
            ConstraintLayout ageLayout = ViewBindings.findChildViewById(rootView, id);
            if (ageLayout == null) {
                break missingId;
            }

            id = R.id.card_bg;
            ShadowContainer cardBg = ViewBindings.findChildViewById(rootView, id);
            if (cardBg == null) {
                break missingId;
            }

            id = R.id.flag_bot;
            RelativeLayout flagBot = ViewBindings.findChildViewById(rootView, id);
            if (flagBot == null) {
                break missingId;
            }

            id = R.id.flag_layout;
            LinearLayout flagLayout = ViewBindings.findChildViewById(rootView, id);
            if (flagLayout == null) {
                break missingId;
            }

            id = R.id.hot_user_active;
            ImageView hotUserActive = ViewBindings.findChildViewById(rootView, id);
            if (hotUserActive == null) {
                break missingId;
            }

            id = R.id.hot_user_address;
            ImageView hotUserAddress = ViewBindings.findChildViewById(rootView, id);
            if (hotUserAddress == null) {
                break missingId;
            }

            id = R.id.hot_user_address_name;
            TextView hotUserAddressName = ViewBindings.findChildViewById(rootView, id);
            if (hotUserAddressName == null) {
                break missingId;
            }

            id = R.id.hot_user_age;
            TextView hotUserAge = ViewBindings.findChildViewById(rootView, id);
            if (hotUserAge == null) {
                break missingId;
            }

            // If the view under this ID has a different class, the assignment fails with a
            // ClassCastException instead of a null, so that error never reaches the missing-ID
            // message below.
            id = R.id.hot_user_head;
            RoundedImageView hotUserHead = ViewBindings.findChildViewById(rootView, id);
            if (hotUserHead == null) {
                break missingId;
            }

            id = R.id.hot_user_name;
            TextView hotUserName = ViewBindings.findChildViewById(rootView, id);
            if (hotUserName == null) {
                break missingId;
            }

            id = R.id.hot_user_one_flag;
            ImageView hotUserOneFlag = ViewBindings.findChildViewById(rootView, id);
            if (hotUserOneFlag == null) {
                break missingId;
            }

            id = R.id.hot_user_one_flag_name;
            TextView hotUserOneFlagName = ViewBindings.findChildViewById(rootView, id);
            if (hotUserOneFlagName == null) {
                break missingId;
            }

            id = R.id.hot_user_sex;
            ImageView hotUserSex = ViewBindings.findChildViewById(rootView, id);
            if (hotUserSex == null) {
                break missingId;
            }

            id = R.id.hot_user_work;
            ImageView hotUserWork = ViewBindings.findChildViewById(rootView, id);
            if (hotUserWork == null) {
                break missingId;
            }

            id = R.id.layout_real;
            RelativeLayout layoutReal = ViewBindings.findChildViewById(rootView, id);
            if (layoutReal == null) {
                break missingId;
            }

            id = R.id.layout_user_hot;
            RelativeLayout layoutUserHot = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserHot == null) {
                break missingId;
            }

            id = R.id.layout_work;
            RelativeLayout layoutWork = ViewBindings.findChildViewById(rootView, id);
            if (layoutWork == null) {
                break missingId;
            }

            // ling is typed as plain View, so a view of any class under this ID is accepted.
            id = R.id.ling;
            View ling = ViewBindings.findChildViewById(rootView, id);
            if (ling == null) {
                break missingId;
            }

            id = R.id.name_layout;
            ConstraintLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.work;
            TextView work = ViewBindings.findChildViewById(rootView, id);
            if (work == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded; because the root cast comes last, a
            // missing child is reported before a wrong root type would be.
            return new ItemHomePageHotUserBinding((RelativeLayout) rootView, ageLayout, cardBg,
                    flagBot, flagLayout, hotUserActive, hotUserAddress, hotUserAddressName,
                    hotUserAge, hotUserHead, hotUserName, hotUserOneFlag, hotUserOneFlagName,
                    hotUserSex, hotUserWork, layoutReal, layoutUserHot, layoutWork, ling,
                    nameLayout, work);
        }
        // Worked case: if hot_user_name is absent, the nine lookups before it succeed, id still
        // holds R.id.hot_user_name, and getResourceName turns it into the full package:type/entry
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull contract, so callers never
        // receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
