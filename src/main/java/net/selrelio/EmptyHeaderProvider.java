/*
 * HeaderProvider that adds no headers, returning a new empty map for each URL.
 */
package net.selrelio;

import java.util.HashMap;
import java.util.Map;

public final class EmptyHeaderProvider implements HeaderProvider {

    @Override
    public Map<String, String> addHeaders(String url) {
        return new HashMap<>();
    }
}
