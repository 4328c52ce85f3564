/*
 * Marker for fragment views; it adds nothing to IBaseView.
 */
package com.obvoro.cl.lawyer.base;

public interface IBaseFragment extends IBaseView {
}
