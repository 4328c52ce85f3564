/*
 * Base for download listeners that report progress and the finished File; onFailed is optional and
 * does nothing by default.
 */
package com.obvoro.cl.lawyer.net

import java.io.File

abstract class AbsDownLoadCallBack<T> {

    abstract fun onSuccess(file: File)

    abstract fun onProgress(progress: Float)

    open fun onFailed(err: String){}
}
