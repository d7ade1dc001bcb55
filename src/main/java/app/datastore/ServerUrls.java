package app.datastore;

public final class ServerUrls {

    public static final String getServerUrl() {
        return "http://baidu.com";
    }

    public static final String getCdKeyUrl() {
        return "";
    }
}
