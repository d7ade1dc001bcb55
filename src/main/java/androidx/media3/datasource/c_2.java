package androidx.media3.datasource;

import java.util.Map;

import functions.RewardAdListener;

/**
 * Predicate selected by kind; 0 expects a Map.Entry, 1 and above expect a String.
 */
public final class c_2 implements RewardAdListener {
    public final int a;

    public c_2(int kind) {
        this.a = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.a) {
            case 0:
                return DefaultHttpDataSource.NullFilteringHeadersMap.b((Map.Entry) obj);
            case 1:
                return DefaultHttpDataSource.NullFilteringHeadersMap.a((String) obj);
            // Any kind other than 0 or 1 lands here.
            default:
                return HttpDataSource.a((String) obj);
        }
    }
}
