/*
 * Copies a raw resource into the app's files directory once, on the IO dispatcher, and returns
 * that file.
 */
package com.ju.wuba.video.browser.mockabs.vm

import androidx.annotation.RawRes
import androidx.lifecycle.ViewModel
import com.ju.wuba.video.browser.application.PrivacyPlayerApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream

class GalroNexViewModel : ViewModel() {

    suspend fun copyRawToLocal(@RawRes resId: Int, fileName: String): File = withContext(Dispatchers.IO) {
        val file = File(PrivacyPlayerApplication.context?.filesDir, fileName)
        if (!file.exists()) {
            val inputStream: InputStream? = PrivacyPlayerApplication.context?.resources?.openRawResource(resId)
            // The data goes to a ".tmp" sibling and is renamed afterwards, so a copy that throws
            // midway leaves no file under the final name and the exists check retries on the next
            // call.
            val tmpFile = File(file.parentFile, "${file.name}.tmp")
            val outputStream = tmpFile.outputStream()
            try {
                inputStream?.copyTo(outputStream)
            } finally {
                inputStream?.close()
                outputStream.close()
            }
            tmpFile.renameTo(file)
        }
        file
    }
}
