/*
 * A PermissionSupplier that holds one FileAttribute and, on each get, first passes it to
 * JavaNioCreator.g and then returns that same attribute.
 */
package com.google.common.io;

import java.nio.file.attribute.FileAttribute;

public final class v_2 implements TempFileCreator.JavaNioCreator.PermissionSupplier {
    public final FileAttribute a;

    public v_2(FileAttribute a) {
        this.a = a;
    }

    @Override // com.google.common.io.TempFileCreator.JavaNioCreator.PermissionSupplier
    public final FileAttribute get() {
        FileAttribute attribute = this.a;
        // g runs before the return, so anything g throws stops the attribute from being handed
        // out.
        TempFileCreator.JavaNioCreator.g(attribute);
        return attribute;
    }
}
