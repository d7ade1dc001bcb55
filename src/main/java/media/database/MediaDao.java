/*
 * Room DAO for the PrivacyMedia table, written in the Java form of Kotlin suspend functions: each
 * method takes a Continuation and returns Object, so Kotlin callers use them as ordinary suspend
 * calls.
 */
package media.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.ju.wuba.video.browser.privacy.bean.PrivacyMedia;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The private library's pictures, videos and folders (PrivacyMedia rows).
 */
@Dao
public interface MediaDao {
    /**
     * Every row of the library, in table order; callers sort and group them.
     */
    @Query("SELECT * FROM PrivacyMedia")
    Object getAll(Continuation<? super List<PrivacyMedia>> continuation);

    /**
     * REPLACE: an item whose id is already stored overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(List<PrivacyMedia> mediaList, Continuation<? super Unit> continuation);

    /**
     * Matched by id; an id with no row changes nothing.
     */
    @Update
    Object update(PrivacyMedia media, Continuation<? super Unit> continuation);

    /**
     * Matched by the entity's primary key; a media with no stored row deletes nothing and is not
     * an error.
     */
    @Delete
    Object delete(PrivacyMedia media, Continuation<? super Unit> continuation);
}
