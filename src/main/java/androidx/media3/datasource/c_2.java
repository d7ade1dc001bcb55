/*
 * Predicate whose test is chosen by kind: kinds 0 and 1 reject null map keys and null strings, and
 * any other kind defers to HttpDataSource.REJECT_PAYWALL_TYPES.
 */
package androidx.media3.datasource;

import java.util.Map;

import com.google.common.base.Predicate;

public final class c_2 implements Predicate {
    public final int a;

    public c_2(int kind) {
        this.a = kind;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (this.a) {
            case 0:
                // NullFilteringHeadersMap's entrySet filter (lambda$entrySet$1).
                return ((Map.Entry) obj).getKey() != null;
            case 1:
                // NullFilteringHeadersMap's keySet filter (lambda$keySet$0).
                return (String) obj != null;
            // Any kind other than 0 or 1 reaches this branch, with obj cast to String.
            default:
                return HttpDataSource.REJECT_PAYWALL_TYPES.apply((String) obj);
        }
    }
}
