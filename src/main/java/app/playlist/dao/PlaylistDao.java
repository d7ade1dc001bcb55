/*
 * Room DAO whose Continuation methods are Kotlin suspend functions seen from Java; the Flow query
 * is observed instead.
 */
package app.playlist.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.ju.wuba.video.browser.playlist.data.PlayList;
import com.ju.wuba.video.browser.playlist.data.PlayMedia;
import com.ju.wuba.video.browser.playlist.data.PlaylistWithVideos;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Playlists (playlist rows) and their videos (play_media rows, linked by parentId).
 */
@Dao
public interface PlaylistDao {
    /**
     * Room's default conflict strategy aborts, so inserting a playlist whose key already exists
     * throws.
     */
    @Insert
    Object insertPlaylist(PlayList playlist, Continuation<? super Unit> continuation);

    @Insert
    Object insertMediaList(List<PlayMedia> mediaList, Continuation<? super Unit> continuation);

    /**
     * Matches by primary key and removes only the playlist row; its videos are removed through
     * deleteMediaByPlaylistId.
     */
    @Delete
    Object deletePlaylist(PlayList playlist, Continuation<? super Unit> continuation);

    @Query("DELETE FROM play_media WHERE parentId = :playlistId")
    Object deleteMediaByPlaylistId(String playlistId, Continuation<? super Unit> continuation);

    @Delete
    Object deleteMedia(PlayMedia media, Continuation<? super Unit> continuation);

    @Transaction
    @Query("SELECT * FROM playlist")
    Object getAllPlaylistsWithVideos(Continuation<? super List<PlaylistWithVideos>> continuation);

    @Transaction
    @Query("SELECT * FROM playlist WHERE id = :playlistId")
    Object getPlaylistWithVideos(String playlistId,
            Continuation<? super PlaylistWithVideos> continuation);

    /**
     * Emits again whenever the tables behind the query change, for as long as the flow is
     * collected.
     */
    @Transaction
    @Query("SELECT * FROM playlist WHERE id = :playlistId")
    Flow<PlaylistWithVideos> getPlaylistWithVideosByFlow(String playlistId);

    @Query("SELECT * FROM playlist")
    Object getAllPlayList(Continuation<? super List<PlayList>> continuation);
}
