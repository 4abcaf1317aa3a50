/*
 * Forwards each photo that the camera reports back to the owning component as an event.
 */
package uts.sdk.modules.lypsCamera

import com.mimevio.camera_view.CameraView
import io.dcloud.uts.component.UTSComponent
import io.dcloud.uts.console

class CaptureListener(
    comp: UTSComponent<CameraView>
): CameraView.OnCaptureListener{
    private var comp: UTSComponent<CameraView> = comp
    override fun onCapture(path: String) {
        console.log(comp, " at uni_modules/lyps-camera/utssdk/app-android/index.vue:136")
        // The event payload is the whole image as a Base64 string, not the file path.
        comp.`$emit`("buttonclick", readFile(path))
    }
}
