package androidx.media3.extractor;

import com.google.common.collect.ImmutableList;

import java.util.List;

import org.checkerframework.dataflow.qual.SideEffectFree;

public final class d_2 {

  /** Returns an empty list for any extractor. */
  public static List a(Extractor extractor) {
    // The immutable empty list cannot be added to by callers.
    return ImmutableList.of();
  }

  /** Returns the given extractor itself. */
  @SideEffectFree
  public static Extractor b(Extractor extractor) {
    // The same instance comes back, not a copy.
    return extractor;
  }
}
