package uts.sdk.modules

import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Environment
import android.provider.Settings
import android.util.Base64
import android.view.TextureView
import com.mimevio.camera_view.R
import io.dcloud.feature.uniapp.UniSDKInstance
import io.dcloud.feature.uniapp.ui.action.AbsComponentData
import io.dcloud.feature.uniapp.ui.component.AbsVContainer
import io.dcloud.uts.UTSAndroid
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowLooper
import uts.sdk.modules.lypsCamera.LypsCameraComponent
import uts.sdk.modules.lypsTools.getDeviceIdByJs

// The device: a camera whose takePicture hands the JPEG callback `picture`.
@Implements(Camera::class)
class JpegCamera : ShadowCamera() {
    /**
     * Robolectric injects the Camera this shadow belongs to, and it is passed back to the callback
     * as its camera argument.
     */
    @RealObject
    private lateinit var camera: Camera

    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        // Only the JPEG callback runs, synchronously on the caller's thread; the shutter and raw
        // callbacks are ignored.
        jpeg?.onPictureTaken(picture, camera)
    }

    companion object {
        /**
         * All shadowed cameras share this field, and it starts empty, so a capture made before it
         * is set delivers zero bytes.
         */
        var picture = ByteArray(0)
    }
}

// Drives the component as the runtime and JS do; returns the emitted events.
fun takePictureAsJs(instance: UniSDKInstance, waitMs: Long = 200): List<Pair<String, List<Any?>>> {
    val component = LypsCameraComponent(instance, AbsVContainer<Any>(), AbsComponentData<Any>())
    component.NVBeforeLoad()
    val view = component.NVLoad()
    component.NVLoaded()
    component.NVLayouted()
    // Robolectric provides no real surface, so the listener the view registered is called directly
    // with a 640 by 480 size.
    view.findViewById<TextureView>(R.id.texture_view)!!.surfaceTextureListener!!
        .onSurfaceTextureAvailable(SurfaceTexture(0), 640, 480)
    // Runs the main-looper tasks that fall due within waitMs before the capture; with 0, the
    // looper is not advanced.
    ShadowLooper.idleMainLooper(waitMs, TimeUnit.MILLISECONDS)
    component.takePicture()
    return instance.events
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JpegCamera::class])
class LypsCameraComponentTest {
    private val instance = UniSDKInstance(RuntimeEnvironment.getApplication())

    @Test
    fun takePictureEmitsThePhotoAsBase64() {
        // Each index becomes a byte and wraps at 256, so all 256 values appear; for example, index
        // 299 becomes 43.
        JpegCamera.picture = ByteArray(300) { it.toByte() }
        // single() fails unless exactly one event was emitted.
        val (event, args) = takePictureAsJs(instance).single()
        assertEquals("buttonclick", event)
        // The single argument must be a Base64 string that decodes back to exactly the bytes the
        // shadow delivered.
        assertArrayEquals(JpegCamera.picture, Base64.decode(args.single() as String, Base64.DEFAULT))
    }

    @Test
    fun nothingIsEmittedBeforeTheListenerIsSet() {
        // With waitMs 0, the capture is expected to emit nothing.
        assertEquals(emptyList<Any>(), takePictureAsJs(instance, 0))
    }
}

@RunWith(RobolectricTestRunner::class)
class DeviceIdTest {
    @Test
    fun laterCallsReturnTheStoredId() {
        val app = RuntimeEnvironment.getApplication()
        UTSAndroid.setAppContext(app)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "abc123")
        assertEquals("abc123", getDeviceIdByJs())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "other")
        // The result does not change after ANDROID_ID changes, so the first id must have been
        // kept.
        assertEquals("abc123", getDeviceIdByJs())
        // Deleting external storage removes the kept id, so the next call reads the new
        // ANDROID_ID.
        Environment.getExternalStorageDirectory().deleteRecursively()
        assertEquals("other", getDeviceIdByJs())
    }
}

// The start, as README tells: plays the uni-app runtime's part.
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JpegCamera::class])
class HostExample {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        UTSAndroid.setAppContext(app)
        // The id comes from the androidId system property, and the photo bytes come from the file
        // named by picture.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, System.getProperty("androidId"))
        println("getDeviceIdByJs(): " + getDeviceIdByJs())
        JpegCamera.picture = File(System.getProperty("picture")).readBytes()
        takePictureAsJs(UniSDKInstance(app)).forEach { (event, args) -> println("$event: $args") }
    }
}
