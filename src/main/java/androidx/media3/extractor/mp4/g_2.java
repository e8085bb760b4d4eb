package androidx.media3.extractor.mp4;

import com.google.common.base.Function;

/** Casts its input to {@link Track}. */
public final class g_2 implements Function {

  public g_2() {}

  @Override
  public final Object apply(Object o) {
    // The same object comes back; ClassCastException if it is not a Track.
    return (Track) o;
  }

  // The argument is ignored.
  public g_2(int unused) {}
}
