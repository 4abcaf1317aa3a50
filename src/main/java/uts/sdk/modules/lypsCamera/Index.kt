/*
 * Holds the camera view and component shared across the module, and turns a captured image file
 * into Base64 text.
 */
package uts.sdk.modules.lypsCamera

import android.util.Base64
import com.mimevio.camera_view.CameraView
import io.dcloud.uts.component.UTSComponent
import java.io.FileInputStream

var camera_view: CameraView? = null
var component: UTSComponent<CameraView>? = null

fun readFile(path: String): String {
    val file: FileInputStream = FileInputStream(path)
    val b = ByteArray(file.available())
    file.read(b)
    file.close()
    // Base64.DEFAULT inserts line breaks into longer output.
    return Base64.encodeToString(b, Base64.DEFAULT)
}
