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
        // Always reports unavailable, whatever resource is passed.
        return false;
    }

    public static byte[] readBytes(Resource resource) throws IORuntimeException {
        return IoUtil.a0(resource.m(), true);
    }

    public static String readString(Resource resource, Charset charset) throws IORuntimeException {
        return IoUtil.X(resource.c(charset), true);
    }

    public static String readUtf8String(Resource resource) throws IORuntimeException {
        return resource.f(CharsetUtil.e);
    }

    public static BufferedReader getReader(Resource resource, Charset charset) {
        return IoUtil.K(resource.m(), charset);
    }

    public static void copyTo(Resource resource, OutputStream outputStream) throws IORuntimeException {
        try {
            // Only the copy is inside the inner try; a failure in resource.m() propagates without
            // touching the output stream.
            InputStream stream = resource.m();
            try {
                IoUtil.x(stream, outputStream);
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
            throw new IORuntimeException(e);
        }
    }
}
