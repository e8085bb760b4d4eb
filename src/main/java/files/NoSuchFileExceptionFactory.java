/*
 * Creates, but does not throw, a NoSuchFileException that names the given path.
 */
package files;

import java.nio.file.NoSuchFileException;

public final class NoSuchFileExceptionFactory {
   public static NoSuchFileException create(String path) { return new NoSuchFileException(path); }
}
