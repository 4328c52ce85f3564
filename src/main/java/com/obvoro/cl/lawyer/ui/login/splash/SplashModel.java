/*
 * Empty model for the splash screen; it adds nothing to BaseModel.
 */
package com.obvoro.cl.lawyer.ui.login.splash;

import com.obvoro.cl.lawyer.base.BaseModel;

public class SplashModel extends BaseModel {
}
