package androidx.media3.datasource;

import functions.ValueSupplier;

/**
 * Supplier that defers to DataSourceBitmapLoader.a on each get call.
 */
public final class b implements ValueSupplier {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.a();
    }
}
