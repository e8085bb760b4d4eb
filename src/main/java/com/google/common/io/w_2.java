/*
 * A PermissionSupplier that stores one IOException and on get hands it to JavaNioCreator.i; get
 * never returns a value, since throw null follows.
 */
package com.google.common.io;

import java.io.IOException;
import java.nio.file.attribute.FileAttribute;

public final class w_2 implements TempFileCreator.JavaNioCreator.PermissionSupplier {
    public final IOException a;

    public w_2(IOException a) {
        this.a = a;
    }

    @Override // com.google.common.io.TempFileCreator.JavaNioCreator.PermissionSupplier
    public final FileAttribute get() {
        TempFileCreator.JavaNioCreator.i(this.a);
        throw null;
    }
}
