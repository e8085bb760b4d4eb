/*
 * Builds, but does not throw, a FileAlreadyExistsException for the given path.
 */
package app.files;

import java.nio.file.FileAlreadyExistsException;

public final class FileExistsErrors {
    public static FileAlreadyExistsException fileAlreadyExists(String path) {
        return new FileAlreadyExistsException(path);
    }
}
