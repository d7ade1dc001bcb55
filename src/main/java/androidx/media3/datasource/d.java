package androidx.media3.datasource;

/**
 * Factory handing out PlaceholderDataSource.b on each request.
 */
public final class d implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        return PlaceholderDataSource.b();
    }
}
