package androidx.media3.extractor;

import android.net.Uri;

import androidx.media3.extractor.text.SubtitleParser;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

/** Shared implementations used by the {@link ExtractorsFactory} classes. */
public final class f_2 {

  public static Extractor[] e() {
    // A new zero-length array on every call.
    return new Extractor[0];
  }

  public static ExtractorsFactory d(
      ExtractorsFactory extractorsFactory, SubtitleParser.Factory subtitleParserFactory) {
    // The setting is accepted and ignored; the same factory comes back so chained calls still
    // work.
    return extractorsFactory;
  }

  @Deprecated
  @CanIgnoreReturnValue
  public static ExtractorsFactory c(ExtractorsFactory extractorsFactory, boolean enabled) {
    return extractorsFactory;
  }

  @CanIgnoreReturnValue
  public static ExtractorsFactory b(ExtractorsFactory extractorsFactory, int flags) {
    return extractorsFactory;
  }

  public static Extractor[] a(ExtractorsFactory extractorsFactory, Uri uri, Map responseHeaders) {
    // The uri and responseHeaders never affect the result; only the factory's own createExtractors() does.
    return extractorsFactory.createExtractors();
  }
}
