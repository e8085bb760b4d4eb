/*
 * An ExtractorsFactory that keeps the SubtitleParser.Factory it is built with and passes it to
 * FragmentedMp4Extractor.g on each creation; the configuration methods go through shared helpers
 * that return this factory unchanged.
 */
package androidx.media3.extractor.mp4;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public final class c_2 implements ExtractorsFactory {

  /**
   * Fixed at construction: a() cannot replace it, since the helper it calls ignores its factory
   * argument.
   */
  public final SubtitleParser.Factory b;

  public c_2(SubtitleParser.Factory subtitleParserFactory) {
    this.b = subtitleParserFactory;
  }

  @Override
  public ExtractorsFactory a(SubtitleParser.Factory factory) {
    // Fully qualified because f_2 in this package is the metadata predicate.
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

  @Override
  public Extractor[] d(Uri uri, Map map) {
    return androidx.media3.extractor.f_2.a(this, uri, map);
  }

  @Override
  public final Extractor[] e() {
    return FragmentedMp4Extractor.g(b);
  }
}
