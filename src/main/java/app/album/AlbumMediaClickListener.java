/*
 * Callback that receives the album media item a user has clicked.
 */
package app.album;

import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia;

public interface AlbumMediaClickListener {
    void onMediaItemClicked(AlbumMedia media);
}
