/*
 * Inserts one capture record for the given file, stamped with the current wall-clock time in
 * milliseconds.
 */
package app.intrusion

import com.ju.wuba.video.browser.capture.data.IntrusionCapture
import app.intrusion2.IntrusionCaptureDao

class SaveCaptureRecordCoroutine(
    private val dao: IntrusionCaptureDao,
    private val fileName: String
) {
    suspend fun save() {
        val record = IntrusionCapture(
            filePath = fileName,
            timestamp = System.currentTimeMillis()
        )
        dao.insert(record)
    }
}
