/*
 * Static factories that return either the no-op storage or a SourceInfoStorageImpl built from a
 * Context.
 */
package sourceinfo;

import android.content.Context;

public final class SourceInfoStorageFactory {

    public static SourceInfoStorage newEmptySourceInfoStorage() {
        return new EmptySourceInfoStorage();
    }

    public static SourceInfoStorage newSourceInfoStorage(Context context) {
        return new SourceInfoStorageImpl(context);
    }

}
