/*
 * Resolves server addresses from one JVM system property, so setting it redirects all of them
 * together.
 */
package app.datastore;

public final class ServerUrls {

    /** The one setting of the server address: a run points it at the local server stand-in (README). */
    public static final String SERVER_URL_PROPERTY = "app.server.url";

    /**
     * Falls back to the built-in host whenever the property is unset.
     */
    public static final String getServerUrl() {
        return System.getProperty(SERVER_URL_PROPERTY, "http://baidu.com");
    }

    /** A fixed outside address the code names (e.g. the IP-location service): the same setting points it at this machine. */
    public static final String orSetting(String fixedUrl) {
        return System.getProperty(SERVER_URL_PROPERTY, fixedUrl);
    }

    public static final String getCdKeyUrl() {
        return "";
    }
}
