/*
 * A Guava Predicate that casts each input to MdtaMetadataEntry and returns Mp4Extractor.D's
 * verdict on it.
 */
package androidx.media3.extractor.mp4;

import androidx.media3.container.MdtaMetadataEntry;

import com.google.common.base.Predicate;

public final class h_2 implements Predicate {

  public h_2() {}

  @Override
  public final boolean apply(Object o) {
    return Mp4Extractor.D((MdtaMetadataEntry) o);
  }

  // The argument is ignored.
  public h_2(int unused) {}
}
