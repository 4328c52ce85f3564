/*
 * Switches the status bar text between dark and light for an activity or a fragment, applying it
 * at once through ImmersionBar's init call.
 */
package com.obvoro.cl.lawyer.utils

import android.app.Activity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

@Suppress("DEPRECATION")
object ImmersionBarUtils{
   fun setStatusBarColorIsDark(activity: Activity,isDark:Boolean){
       ImmersionBar.with(activity).statusBarDarkFont(isDark).init()
   }

    fun setStatusBarColorIsDark(fragment: Fragment,isDark:Boolean){
        ImmersionBar.with(fragment).statusBarDarkFont(isDark).init()
    }
}
