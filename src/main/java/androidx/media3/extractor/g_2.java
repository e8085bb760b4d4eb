/*
 * A Guava Predicate that casts each input to CommentFrame and returns GaplessInfoHolder.a's
 * verdict on it.
 */
package androidx.media3.extractor;

import androidx.media3.extractor.metadata.id3.CommentFrame;

import com.google.common.base.Predicate;

public final class g_2 implements Predicate {

  public g_2() {}

  @Override
  public final boolean apply(Object o) {
    return GaplessInfoHolder.a((CommentFrame) o);
  }

  // The argument is ignored.
  public g_2(int unused) {}
}
