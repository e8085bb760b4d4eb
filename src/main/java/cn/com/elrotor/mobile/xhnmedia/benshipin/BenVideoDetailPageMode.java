/*
 * Immutable value holding a single flag for whether the detail page is in recommended mode. It has
 * value equality, a hash from the flag, and a copy that always returns a new instance.
 * getBenRecommended and isRecommended return the same field.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class BenVideoDetailPageMode {
  public static final int stabilityMarker = 0;
  public final boolean isBenRecommended;

  /**
   * When bit 0 of mask is set, the recommended argument is ignored and the receiver's flag is
   * kept. For example, mask 1 with recommended true on a non-recommended mode yields another
   * non-recommended mode. The getClass call throws NullPointerException for a null receiver.
   */
  public static BenVideoDetailPageMode copy$default(BenVideoDetailPageMode benVideoDetailPageMode, boolean recommended, int mask, Object obj) {
    if ((mask & 1) != 0) {
      recommended = benVideoDetailPageMode.getBenRecommended();
    }
    benVideoDetailPageMode.getClass();
    return new BenVideoDetailPageMode(recommended);
  }

  public final boolean getBenRecommended() {
    return this.isBenRecommended;
  }

  @NotNull
  public final BenVideoDetailPageMode copy(boolean recommended) {
    return new BenVideoDetailPageMode(recommended);
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BenVideoDetailPageMode)) {
      return false;
    }
    BenVideoDetailPageMode benVideoDetailPageMode = (BenVideoDetailPageMode) obj;
    return this.isBenRecommended == benVideoDetailPageMode.isBenRecommended;
  }

  @Override
  public final int hashCode() {
    // Depends only on the flag, so instances that are equal always share a hash.
    return Boolean.hashCode(this.isBenRecommended);
  }

  @Override
  @NotNull
  public final String toString() {
    return "BenVideoDetailPageMode(isBenRecommended=" + this.isBenRecommended + ")";
  }

  public BenVideoDetailPageMode(boolean recommended) {
    this.isBenRecommended = recommended;
  }

  public final boolean isRecommended() {
    return this.isBenRecommended;
  }
}
