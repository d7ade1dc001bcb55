package androidx.media3.datasource;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

/**
 * Supplier of DataSourceBitmapLoader's default executor: a new single-thread executor on each get call.
 */
public final class b implements Supplier {
    @Override
    public final Object get() {
        // The body of DataSourceBitmapLoader's default executor supplier (lambda$static$0).
        return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
    }
}
