/*
 * Callbacks for when a paper starts and when it changes.
 */
package app.wallpaper2;

public interface PaperListener {
    void onPaperChange();

    void onPaperStart();
}
