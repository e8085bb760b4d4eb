/*
 * A Guava Predicate that casts each input to MdtaMetadataEntry and returns Mp4Extractor.A's
 * verdict on it.
 */
package androidx.media3.extractor.mp4;

import androidx.media3.container.MdtaMetadataEntry;

import com.google.common.base.Predicate;

public final class f_2 implements Predicate {

  public f_2() {}

  @Override
  public final boolean apply(Object o) {
    return Mp4Extractor.A((MdtaMetadataEntry) o);
  }

  // The argument is ignored.
  public f_2(int unused) {}
}
