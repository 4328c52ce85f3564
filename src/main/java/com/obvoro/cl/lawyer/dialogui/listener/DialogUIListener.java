/*
 * Callbacks for showMdMultiChoose's outcomes: confirming, cancelling and the final checked states.
 */
package com.obvoro.cl.lawyer.dialogui.listener;

/**
 * Answers of a multi-choice dialog: onGetChoose gets the checked state of every item before
 * onPositive.
 */
public interface DialogUIListener {
    void onPositive();

    void onNegative();

    void onGetChoose(boolean[] states);
}
