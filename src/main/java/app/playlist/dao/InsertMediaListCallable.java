/*
 * Inserts a whole list of media rows in one transaction for PlaylistDaoImpl.insertMediaList. If
 * any row fails to insert, the exception skips setTransactionSuccessful and the whole batch is
 * rolled back. An empty list writes nothing.
 */
package app.playlist.dao;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings("unchecked")
public final class InsertMediaListCallable implements Callable<Unit> {
  private final List mediaList;

  private final PlaylistDaoImpl dao;

  InsertMediaListCallable(final PlaylistDaoImpl dao, final List mediaList) {
    this.dao = dao;
    this.mediaList = mediaList;
  }

  @Override
  @NonNull
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.mediaInsertionAdapter.insert(mediaList);
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
