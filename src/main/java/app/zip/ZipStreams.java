/*
 * Wraps a stream in a ZipInputStream whose charset decodes entry names and comments.
 */
package app.zip;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.zip.ZipInputStream;

public final class ZipStreams {
    public static ZipInputStream create(InputStream inputStream, Charset charset) {
        // Entries flagged as UTF-8 ignore the charset given here.
        return new ZipInputStream(inputStream, charset);
    }
}
