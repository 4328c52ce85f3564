/*
 * Marker for activity views; it adds nothing to IBaseView.
 */
package com.obvoro.cl.lawyer.base;

public interface IBaseActivity extends IBaseView {
}
