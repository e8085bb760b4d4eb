/*
 * Adapts Mp3Extractor.u to Id3Decoder.FramePredicate, passing the major version and all four id
 * values through unchanged.
 */
package androidx.media3.extractor.mp3;

import androidx.media3.extractor.metadata.id3.Id3Decoder;

public final class b_2 implements Id3Decoder.FramePredicate {

  public b_2() {}

  @Override
  public final boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
    return Mp3Extractor.u(majorVersion, id0, id1, id2, id3);
  }

  // The argument is ignored.
  public b_2(int unused) {}
}
