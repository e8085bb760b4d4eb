package androidx.media3.extractor;

import java.lang.reflect.Constructor;

/** A {@link DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier} backed by {@link DefaultExtractorsFactory#f()}. */
public final class b_2 implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {

  public b_2() {}

  @Override
  public final Constructor a() {
    // Holds no state; every call defers to DefaultExtractorsFactory.f() for the constructor.
    return DefaultExtractorsFactory.f();
  }

  // The argument is ignored.
  public b_2(int unused) {}
}
