/*
 * Tracks the current pager page and publishes numbered scroll requests through a snapshot
 * MutableState, so readers in composition see each new request. Each request takes the next id
 * after lastRequestId. Once a consumer has handled a request, it passes that id to
 * clearScrollRequestIfMatches, which clears the request only if no newer one has replaced it.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class BenVideoDetailPagePresentationState {
  public static final int stabilityMarker = 8;
  public long lastRequestId;

  @NotNull
  public final MutableState scrollRequestState;
  public int currentPage;

  public BenVideoDetailPagePresentationState() {
    MutableState requestState;
    // Starts with no pending request. Structural equality treats a value equal to the current one
    // as no change, and the rising ids keep successive requests unequal.
    requestState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    this.scrollRequestState = requestState;
  }

  /**
   * For example, with request 3 pending, passing 2 leaves it in place while passing 3 sets it to
   * null.
   */
  public final void clearScrollRequestIfMatches(long requestId) {
    BenVideoDetailScrollRequest scrollRequest = getScrollRequest();
    if (scrollRequest == null || scrollRequest.currentRequestId() != requestId) {
      return;
    }
    setScrollRequest(null);
  }

  public final int getCurrentPage() {
    return this.currentPage;
  }

  @Nullable
  public final BenVideoDetailScrollRequest getScrollRequest() {
    return (BenVideoDetailScrollRequest) this.scrollRequestState.getValue();
  }

  public final void reset(int page) {
    // Resetting the counter to 0 makes the next requestScroll use id 1.
    this.lastRequestId = 0L;
    this.currentPage = page < 0 ? 0 : page;
    setScrollRequest(null);
  }

  public final void setCurrentPage(int page) {
    if (page < 0) {
      page = 0;
    }
    this.currentPage = page;
  }

  public final void requestScroll(int page) {
    // For example, requestScroll(-2) with lastRequestId 4 publishes page 0 with id 5.
    long requestId = this.lastRequestId + 1;
    this.lastRequestId = requestId;
    setScrollRequest(new BenVideoDetailScrollRequest(page < 0 ? 0 : page, requestId));
  }

  public final void setScrollRequest(BenVideoDetailScrollRequest benVideoDetailScrollRequest) {
    this.scrollRequestState.setValue(benVideoDetailScrollRequest);
  }

  public final boolean isDifferentPage(int page) {
    return page != this.currentPage;
  }
}
