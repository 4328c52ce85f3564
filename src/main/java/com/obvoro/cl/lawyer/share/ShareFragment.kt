/*
 * Shows a full-screen dialog card for one lawyer, filled from the optional LawyerItemBean, and
 * lets the user share or save a snapshot of it. onCreateView inflates the binding, onStart
 * reshapes the dialog window, and onViewCreated fills the views and wires the buttons. The share
 * button and the download button each render shareLayout to a bitmap when clicked, so the image
 * reflects what the card shows at that moment.
 */
package com.obvoro.cl.lawyer.share

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.obvoro.cl.lawyer.R
import com.obvoro.cl.lawyer.bean.LawyerItemBean
import com.obvoro.cl.lawyer.databinding.DialogShareFragmentBinding
import com.obvoro.cl.lawyer.utils.BitmapUtil
import com.obvoro.cl.lawyer.utils.ImageLoadUtil

class ShareFragment(var data: LawyerItemBean? = null) : DialogFragment() {
    lateinit var viewBinding: DialogShareFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogShareFragmentBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs once the dialog exists. Clearing the decor padding, making the background
        // transparent and sizing the window to MATCH_PARENT let the inflated layout fill the
        // screen with its own backdrop.
        val window = dialog!!.window
        if (window != null) {
            val decor = window.decorView
            decor.setPadding(0, 0, 0, 0)

            //使背景透明
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            val wlp = window.attributes
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.height = ViewGroup.LayoutParams.MATCH_PARENT
            wlp.gravity = Gravity.CENTER
            wlp.windowAnimations = android.R.style.Animation_InputMethod
            window.attributes = wlp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.lawyerDetails.setNormalTextColor(R.color.color_B7C8F7)
        viewBinding.lawyerDetails.setYearTextColor(R.color.color_FFDD00)
        viewBinding.lawyerDetails.setScoreVisibility(false)
     ImageLoadUtil.loadImage(viewBinding.imgHead, data?.photo)
      viewBinding.name.text = data?.realName
        // TextUtils.isEmpty treats null and "" alike, so a missing practiceNum shows as "0", while
        // "12" shows as "12".
        val yearStr: String = if (TextUtils.isEmpty(data?.practiceNum)) "0" else data?.practiceNum!!
        var addressStr: String? = ""
        addressStr =
            if (TextUtils.isEmpty(data?.grade)) {
                ""
            } else {
                data?.grade
            }
        addressStr = data?.officeName ?: ""
        viewBinding.lawyerDetails.setWorkAddress(addressStr)
        viewBinding.lawyerDetails.setYear(yearStr)
        if (!TextUtils.isEmpty(data?.adeptYewu)) {
            val types =
                data?.adeptYewu?.split(",")
            val list: MutableList<String?> = ArrayList()
            for (type in types!!) {
                list.add(type)
            }
            viewBinding.labs.addLabs(list, 10, -1, -1, 3, 5)
        }

        viewBinding.shareWx.setOnClickListener {
           ShareUtils.shareImageToWx(view.context,BitmapUtil.loadBitmapFromView(viewBinding.shareLayout), 0)
        }
        viewBinding.download.setOnClickListener {
            // The bitmap is captured on the UI thread, where drawing views belongs, and only the
            // file write moves to the thread pool.
            val qrcodeBit = BitmapUtil.loadBitmapFromView(viewBinding.shareLayout)
            AsyncTask.THREAD_POOL_EXECUTOR.execute(object : Runnable {
                override fun run() {
                    // On API 29 and later the bitmap goes through saveBitmapQ; earlier releases
                    // use saveBitmap.
                    if (Build.VERSION.SDK_INT >= 29) {
                        BitmapUtil.saveBitmapQ(context, qrcodeBit)
                    } else {
                        BitmapUtil.saveBitmap(context, qrcodeBit, "qzdj", 0)
                    }
                    // The bitmap is recycled only after the save returns, because nothing uses it
                    // once it has been written.
                    qrcodeBit.recycle()
                }
            })
        }
        viewBinding.cancel.setOnClickListener { dismiss() }
    }
}
