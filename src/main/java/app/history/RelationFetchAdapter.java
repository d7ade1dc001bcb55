/*
 * Function object that forwards a map of relation keys to the fetch method of one DAO, chosen by
 * an integer kind fixed at construction.
 */
package app.history;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;

import app.playlist.dao.PlaylistDaoImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import media.database.WallpaperDaoImpl;

public final class RelationFetchAdapter implements Function1 {
    public final int kind;
    public final Object target;

    public RelationFetchAdapter(Object obj, int i2) {
        this.kind = i2;
        this.target = obj;
    }

    @Override
    public Object invoke(Object obj) {
        // Kind 0 expects a HistoryRecordDaoImpl with an ArrayMap, and kind 1 a PlaylistDaoImpl
        // with an ArrayMap. Any other value expects a WallpaperDaoImpl with a LongSparseArray. A
        // mismatched target or argument throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((HistoryRecordDaoImpl) this.target).fetchHistoryRecords((ArrayMap) obj);
                return Unit.INSTANCE;
            case 1:
                ((PlaylistDaoImpl) this.target).fetchRelations((ArrayMap) obj);
                return Unit.INSTANCE;
            default:
                ((WallpaperDaoImpl) this.target).fetchRelations((LongSparseArray) obj);
                return Unit.INSTANCE;
        }
    }
}
