/*
 * Supplies extra request headers for a URL as a name-to-value map.
 */
package net.selrelio;

import java.util.Map;

public interface HeaderProvider {

    Map<String, String> addHeaders(String url);
}
