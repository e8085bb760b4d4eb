/*
 * A Guava Predicate that casts each input to MdtaMetadataEntry and returns Mp4Extractor.z's
 * verdict on it.
 */
package androidx.media3.extractor.mp4;

import androidx.media3.container.MdtaMetadataEntry;

import com.google.common.base.Predicate;

public final class j_2 implements Predicate {

  public j_2() {}

  @Override
  public final boolean apply(Object o) {
    return Mp4Extractor.z((MdtaMetadataEntry) o);
  }

  // The argument is ignored.
  public j_2(int unused) {}
}
