/*
 * Holds one Dialog between building and showing.
 */
package com.obvoro.cl.lawyer.dialogui.bean;

import android.app.Dialog;

/**
 * A built, not yet shown dialog.
 */
public class BuildBean {
    public Dialog dialog;

    public BuildBean(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Returns the same Dialog so the caller can keep it for a later dismiss.
     */
    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
