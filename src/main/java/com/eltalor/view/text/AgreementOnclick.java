package com.eltalor.view.text;

/**
 * <pre>
 *     desc   : span回调接口
 * </pre>
 */
public interface AgreementOnclick {
    /**
     * Invoked when the text covered by a ClickableSpanAgreement is clicked.
     */
    void spanClick();
}
