/*
 * Native camera component for the page. Loading creates the CameraView and stores both the view
 * and this component in the module-level variables. About 200 ms after layout, it attaches the
 * capture listener to that shared view. takePicture, callable from scripts, acts on the same
 * shared view, so NVLoad must have run before it.
 */
package uts.sdk.modules.lypsCamera

import com.mimevio.camera_view.CameraView
import com.taobao.weex.annotation.JSMethod
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.ui.action.AbsComponentData
import io.dcloud.feature.uniapp.ui.component.AbsVContainer
import io.dcloud.uts.component.UTSComponent
import io.dcloud.uts.component.UTSSize
import io.dcloud.uts.setTimeout

open class LypsCameraComponent:UTSComponent<CameraView>{

    constructor(instance:UniSDKInstance, parent:AbsVContainer<*>, componentData:AbsComponentData<*>) : super(instance,parent,componentData) {
    }

    override fun created()  {
    }


    open fun privateMethod() {
    }

    @JSMethod(uiThread = false)
    open fun takePicture() {
        // The non-null assertion throws if NVLoad has not yet set the shared view.
        camera_view!!.takePicture()
    }

    // 生命周期函数
    override fun NVLoad():CameraView{
        camera_view = CameraView(this@LypsCameraComponent.`$androidContext`!!,null)
        component = this
        return camera_view!!
    }
    override fun NVLayouted() {
        // 延迟 200ms 后为相机设置拍照回调
        setTimeout(fun(){
            camera_view!!.setOnCaptureListener(CaptureListener(component!!))
        },200)
    }
    public override fun NVMeasure(size: UTSSize):UTSSize{

        // Returns the proposed size unchanged, so the layout's size is used as it is.
        return size

    }
    override fun NVBeforeLoad() {
    }
    override fun NVBeforeUnload(){
    }
    override fun NVLoaded(){
    }
    override fun NVUnloaded(){
    }
    
    override fun unmounted() {
    }

}
