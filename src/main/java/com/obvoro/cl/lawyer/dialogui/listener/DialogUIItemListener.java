/*
 * Receives the tapped bottom-sheet row's text and its adapter position.
 */
package com.obvoro.cl.lawyer.dialogui.listener;

public interface DialogUIItemListener {
    void onItemClick(CharSequence text, int position);
}
