package app.state

/**
 * Download state of the advertised APK in a GalroNex download sheet. The order matters: the
 * download button's click branches on the ordinal (start, pause, resume, install).
 */
enum class DownloadState {
    NOT_STARTED,
    DOWNLOADING,
    NOT_COMPLETED,
    DOWNLOAD_COMPLETED,
}
