package androidx.media3.datasource;

/**
 * Factory handing out a new PlaceholderDataSource on each request (PlaceholderDataSource.FACTORY).
 */
public final class d implements DataSource.Factory {
    @Override
    public final DataSource createDataSource() {
        return PlaceholderDataSource.FACTORY.createDataSource();
    }
}
