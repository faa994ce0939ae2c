/*
 * Lays out up to maxCount circular avatar images in one overlapping row inside a FrameLayout,
 * loading each one from its URL with Glide. Sizes come from styled attributes, with density-based
 * defaults of a 15dp radius, an 8dp overlap and 8 avatars.
 */
package com.eltalor.view.stack;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eltalor.lib.R;

import java.util.ArrayList;

/**
 * 叠加头像：一排圆形头像，后一个压住前一个 disSpace 的宽度，最多显示 maxCount 个。
 */
public class DiscussionAvatarView extends FrameLayout {
    private final int radius;//头像半径
    private final int disSpace;//相邻头像重叠宽度
    private final int maxCount;

    public DiscussionAvatarView(Context context) {
        this(context, null);
    }

    public DiscussionAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DiscussionAvatarView);
        radius = a.getDimensionPixelSize(R.styleable.DiscussionAvatarView_radius, (int) (15 * density));
        disSpace = a.getDimensionPixelSize(R.styleable.DiscussionAvatarView_disSpace, (int) (8 * density));
        maxCount = a.getInt(R.styleable.DiscussionAvatarView_maxCount, 8);
        a.recycle();
    }

    /**
     * 显示头像列表
     */
    public void initDatas(ArrayList<String> avatarUrls) {
        // Every call rebuilds the row from scratch, so the avatars always match the latest list.
        removeAllViews();
        for (int i = 0; i < avatarUrls.size() && i < maxCount; i++) {
            ImageView avatar = new ImageView(getContext());
            LayoutParams params = new LayoutParams(radius * 2, radius * 2);
            // Each avatar is shifted by its diameter minus the overlap. With the defaults at
            // density 2, avatar i starts at i * (60 - 16) = 44i px, and each later child draws on
            // top of the earlier one.
            params.leftMargin = i * (radius * 2 - disSpace);
            addView(avatar, params);
            Glide.with(getContext()).load(avatarUrls.get(i)).circleCrop().into(avatar);
        }
    }
}
