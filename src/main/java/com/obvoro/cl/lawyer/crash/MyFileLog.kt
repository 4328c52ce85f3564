/*
 * Keeps crash records through SpUtil under Key_Crash as a map from sequence number to timestamped
 * text. Reads run on the thread pool and call the listener on that thread. Saves run one at a time
 * on the serial executor. Clearing runs on the caller's thread.
 */
package com.obvoro.cl.lawyer.crash

import android.os.AsyncTask
import android.util.Log
import com.obvoro.cl.lawyer.base.BaseListener
import com.obvoro.cl.lawyer.utils.DateUtil
import com.obvoro.cl.lawyer.utils.SpUtil

// SharedPreferences方式保存报错日志
object MyFileLog {

    private const val maxSize = 500

    fun getCrashMap(listener: BaseListener<Map<Int, String>?>) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            var map = SpUtil.getMap<Int, String>("Key_Crash")
            if (map == null) {
                map = HashMap()
            }
            listener.onSuccess(map)
        }
    }

    // 保存带当前时间的日志
    fun saveLogInFile(log: String) {
        Log.e("saveLogInFile", log)
        val curDate = DateUtil.getCurFormatDateSSS() + "\n" + log
        AsyncTask.SERIAL_EXECUTOR.execute {
            var map = SpUtil.getMap<Int, String>("Key_Crash")
            if (null == map) {
                map = HashMap()
            }
            // Keys run from 0 to size-1 because each new record takes key map.size. At 500 or more
            // records, the oldest 20 are dropped and the rest shift down by 20. With 500 records,
            // keys 0..479 remain and the new record gets 480.
            val size = map.size
            if (size >= maxSize) {
                for (i in 0..19) {
                    map.remove(i)
                }
                // 剩余记录的序号前移，使新记录的序号不与已有记录重复
                for (i in 20 until size) {
                    map.remove(i)?.let { map[i - 20] = it }
                }
            }
            map[map.size] = curDate
            SpUtil.putMap("Key_Crash", map)
        }

    }

    // 清空所有保存的记录
    fun clearAllLog() {
        SpUtil.remove("Key_Crash")
    }
}
