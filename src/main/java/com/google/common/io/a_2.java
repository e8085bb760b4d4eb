/*
 * A Closer.Suppressor whose a method forwards the closeable, the exception thrown, and the
 * suppressed one to Closer.h unchanged.
 */
package com.google.common.io;

import java.io.Closeable;

public final class a_2 implements Closer.Suppressor {
    public a_2() {
    }

    public a_2(int i) {
    }

    @Override // com.google.common.io.Closer.Suppressor
    public final void a(Closeable closeable, Throwable thrown, Throwable suppressed) {
        Closer.h(closeable, thrown, suppressed);
    }

}
