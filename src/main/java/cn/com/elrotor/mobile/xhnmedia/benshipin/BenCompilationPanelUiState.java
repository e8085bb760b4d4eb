/*
 * Immutable value holding a single flag for whether the panel is visible. It has value equality, a
 * hash from the flag, and a copy that always builds a new instance. getPanelVisible and isVisible
 * return the same field.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class BenCompilationPanelUiState {
  public static final int stabilityMarker = 0;
  public final boolean panelVisible;

  /**
   * When bit 0 of mask is set, the visible argument is ignored and the receiver's flag is kept.
   * For example, mask 1 with visible false on a visible panel still yields a visible copy. The
   * getClass call throws NullPointerException for a null receiver before anything is built.
   */
  public static BenCompilationPanelUiState copy$default(BenCompilationPanelUiState benCompilationPanelUiState, boolean visible, int mask, Object obj) {
    if ((mask & 1) != 0) {
      visible = benCompilationPanelUiState.getPanelVisible();
    }
    benCompilationPanelUiState.getClass();
    return new BenCompilationPanelUiState(visible);
  }

  public final boolean getPanelVisible() {
    return this.panelVisible;
  }

  @NotNull
  public final BenCompilationPanelUiState copy(boolean visible) {
    return new BenCompilationPanelUiState(visible);
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BenCompilationPanelUiState)) {
      return false;
    }
    BenCompilationPanelUiState benCompilationPanelUiState = (BenCompilationPanelUiState) obj;
    return this.panelVisible == benCompilationPanelUiState.panelVisible;
  }

  @Override
  public final int hashCode() {
    // Depends only on the flag, so two instances that are equal always hash alike.
    return Boolean.hashCode(this.panelVisible);
  }

  @Override
  @NotNull
  public final String toString() {
    return "BenCompilationPanelUiState(isPanelVisible=" + this.panelVisible + ")";
  }

  public BenCompilationPanelUiState(boolean visible) {
    this.panelVisible = visible;
  }

  public final boolean isVisible() {
    return this.panelVisible;
  }
}
