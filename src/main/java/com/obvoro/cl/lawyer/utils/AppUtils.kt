
/*
 * Groups screen, permission, keyboard, image preview, contract preview and version helpers,
 * exposed as static methods for Java callers. Many helpers act on whichever activity
 * ToolAppManager reports as current; if no suitable activity is on top, the permission helpers do
 * nothing and their listeners are never called. Two fields hold state across calls: exitTime times
 * the double-press exit, and hasLaunch lets only one background reward-polling loop start for the
 * life of the process. The polling loop calls the network layer every five seconds and, when the
 * response lists entries, shows a dialog that can open the wallet screen.
 */
package com.obvoro.cl.lawyer.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.obvoro.cl.lawyer.App
import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.chat.IMManager
import com.obvoro.cl.lawyer.net.AbsCallBack
import com.obvoro.cl.lawyer.net.BaseUrlConfig
import com.obvoro.cl.lawyer.net.RetrofitUtil
import com.obvoro.cl.lawyer.ui.home.ContactPreviewActivity
import com.obvoro.cl.lawyer.user.UserInfo
import com.tbruyelle.rxpermissions3.RxPermissions
import com.yc.toollib.tool.ToolAppManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.obvoro.cl.lawyer.dialogui.DialogUIUtils
import com.obvoro.cl.lawyer.ui.home.minepage.RemainderMoneyActivity
import com.obvoro.cl.lawyer.R
import java.util.ArrayList
object AppUtils {

/**
 * Result order is width then height, in pixels, read through the older defaultDisplay metrics
 * call.
 */
@JvmStatic fun getWidthAndHeight(context: Activity): IntArray {
    val dm = DisplayMetrics()
    val windowManager = context.windowManager
    windowManager.defaultDisplay.getMetrics(dm)
    return intArrayOf(dm.widthPixels, dm.heightPixels)
}


/**
 * The dp value is scaled by the application's display density and truncated, e.g. 10 dp at density
 * 2.75 gives 27.5, returned as 27.
 */
@JvmStatic fun dp2px(value: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        value,
        App.applicationContext.resources.displayMetrics
    ).toInt()
}

/**
 * Zero until the first prompt, so the first call always shows the toast, since the current time
 * minus 0 exceeds 2000.
 */
private var exitTime = 0L

/**
 * A call more than 2000 ms after the last prompt only shows the prompt and restarts the window; a
 * second call within it logs out of IM and exits. E.g. a prompt at t=10000 and another call at
 * t=11500 gives 1500, so the app exits.
 */
@JvmStatic fun exitApp() {
    if (System.currentTimeMillis() - exitTime > 2000) {
        ToastUtil.ShowShortToast("再按一次退出" + App.applicationContext.getString(R.string.app_name))
        exitTime = System.currentTimeMillis()
    } else {
        IMManager.logout()
        ToolAppManager.getAppManager().AppExit()
    }
}

@SuppressLint("CheckResult")
@JvmStatic fun requestPermission(listener: BaseListener.SimpleListener<Boolean>?, vararg permissions: String) {
    val currentActivity = ToolAppManager.getAppManager().currentActivity()
    if (null != currentActivity && currentActivity is FragmentActivity) {
        // Stays true only if every permission is already granted; with no permissions passed it
        // stays true and no prompt is shown.
        var isGrant = true
        for (i in permissions) {
            if (!checkPermissionsIsGranted(currentActivity, i)) {
                isGrant = false
            }
        }
        if (isGrant) {
            listener?.onSuccess(true)
        } else {
            // The combined result covers all requested permissions, so a single denial makes
            // granted false.
            RxPermissions(currentActivity).requestEachCombined(*permissions)
                .subscribe { it ->
                    listener?.onSuccess(it?.granted ?: false)
                    // On denial the listener receives both onSuccess(false) and onFailed, so
                    // callers must not treat onSuccess as meaning granted.
                    if (null == it || !it.granted)
                        listener?.onFailed()
                }
        }

    }
}

@SuppressLint("CheckResult")
@JvmStatic fun requestPermission(permissions: Array<String>, listener: (Boolean) -> Unit = {}) {
    val currentActivity = ToolAppManager.getAppManager().currentActivity()
    if (null != currentActivity && currentActivity is FragmentActivity) {
        RxPermissions(currentActivity).requestEachCombined(*permissions)
            .subscribe {
                listener.invoke(it?.granted ?: false)
            }
    }
}


@JvmStatic fun checkPermissionsIsGranted(
    activity: FragmentActivity,
    permission: String
): Boolean {
    // A new RxPermissions is created for each check, bound to the given activity.
    return RxPermissions(activity).isGranted(permission)
}

