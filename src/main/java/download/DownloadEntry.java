/*
 * Describes a download target by URL, folder, file and id, and decides whether two entries point
 * at the same download regardless of their ids.
 */
package download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public abstract class DownloadEntry {
    public static final File emptyFile = new File("");

    @NonNull
    public abstract File getParentFile();

    @NonNull
    public abstract String getUrl();

    @NonNull
    public abstract File getFile();

    public abstract int getId();

    @Nullable
    public abstract String getFilename();

    /**
     * The URLs must be equal, and an empty URL or the emptyFile folder never matches. After that
     * an equal file matches, a different folder fails, and within one folder both filenames must
     * be non-null and equal.
     */
    public boolean compareIgnoreId(DownloadEntry other) {
        if (!this.getUrl().equals(other.getUrl())) {
            return false;
        } else if (!this.getUrl().equals("") && !this.getParentFile().equals(emptyFile)) {
            if (this.getFile().equals(other.getFile())) {
                return true;
            } else if (!this.getParentFile().equals(other.getParentFile())) {
                return false;
            } else {
                String myFilename = this.getFilename();
                String otherFilename = other.getFilename();
                return otherFilename != null && myFilename != null && otherFilename.equals(myFilename);
            }
        } else {
            return false;
        }
    }
}
