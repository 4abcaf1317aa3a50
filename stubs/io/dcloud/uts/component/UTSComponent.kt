// Stand-in for the uni-app runtime's component base.
package io.dcloud.uts.component

import android.content.Context
import android.view.View
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.ui.action.AbsComponentData
import io.dcloud.feature.uniapp.ui.component.AbsVContainer

abstract class UTSComponent<T : View>(
    private val instance: UniSDKInstance,
    parent: AbsVContainer<*>,
    componentData: AbsComponentData<*>
) {
    val `$androidContext`: Context? = instance.context

    open fun created() {}
    abstract fun NVLoad(): T
    open fun NVLayouted() {}
    open fun NVMeasure(size: UTSSize): UTSSize = size
    open fun NVBeforeLoad() {}
    open fun NVBeforeUnload() {}
    open fun NVLoaded() {}
    open fun NVUnloaded() {}
    open fun unmounted() {}

    /**
     * Only records the event on the instance; the runtime sends it to JS.
     */
    fun `$emit`(event: String, vararg args: Any?) {
        instance.events.add(event to args.toList())
    }
}

class UTSSize