@JvmStatic fun hideSoftKeyboard(activity: Activity) {
    val view = activity.currentFocus
    // Only the focused view's window token can close the keyboard; with no focused view this is a
    // no-op.
    if (view != null) {
        val inputMethodManager =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(
            view.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}

@JvmStatic fun hideSoftKeyboard(context: Context, viewList: List<View>?) {
    // A null list returns early; each view in the list is passed to hideSoftInputFromWindow by its
    // own window token.
    viewList ?: return
    val inputMethodManager = context
        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    for (view in viewList) {
        inputMethodManager.hideSoftInputFromWindow(
            view.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}


@JvmStatic fun previewImages(activity: Activity, position: Int, images: List<LocalMedia>) {

    var position = position
    // Clamps the start index into 0..size-1, e.g. 7 with 3 images gives 2 and -1 gives 0; an empty
    // list ends at -1.
    position = if (position < 0) 0 else position
    position = if (position > images.size - 1) images.size - 1 else position
    images.forEach {
        // Mutates the caller's objects so that every item has a path for the previewer to load
        // when only realPath was set.
        if (TextUtils.isEmpty(it.path)) it.path = it.realPath
    }
    // The image engine is a static field shared by every PictureSelector use, so it is set before
    // each preview opens.
    PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine()
    PictureSelector.create(activity)
        .themeStyle(R.style.picture_default_style)
        .openExternalPreview(position, images)
}

@JvmStatic fun previewImage(activity: Activity, image: LocalMedia) {
    if (TextUtils.isEmpty(image.path)) image.path = image.realPath
    PictureSelectionConfig.imageEngine = GlideEngine.createGlideEngine()
    PictureSelector.create(activity)
        .themeStyle(R.style.picture_default_style)
        .openExternalPreview(0, mutableListOf(image))
}

@JvmStatic inline fun <reified T> listToArray(list: ArrayList<T>): Array<T> {
    // The reified type lets arrayOfNulls build an array of the real element type before it is cast
    // to a non-null array.
    return (list.toArray(arrayOfNulls<T>(list.size))) as Array<T>
}

@JvmStatic fun getParamNullValue(param: String?): String {
    // Null and empty input both give "--"; any other text is returned unchanged.
    return if (TextUtils.isEmpty(param)) "--" else param ?: "--"
}

@JvmStatic fun previewContact(litigateId: String?, isMuBan: Boolean = false) {
    if (!isMuBan) {//非模板
        // Without isMuBan, a null or empty id opens nothing; with it, the fixed path is used and
        // the id is not checked.
        if (litigateId == null || litigateId.isEmpty()) return
    }
    val url =
        BaseUrlConfig.getBaseUrl() + if (isMuBan) "ls/api/beet/yulan" else ("ls/api/beet/export?id=$litigateId")
    val intent = Intent(
        ToolAppManager.getAppManager().currentActivity(),
        ContactPreviewActivity::class.java
    )
    intent.putExtra("title", "合同预览")
    intent.putExtra("url", url)
    intent.putExtra("isMuBan", isMuBan)
    intent.putExtra("litigateId", litigateId)
    ToolAppManager.getAppManager().currentActivity().startActivity(intent)
}


/**
 * Set once by the first polling coroutine; nothing shown resets it, so later calls launch
 * coroutines that return immediately.
 */
var hasLaunch = false

/**
 * 启动监听..
 *
 */
@JvmStatic fun getDaShangInfo() {
    // Runs in GlobalScope, so the loop is tied to no activity lifecycle and repeats until the
    // process ends.
    GlobalScope.launch {
        if (hasLaunch) return@launch
        hasLaunch = true
        while (true) {
            // When the user is not a lawyer, the app lacks focus or userId is empty, no request is
            // made, but the loop still waits and rechecks.
            if (UserInfo.getUser().isLawyer() && App.appIsFocuse && UserInfo.getUser().userId.length > 0) {
                RetrofitUtil.getInstance().getDaShangInfo(object : AbsCallBack<String>() {
                    // Failures are ignored; the next pass retries five seconds later.
                    override fun onFailed(code: String, msg: String?) {

                    }

                    override fun onSuccess(response: String) {
                        try {
                            val jsonObject = JSONObject(response)
                            // A missing data key or an empty array shows nothing; nothing here
                            // marks entries as seen, so each poll returning a non-empty array
                            // shows another dialog.
                            if (jsonObject.has("data")) {
                                val data = jsonObject.getJSONArray("data")
                                if (data.length() > 0) {
                                    //有未读的

                                    DialogUIUtils.showNormalAlter(
                                        ToolAppManager.getAppManager().currentActivity(),
                                        "恭喜您！",
                                        "有人对您进行了打赏，快去钱包看看吧~",
                                        "取消",
                                        "去看看",
                                        true,
                                        false,
                                        object : DialogUIUtils.OnNormalAlterClickListener {
                                            override fun onSure() {
                                                ToolAppManager.getAppManager()
                                                    .currentActivity().startActivity(
                                                        Intent(
                                                            ToolAppManager.getAppManager()
                                                                .currentActivity(),
                                                            RemainderMoneyActivity::class.java
                                                        )
                                                    )
                                            }

                                            // Cancelling only closes the dialog.
                                            override fun onCancel() {

                                            }

                                        })
                                }
                            }
                        } catch (e: Exception) {
                            // A body that is not JSON, or a data value that is not an array, is
                            // printed and skipped.
                            e.printStackTrace()
                        }
                    }
                })
            }
            // The loop does not wait for the callback, so a new request is sent every five seconds
            // even if the previous one is still pending.
            delay(5000)
        }
    }
}

@JvmStatic fun getVersionName(context: Context): String {
    val packageManager: PackageManager = context.packageManager
    // Reads the app's own package with no extra flags.
    val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
    return packageInfo.versionName
}
}
