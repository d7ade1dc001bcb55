/*
 * Declares the Room data-access interface for the intrusion_capture table: a Flow of every row,
 * newest timestamp first, plus suspending insert and delete that each take one entity.
 */
package app.intrusion2;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ju.wuba.video.browser.capture.data.IntrusionCapture;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@Dao
public interface IntrusionCaptureDao {
    @Query("SELECT * FROM intrusion_capture ORDER BY timestamp DESC")
    Flow<List<IntrusionCapture>> getAll();

    /**
     * REPLACE means a row whose key already exists is overwritten instead of making the insert
     * fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(IntrusionCapture intrusionCapture, Continuation<? super Unit> continuation);

    @Delete
    Object delete(IntrusionCapture intrusionCapture, Continuation<? super Unit> continuation);
}
