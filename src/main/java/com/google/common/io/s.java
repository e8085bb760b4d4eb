/*
 * A PermissionSupplier with no state whose get returns the FileAttribute from
 * TempFileCreator.JavaNioCreator.f, calling f anew each time.
 */
package com.google.common.io;

import java.nio.file.attribute.FileAttribute;

public final class s implements TempFileCreator.JavaNioCreator.PermissionSupplier {
    public s() {
    }

    public s(int i) {
    }

    @Override // com.google.common.io.TempFileCreator.JavaNioCreator.PermissionSupplier
    public final FileAttribute get() {
        return TempFileCreator.JavaNioCreator.f();
    }
}
