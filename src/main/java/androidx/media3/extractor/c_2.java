package androidx.media3.extractor;

import java.lang.reflect.Constructor;

/** A {@link DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier} backed by {@link DefaultExtractorsFactory#g()}. */
public final class c_2 implements DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {

  public c_2() {}

  @Override
  public final Constructor a() {
    // Holds no state; every call defers to DefaultExtractorsFactory.g() for the constructor.
    return DefaultExtractorsFactory.g();
  }

  // The argument is ignored.
  public c_2(int unused) {}
}
