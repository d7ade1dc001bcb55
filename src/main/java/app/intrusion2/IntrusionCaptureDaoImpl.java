/*
 * Implements IntrusionCaptureDao over one RoomDatabase. Writes go through the two adapters built
 * in the constructor, each inside its own transaction run by CoroutinesRoom.execute, so callers
 * suspend instead of blocking. getAll wraps one pooled query in a Flow that re-reads the table and
 * maps each cursor row to an IntrusionCapture whenever intrusion_capture changes.
 */
package app.intrusion2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ju.wuba.video.browser.capture.data.IntrusionCapture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IntrusionCaptureDaoImpl implements IntrusionCaptureDao {
  public final RoomDatabase __db;

  public final IntrusionCaptureInsertAdapter __insertionAdapterOfIntrusionCapture;

  public final IntrusionCaptureDeleteAdapter __deletionAdapterOfIntrusionCapture;

  // Both adapters are bound to the database passed here, so they share its transactions and change
  // tracking with getAll.
  public IntrusionCaptureDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIntrusionCapture = new IntrusionCaptureInsertAdapter(__db);
    this.__deletionAdapterOfIntrusionCapture = new IntrusionCaptureDeleteAdapter(__db);
  }

  @Override
  public Object insert(final IntrusionCapture intrusionCapture,
      final Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable inside a transaction off the caller's thread; Unit
    // comes back through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfIntrusionCapture.insert(intrusionCapture);
          // Marked successful only after the insert returns; if it throws, endTransaction in
          // finally rolls the change back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final IntrusionCapture intrusionCapture,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes by id only; an entity whose id matches no row changes nothing and raises no
          // error.
          __deletionAdapterOfIntrusionCapture.handle(intrusionCapture);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<IntrusionCapture>> getAll() {
    final String _sql = "SELECT * FROM intrusion_capture ORDER BY timestamp DESC";
    // Zero bind arguments because the SQL has no placeholders; the statement comes from a shared
    // pool and is returned in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing intrusion_capture makes the flow re-run call and emit a fresh list after each write
    // to that table; false means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"intrusion_capture"}, new Callable<List<IntrusionCapture>>() {
      @Override
      @NonNull
      public List<IntrusionCapture> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per query, and a missing column throws instead of
          // reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // An empty table yields an empty list, never null.
          final List<IntrusionCapture> _result = new ArrayList<IntrusionCapture>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final IntrusionCapture _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new IntrusionCapture(_tmpId,_tmpFilePath,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public final void finalize() {
        // The pooled statement is released only when this callable is collected, so it stays held
        // for as long as the flow can re-run the query.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
