/*
 * Returns a device id cached in a file at the root of external storage. When that file is missing,
 * it reads the Android ID from secure settings and writes it to the file. When the file exists, it
 * returns the file's lines joined with no separators. getDeviceIdByJs performs the same lookup.
 */
package uts.sdk.modules.lypsTools

import android.os.Environment
import android.provider.Settings
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader

// getDeviceId
// 获取设备id，适用于android
val getDeviceId = fun():String {
    // 首先查看外部存储是否有deviceid文件
    var rootDir = Environment.getExternalStorageDirectory()
    var deviceIdFile = File(rootDir,"credit_app_deviceid.lyps")

    // Stays empty when reading the file fails, because errors there are only logged.
    var deviceId = ""
    if(deviceIdFile.exists()) {
        try {
                var isr = FileInputStream(deviceIdFile)
            var reader = InputStreamReader(isr)
            var buffer = BufferedReader(reader)
            var sb = StringBuilder();
            var line = buffer.readLine()
            while(line != null) {
                sb.append(line)
                line = buffer.readLine()
            }
            buffer.close()
            deviceId = sb.toString()
        } catch(e:Throwable) {
            console.error(e," at uni_modules/lyps-tools/utssdk/app-android/index.uts:28")
        }
    } else {
        // 获取设备id
        deviceId = Settings.Secure.getString(UTSAndroid.getAppContext()!!.contentResolver, Settings.Secure.ANDROID_ID)
        // 写入到外部存储
        try {
            // If the write fails, the error is logged and the id is still returned, so the next
            // call reads settings again.
            var fops = FileOutputStream(deviceIdFile)
            fops.write(deviceId.toByteArray())
            fops.close()
        } catch(e:Throwable) {
            console.error(e," at uni_modules/lyps-tools/utssdk/app-android/index.uts:42")
        }
    }

    return deviceId
}
fun getDeviceIdByJs():String {
    return getDeviceId()
}
