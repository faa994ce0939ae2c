/*
 * Span that draws its text with no underline or background and, when clicked, forwards to an
 * optional AgreementOnclick callback assigned through setAgreementOnclick.
 */
package com.eltalor.view.text;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * <pre>
 *     desc   : 自定义span
 * </pre>
 */
public class ClickableSpanAgreement extends ClickableSpan {

    public AgreementOnclick agreementOnclick;

    @Override
    public void updateDrawState(@NonNull TextPaint textPaint) {
        // 设置背景色透明
        textPaint.bgColor = Color.TRANSPARENT;
        // 设置无下划线
        textPaint.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With no callback assigned, the span still takes clicks but does nothing.
        if (agreementOnclick != null) {
            agreementOnclick.spanClick();
        }
    }

    public void setAgreementOnclick(AgreementOnclick agreementOnclick) {
        this.agreementOnclick = agreementOnclick;
    }
}
