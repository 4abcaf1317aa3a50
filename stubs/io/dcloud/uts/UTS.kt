// Stand-in for the uni-app runtime's console, setTimeout and UTSAndroid.
package io.dcloud.uts

import android.content.Context
import android.os.Handler
import android.os.Looper

object console {
    fun log(vararg args: Any?) = println(args.joinToString(" "))
    fun error(vararg args: Any?) = System.err.println(args.joinToString(" "))
}

/**
 * Returns no timer id, unlike the runtime's version, which does.
 */
fun setTimeout(callback: () -> Unit, ms: Number) {
    Handler(Looper.getMainLooper()).postDelayed(callback, ms.toLong())
}

object UTSAndroid {
    private var appContext: Context? = null

    fun setAppContext(context: Context) {
        appContext = context
    }

    fun getAppContext(): Context? = appContext
}
