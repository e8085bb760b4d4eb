/*
 * A PermissionSupplier whose get calls TempFileCreator.JavaNioCreator.h and never returns a value:
 * if h returns normally, throw null raises a NullPointerException.
 */
package com.google.common.io;

import java.nio.file.attribute.FileAttribute;

public final class u_2 implements TempFileCreator.JavaNioCreator.PermissionSupplier {
    public u_2() {
    }

    public u_2(int i) {
    }

    @Override // com.google.common.io.TempFileCreator.JavaNioCreator.PermissionSupplier
    public final FileAttribute get() {
        TempFileCreator.JavaNioCreator.h();
        throw null;
    }
}
