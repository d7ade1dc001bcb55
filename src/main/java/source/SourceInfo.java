/*
 * Immutable value: the three final fields are set once in the constructor, and toString prints all
 * three with the strings quoted.
 */
package source;

/**
 * What the video cache knows of a source url: its content length and mime type.
 */
public class SourceInfo {

    public final String url;
    public final long length;
    public final String mime;

    public SourceInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }

    @Override
    public String toString() {
        return "SourceInfo{url='" + url + "', length=" + length + ", mime='" + mime + "'}";
    }
}
