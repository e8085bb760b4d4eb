package androidx.media3.extractor;

import android.net.Uri;

import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

/** An {@link ExtractorsFactory} that creates no extractors. */
public final class e_2 implements ExtractorsFactory {

  public e_2() {}

  @Override
  public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory factory) {
    // The setters change nothing here; f_2 stores no setting, so each just returns this.
    f_2.d(this, factory);
    return this;
  }

  @Override
  public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int flags) {
    f_2.b(this, flags);
    return this;
  }

  @Override
  public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
    f_2.c(this, enabled);
    return this;
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    // The uri and headers are ignored; f_2.a calls back into createExtractors() below.
    return f_2.a(this, uri, map);
  }

  @Override
  public final Extractor[] createExtractors() {
    // Always an empty array, so no extractor is offered.
    return f_2.e();
  }

  // The argument is ignored.
  public e_2(int unused) {}
}
