/*
 * captureIfEnabled checks the setting, the camera permission and a front camera, then opens the
 * camera, starts a hidden preview and takes one JPEG. The picture callback releases the camera and
 * hands the bytes to save. save writes the file and its database record on an IO scope shared by
 * all captures. Every failure path either releases the camera or returns before opening it.
 */
package app.intrusion

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.Camera
import androidx.core.content.ContextCompat
import app.media.IntrusionSettings
import com.ju.wuba.video.browser.capture.room.IntrusionDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Intrusion capture: after a wrong unlock attempt, takes one photo with the front camera (Android's
 * camera API, no preview shown) into the capture folder and records it in the intrusion database,
 * where the capture list shows it. Nothing happens while the user has not turned capture on or
 * the camera permission is not granted, or when the device has no front camera.
 */
object IntrusionCamera {

    /**
     * Same folder name as in FragmentCaptureManager; changing one without the other splits where
     * photos are written from where the folder is prepared.
     */
    private const val CAPTURE_DIR = "intrusion_capture"

    /**
     * SupervisorJob keeps one failed save from cancelling the saves that follow.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Suppress("DEPRECATION")
    fun captureIfEnabled(context: Context) {
        if (!IntrusionSettings.getIntrusionEnable()) return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        val cameraId = frontCameraId() ?: return
        // Only the application context reaches the callback, so the calling screen is not held
        // while the picture is taken.
        val appContext = context.applicationContext
        val camera = try {
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            // In use by another app, or refused by the system.
            e.printStackTrace()
            return
        }
        try {
            // The camera needs a preview target before it takes a picture; an offscreen texture
            // keeps the capture invisible.
            camera.setPreviewTexture(SurfaceTexture(0))
            camera.startPreview()
            // The callback releases the camera before saving, because the file write happens later
            // on another thread.
            camera.takePicture(null, null, Camera.PictureCallback { data, cam ->
                cam.release()
                if (data != null) save(appContext, data)
            })
        } catch (e: Exception) {
            e.printStackTrace()
            camera.release()
        }
    }

    @Suppress("DEPRECATION")
    private fun frontCameraId(): Int? {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            // Returns the lowest-numbered front camera; one CameraInfo object is reused for every
            // id.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return id
        }
        return null
    }

    private fun save(context: Context, jpeg: ByteArray) {
        scope.launch {
            val dir = File(context.filesDir, CAPTURE_DIR).apply { if (!exists()) mkdirs() }
            // Files are named by the write time in milliseconds, as capture_<ms>.jpg, so captures
            // made in different milliseconds do not overwrite each other.
            val file = File(dir, "capture_${System.currentTimeMillis()}.jpg")
            file.writeBytes(jpeg)
            val dao = IntrusionDatabase.getInstance(context).captureDao()
            SaveCaptureRecordCoroutine(dao, file.absolutePath).save()
        }
    }
}
