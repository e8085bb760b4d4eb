/*
 * An ExtractorsFactory that gets its extractors from Mp4Extractor.j(); its three configuration
 * methods pass this factory to shared helpers that return it unchanged, so configuring has no
 * effect.
 */
package androidx.media3.extractor.mp4;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public final class i_2 implements ExtractorsFactory {

  public i_2() {}

  @Override
  public ExtractorsFactory a(SubtitleParser.Factory factory) {
    // The helper is named by its full package because f_2 in this package is the MdtaMetadataEntry
    // predicate.
    androidx.media3.extractor.f_2.d(this, factory);
    return this;
  }

  @Override
  public ExtractorsFactory b(int flags) {
    androidx.media3.extractor.f_2.b(this, flags);
    return this;
  }

  @Override
  public ExtractorsFactory c(boolean enabled) {
    androidx.media3.extractor.f_2.c(this, enabled);
    return this;
  }

  /**
   * f_2.a drops uri and map and returns this factory's createExtractors() array.
   */
  @Override
  public Extractor[] d(Uri uri, Map map) {
    return androidx.media3.extractor.f_2.a(this, uri, map);
  }

  @Override
  public final Extractor[] e() {
    return Mp4Extractor.j();
  }

  // The argument is ignored.
  public i_2(int unused) {}
}
