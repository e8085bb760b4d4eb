/*
 * A Guava Predicate that casts each input to InternalFrame and returns GaplessInfoHolder.b's
 * verdict on it.
 */
package androidx.media3.extractor;

import androidx.media3.extractor.metadata.id3.InternalFrame;

import com.google.common.base.Predicate;

public final class h_2 implements Predicate {

  public h_2() {}

  @Override
  public final boolean apply(Object o) {
    return GaplessInfoHolder.b((InternalFrame) o);
  }

  // The argument is ignored.
  public h_2(int unused) {}
}
