package androidx.media3.extractor;

import androidx.media3.common.DataReader;
import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

public final class i_2 {

  public static int b(
      TrackOutput trackOutput, DataReader dataReader, int amount, boolean allowEnd)
      throws IOException {
    // Forwards to the four-argument TrackOutput.sampleData with a trailing 0 and returns its result
    // unchanged.
    return trackOutput.sampleData(dataReader, amount, allowEnd, 0);
  }

  public static void c(TrackOutput trackOutput, ParsableByteArray bytes, int length) {
    // Same pattern: the three-argument write with a trailing 0.
    trackOutput.sampleData(bytes, length, 0);
  }

  // Does nothing.
  public static void a(TrackOutput trackOutput, long offsetTimeUs) {}
}
