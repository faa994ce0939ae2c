/*
 * Shows one remote image full screen against a black bar background, with a close control and a
 * delete control. The caller sets imgUrl through setImgUrl, and finishInit reads it when it starts
 * a Glide bitmap load into binding.image. Delete dismisses the dialog and then reports "del"
 * through callCurValue, while close only dismisses. The binding is created in initLayoutId and
 * used by initView and finishInit, so both of those depend on the layout having been inflated
 * first.
 */
package com.eltalor.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eltalor.dialog.util.DialogFragmentBase;
import com.eltalor.lib.R;
import com.eltalor.listenner.NoFastClickListener;
import com.eltalor.tools.LoggerEx;
import com.elridex.mm.databinding.DialogFragmentMatchPhotoBinding;

/**
 * des:公共弹框
 */
public class FragmentDialogMatchPhoto extends DialogFragmentBase {
     
    DialogFragmentMatchPhotoBinding binding;

    /**
     * Read only in finishInit, so it must be set before that step to affect the image shown.
     */
    public String imgUrl = "";
    public FragmentDialogMatchPhoto() {
    }

    public FragmentDialogMatchPhoto(Activity mActivity) {
        super(mActivity);
        LoggerEx.eLogText("11:FragmentDialogSetApi");
        this.mActivity = mActivity;
        initDialogTheme(ThemeType.FULL_NO_BAR);
        initAnim(AnimType.BOTTOM);
    }

    @Override
    public View initLayoutId(LayoutInflater inflater, ViewGroup container) {
        binding = DialogFragmentMatchPhotoBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initWindow(Window window) {
        setBarBg(window, Color.BLACK);
        WindowManager.LayoutParams lp = window.getAttributes();
        //可设置为半透明背景
        lp.alpha = 1f;
        lp.dimAmount = 0.5f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    public void initView(View view) {
        binding.close.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                dismiss();
            }
        });
        binding.layoutDel.setOnClickListener(new NoFastClickListener() {
            @Override
            public void fastClick(View v) {
                super.fastClick(v);
                // Dismiss is requested before the callback runs, so the listener receives "del"
                // with the dialog already closing.
                dismiss();
                if (callCurValue != null) {
                    callCurValue.curSValue("del");
                }

            }
        });
    }

    @Override
    public void finishInit() {
        // The bitmap goes into a SimpleTarget rather than straight into the ImageView, so this
        // code picks the default icon itself when the bitmap is null or setting it throws.
        Glide.with(mActivity).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                //当bitmap为null的时候，设置默认图片
                if (bitmap == null) {
                    binding.image.setImageResource(R.mipmap.default_icon_1_1);
                } else {
                    try {
                        binding.image.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        binding.image.setImageResource(R.mipmap.default_icon_1_1);
                    }
                }
            }
        });
    }

    /**
     * Only stores the URL and starts no load, so a call made after finishInit leaves the image
     * that is already shown.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
