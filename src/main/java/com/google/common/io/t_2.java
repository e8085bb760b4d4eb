/*
 * A PermissionSupplier with no state whose get returns the FileAttribute from
 * TempFileCreator.JavaNioCreator.e, calling e anew each time.
 */
package com.google.common.io;

import java.nio.file.attribute.FileAttribute;

public final class t_2 implements TempFileCreator.JavaNioCreator.PermissionSupplier {
    public t_2() {
    }

    public t_2(int i) {
    }

    @Override // com.google.common.io.TempFileCreator.JavaNioCreator.PermissionSupplier
    public final FileAttribute get() {
        return TempFileCreator.JavaNioCreator.e();
    }
}
