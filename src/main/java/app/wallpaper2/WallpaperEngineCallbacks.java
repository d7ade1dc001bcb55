/*
 * Receives creation, destruction, surface, redraw, touch and visibility events for a wallpaper
 * engine. Most methods take a SurfaceHolder and a flag telling whether the engine runs as a
 * preview. onDestroy, onSurfaceDestroy and onTouchEvent do not take that flag.
 */
package app.wallpaper2;

import android.view.MotionEvent;
import android.view.SurfaceHolder;

public interface WallpaperEngineCallbacks {
    void initMediaSource(SurfaceHolder surfaceHolder, boolean isPreview);

    void onCreate(SurfaceHolder surfaceHolder, boolean isPreview);

    void onDestroy();

    void onSurfaceChange(SurfaceHolder surfaceHolder, boolean isPreview);

    void onSurfaceCreate(SurfaceHolder surfaceHolder, boolean isPreview);

    void onSurfaceDestroy(SurfaceHolder surfaceHolder);

    void onSurfaceRedrawNeeded(SurfaceHolder surfaceHolder, boolean isPreview);

    void onTouchEvent(MotionEvent motionEvent);

    void onVisibilityChanged(boolean visible, boolean isPreview);
}
