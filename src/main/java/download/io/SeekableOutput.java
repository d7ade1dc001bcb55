/*
 * Output sink with random access: callers seek to an offset, write bytes, may change the length,
 * then flush-and-sync and close. A nested factory builds one over a content Uri or a File with a
 * given buffer size.
 */
package download.io;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface SeekableOutput {

    void seek(long offset) throws IOException;

    void write(byte[] b, int offset, int len);

    void setLength(long newLength);

    void flushAndSync() throws IOException;

    void close();


    interface SeekableOutputFactory {
        /**
         * Lets callers check whether outputs from this factory can seek.
         */
        boolean supportSeek();

        SeekableOutput create(Context context, Uri uri, int bufferSize)
                throws FileNotFoundException;

        SeekableOutput create(Context context, File file, int bufferSize)
                throws FileNotFoundException;
    }
}
