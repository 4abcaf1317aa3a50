// Stand-in for the weex SDK's annotation of a method that JS may call.
package com.taobao.weex.annotation

annotation class JSMethod(val uiThread: Boolean = true)
