package com.eltalor.upapk;

/**
 * OK / cancel callback of SmartAlertDialog and SmartProgressDialog.
 */
public interface OnOkCancelListener {
    void onOk();

    void onCancel();
}
