/*
 * Opens Android's ExifInterface over a caller-supplied stream so image metadata can be read; an
 * IOException from the constructor propagates to the caller.
 */
package app.image.exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifReader {
    public static ExifInterface openExif(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }
}
