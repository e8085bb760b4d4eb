/*
 * Immutable pairing of a page with a request id, compared on both fields, so a second request for
 * the same page with a new id counts as different. currentPage and currentRequestId return the
 * same fields as the getters.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class BenVideoDetailScrollRequest {
  public static final int stabilityMarker = 0;
  public final int page;
  public final long requestId;

  /**
   * Mask bit 1 keeps the receiver's page and bit 2 keeps its request id. For example, mask 2 with
   * page 7 returns page 7 with the receiver's id. A null receiver throws NullPointerException at
   * getClass.
   */
  public static BenVideoDetailScrollRequest copy$default(BenVideoDetailScrollRequest benVideoDetailScrollRequest, int page, long requestId, int mask, Object obj) {
    if ((mask & 1) != 0) {
      page = benVideoDetailScrollRequest.getPage();
    }
    if ((mask & 2) != 0) {
      requestId = benVideoDetailScrollRequest.getRequestId();
    }
    benVideoDetailScrollRequest.getClass();
    return new BenVideoDetailScrollRequest(page, requestId);
  }

  public final int getPage() {
    return this.page;
  }

  public final long getRequestId() {
    return this.requestId;
  }

  @NotNull
  public final BenVideoDetailScrollRequest copy(int page, long requestId) {
    return new BenVideoDetailScrollRequest(page, requestId);
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BenVideoDetailScrollRequest)) {
      return false;
    }
    BenVideoDetailScrollRequest benVideoDetailScrollRequest = (BenVideoDetailScrollRequest) obj;
    if (this.page != benVideoDetailScrollRequest.page) {
      return false;
    }
    return this.requestId == benVideoDetailScrollRequest.requestId;
  }

  @Override
  public final int hashCode() {
    // The hash is page * 31 plus Long.hashCode(requestId). For example, page 1 with requestId 3
    // gives 31 + 3 = 34.
    int hash = this.page * 31;
    return Long.hashCode(this.requestId) + hash;
  }

  @Override
  @NotNull
  public final String toString() {
    return "BenVideoDetailScrollRequest(page=" + this.page + ", requestId=" + this.requestId + ")";
  }

  public BenVideoDetailScrollRequest(int page, long requestId) {
    this.page = page;
    this.requestId = requestId;
  }

  public final int currentPage() {
    return this.page;
  }

  public final long currentRequestId() {
    return this.requestId;
  }
}
