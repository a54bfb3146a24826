/*
 * Builds a JPEG file name from the camera side, the current time and the device maker and model,
 * such as "CameraImage-Front-<time>-<maker>-<model>.jpg".
 */
package camera

import android.os.Build
import app.camera.CameraSide
import app.util2.formatInstant
import java.time.Instant

fun cameraImageFileName(side: CameraSide): String {
    val dateTime = formatInstant("yyyy-MM-dd HH:mm:ss", Instant.now())
    val deviceModel = "${Build.MANUFACTURER}-${Build.MODEL}"
    // Any side other than FRONT is named Back.
    return if (side == CameraSide.FRONT) {
        "CameraImage-Front-$dateTime-$deviceModel.jpg"
    } else {
        "CameraImage-Back-$dateTime-$deviceModel.jpg"
    }
}
