// Stand-in for the uni-app runtime's page instance.
package io.dcloud.feature.uniapp

import android.content.Context

class UniSDKInstance(val context: Context) {
    val events = mutableListOf<Pair<String, List<Any?>>>()
}
