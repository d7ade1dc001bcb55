package app.datastore

/**
 * Message posted on the event bus (inside UiState.Message) when a full-screen preview (wallpaper
 * or hot video detail) should toggle its overlays: the info panel and the ad container.
 */
data class WallPreviewState(val toggle: Boolean)
