/*
 * Marker interface for the main screen, adding no methods to IBaseActivity.
 */
package com.obvoro.cl.lawyer.ui.main;

import com.obvoro.cl.lawyer.base.IBaseActivity;

public interface IMainActrivity extends IBaseActivity {
}
