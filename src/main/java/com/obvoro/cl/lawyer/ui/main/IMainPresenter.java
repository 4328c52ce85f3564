/*
 * Joins IBasePresenter and OtherPresenter into one type, with no methods of its own.
 */
package com.obvoro.cl.lawyer.ui.main;

import com.obvoro.cl.lawyer.base.IBasePresenter;

public interface IMainPresenter extends IBasePresenter, OtherPresenter {
}
