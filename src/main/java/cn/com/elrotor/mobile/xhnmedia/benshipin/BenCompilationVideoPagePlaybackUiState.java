/*
 * Mutable holder of the current page index in which negative pages are clamped to 0. updatePage
 * stores the page and also returns a snapshot that carries it along with a one-based label.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class BenCompilationVideoPagePlaybackUiState {
  public static final int stabilityMarker = 8;
  public int currentPage;

  public BenCompilationVideoPagePlaybackUiState() {
  }

  public final int getCurrentPage() {
    return this.currentPage;
  }

  public final void setCurrentPage(int page) {
    // For example, setCurrentPage(-1) stores 0.
    if (page < 0) {
      page = 0;
    }
    this.currentPage = page;
  }

  public final boolean isDifferentPage(int page) {
    return page != this.currentPage;
  }

  @NotNull
  public final BenCompilationCurrentPlaybackUiState updatePage(int page) {
    // For example, updatePage(-3) stores 0 and returns label "1", while updatePage(4) stores 4 and
    // returns label "5".
    if (page < 0) {
      page = 0;
    }
    this.currentPage = page;
    // Display index is one-based
    return new BenCompilationCurrentPlaybackUiState(page, String.valueOf(page + 1));
  }

  public BenCompilationVideoPagePlaybackUiState(int flags) {
  }
}
