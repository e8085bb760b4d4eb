/*
 * Static helpers that read a Hutool Resource as bytes, as a string or through a reader, or copy it
 * into an output stream. Each method takes the resource as an argument and works through its
 * getStream or getReader, except readUtf8String, which calls the resource's own readStr with
 * UTF-8.
 */
package app.resource;

import cn.hutool.core.io.IORuntimeException;
import cn.hutool.core.io.IoUtil;
import cn.hutool.core.io.resource.Resource;
import cn.hutool.core.util.CharsetUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class ResourceDefaults {
    public static boolean isAvailable(Resource resource) {
        return false;
    }

    public static byte[] readBytes(Resource resource) throws IORuntimeException {
        // Passing true makes IoUtil close the stream once reading ends.
        return IoUtil.readBytes(resource.getStream(), true);
    }

    public static String readString(Resource resource, Charset charset) throws IORuntimeException {
        return IoUtil.read(resource.getReader(charset), true);
    }

    public static String readUtf8String(Resource resource) throws IORuntimeException {
        return resource.readStr(CharsetUtil.CHARSET_UTF_8);
    }

    public static BufferedReader getReader(Resource resource, Charset charset) {
        return IoUtil.getReader(resource.getStream(), charset);
    }

    public static void copyTo(Resource resource, OutputStream outputStream) throws IORuntimeException {
        // The stream opened here is closed on both paths; a close failure after a copy error is
        // attached as suppressed, and the copy error is rethrown.
        try {
            InputStream stream = resource.getStream();
            try {
                IoUtil.copy(stream, outputStream);
            } catch (Throwable error) {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (Throwable suppressed) {
                        error.addSuppressed(suppressed);
                    }
                }
                throw error;
            }
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Any checked IOException, including one from close, is rethrown as Hutool's unchecked
            // IORuntimeException.
            throw new IORuntimeException(e);
        }
    }
}
