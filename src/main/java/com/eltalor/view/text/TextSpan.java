/*
 * Fluent builder that assembles styled text for one TextView. getInstance returns a shared
 * instance, and with() binds it to a view and starts a fresh builder. addString, addIcon, fontSize
 * and addClick each append one styled piece in call order. endSpan turns on link clicks, sets the
 * text and releases the view and builder. with() must come first and endSpan last, since the other
 * calls use the builder and addIcon reads the view's line height.
 */
package com.eltalor.view.text;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.eltalor.bitmap.DrawableLess;
import com.eltalor.tools.$;

/**
 * <pre>
 *     desc   : 组合展示多样式的textview
 * </pre>
 */
public class TextSpan {
    TextView textView;
    // Builder 让用户不用new,Builder通过链式，仍然可以添加属性
    SpannableStringBuilder spanBuilder;
    /**
     * One static instance serves every caller, so a chain that has not ended is replaced by the
     * next with() call.
     */
    public static TextSpan textSpan;

    public static TextSpan getInstance() {
        if (textSpan == null) {
            synchronized (TextSpan.class) {
                textSpan = new TextSpan();
            }
        }
        return textSpan;
    }

    public TextSpan with(TextView textView) {
        this.textView = textView;
        spanBuilder = new SpannableStringBuilder();
        return textSpan;
    }

    public TextSpan addString(String content, int color) {
        SpannableString spannableString = new SpannableString(content);
        // color is a color resource ID, resolved through the application context held by $, not a
        // packed ARGB value.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan($.sAppContext.getResources().getColor(color));
        // 设置SpannableString的样式
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(spannableString);
        return textSpan;
    }

    /**
     * 插入图片
     */
    public TextSpan addIcon(int icon) {
        // 图片需要一个占位字符
        SpannableString spannableString = new SpannableString("1");
        Drawable drawable = DrawableLess.getResourceDrawable(icon);
        // The icon is a square two pixels smaller than the line height, e.g. a line height of 48
        // gives a 46 by 46 drawable.
        drawable.setBounds(0, 0, textView.getLineHeight() - 2, textView.getLineHeight() - 2);
        // api使用兼容处理
        ImageSpan imageSpan;
        // ALIGN_CENTER exists only from API 29; older versions use ImageSpan's default bottom
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
        } else {
            imageSpan = new ImageSpan(drawable);
        }
        spannableString.setSpan(imageSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(spannableString);
        return textSpan;
    }

    /**
     * 设置字体大小
     */
    public TextSpan fontSize(String content, int size) {
        SpannableString spannableString = new SpannableString(content);
        // true makes size a dp value, so 16 scales with screen density.
        AbsoluteSizeSpan foregroundColorSpan = new AbsoluteSizeSpan(size, true);
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(spannableString);
        return textSpan;
    }

    /**
     * 添加点击事件
     */
    public TextSpan addClick(String content, ClickableSpan clickableSpan) {
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanBuilder.append(spannableString);
        return textSpan;
    }

    /**
     * After this the builder and view are null, so a new chain has to start with with().
     */
    public void endSpan() {
        // 开启点击监听（ClickableSpan要生效必须给Textview设置）
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        //消除点击后，控件的背景变化
        textView.setHighlightColor(Color.TRANSPARENT);
        textView.setText(spanBuilder);
        // The shared instance must not keep the view or its click spans once the chain is done.
        textView = null;
        spanBuilder = null;
    }

}
