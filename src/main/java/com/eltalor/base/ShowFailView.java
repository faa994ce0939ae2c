/*
 * RelativeLayout with a white background that overlays a hidden, centred failure image on a
 * content view. addDateView adds the content as child 0 and the image after it. showLoadFail makes
 * the content INVISIBLE and shows the image. Tapping the image restores the content, hides the
 * image and calls the listener so the caller can retry.
 */
package com.eltalor.base;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.eltalor.lib.R;

/**
 * @remark 加载失败显示
 */

public class ShowFailView extends RelativeLayout {
    private ImageView mImageFail;
    private LayoutParams mParams;
    private LayoutParams mParams2;

    /**
     * All constructors chain here, so initView runs once per instance.
     */
    public ShowFailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        this.setBackgroundColor(Color.WHITE);
        // mParams is for the content: full size, pinned to the top and centred horizontally;
        // mParams2 centres the failure image.
        mParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        mParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        mParams2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mImageFail = new ImageView(getContext());
        // The bitmap is decoded from resources when the view is constructed.
        mImageFail.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.loadfail_fragment_bg));
       //默认隐藏加载失败图片，当fragment加载数据失败时显示，调用showLoadFail()方法显示
        mImageFail.setVisibility(GONE);
    }

    public ShowFailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowFailView(Context context) {
        this(context, null);
    }

    /**
     * A null view adds nothing and registers no listener. Call once per instance, because
     * mImageFail can have only one parent.
     */
    public void addDateView(View view, final CallBackListener callBackListener) {   
        if (view != null){
            this.addView(view, mParams);
            this.addView(mImageFail, mParams2);
            this.invalidate();
            mImageFail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Child 0 is the content view, since addDateView adds it first.
                    getChildAt(0).setVisibility(VISIBLE);
                    mImageFail.setVisibility(GONE);
                    if (callBackListener != null) {
                        callBackListener.failBgOnClick();
                    }
                }
            });
        }

    }

    public void showLoadFail() {
        try {
            mImageFail.setVisibility(VISIBLE);
            // INVISIBLE keeps the content's space in the layout; any exception, for example when
            // no content was added, is only printed.
            getChildAt(0).setVisibility(INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface CallBackListener {
        public void failBgOnClick();
    }


}
