/*
 * An ExtractorsFactory whose three configuration methods pass this factory to the shared f_2
 * helpers, which return it unchanged and keep nothing, so configuring has no effect; extractors
 * always come from FlacExtractor.g().
 */
package androidx.media3.extractor.flac;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.f_2;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public final class b_2 implements ExtractorsFactory {

  public b_2() {}

  @Override
  public ExtractorsFactory a(SubtitleParser.Factory factory) {
    f_2.d(this, factory);
    return this;
  }

  @Override
  public ExtractorsFactory b(int flags) {
    f_2.b(this, flags);
    return this;
  }

  @Override
  public ExtractorsFactory c(boolean enabled) {
    f_2.c(this, enabled);
    return this;
  }

  /**
   * uri and map cannot change the result, because f_2.a only returns this factory's no-argument
   * createExtractors() array.
   */
  @Override
  public Extractor[] d(Uri uri, Map map) {
    return f_2.a(this, uri, map);
  }

  @Override
  public final Extractor[] e() {
    return FlacExtractor.g();
  }

  // The argument is ignored.
  public b_2(int unused) {}
}
