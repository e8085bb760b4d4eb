/*
 * Builds list render states that hold a position, a 1-based index text, a formatted total-count
 * text and a flag telling adapters to refresh. Every build stores the total count it used.
 * Playback-only renders reuse that stored total because they do not receive one.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

internal class BenCompilationVideoPageListUiState(
    private val totalCountTextProvider: (Int) -> String,
) {
    /**
     * Starts at 0, so a playback render made before any counted render formats a total of 0.
     */
    private var totalCount: Int = 0

    fun buildRenderStateAt(position: Int, totalCount: Int): BenCompilationListRenderState {
        // Negative positions are clamped first, so a position of -1 renders at 0 with the index
        // text "1".
        val normalizedPosition = position.coerceAtLeast(0)
        return buildRenderState(
            position = normalizedPosition,
            indexText = (normalizedPosition + 1).toString(),
            totalCount = totalCount,
            shouldNotifyAdapters = true,
        )
    }

    // Reuses the total count from the last render.
    fun buildPlaybackRenderState(
        playbackUiState: BenCompilationCurrentPlaybackUiState,
    ): BenCompilationListRenderState {
        // The index text is taken from the playback state as it is, not recomputed, and adapters
        // are not told to refresh because the list itself is unchanged.
        return buildRenderState(
            position = playbackUiState.position,
            indexText = playbackUiState.currentIndexText,
            totalCount = totalCount,
            shouldNotifyAdapters = false,
        )
    }

    fun buildPagedRenderState(
        position: Int,
        totalCount: Int,
        shouldNotifyAdapters: Boolean,
    ): BenCompilationListRenderState {
        val normalizedPosition = position.coerceAtLeast(0)
        // The raw position is passed here, but buildRenderState clamps it again, so a position of
        // -3 still yields position 0 and the text "1".
        return buildRenderState(
            position = position,
            indexText = (normalizedPosition + 1).toString(),
            totalCount = totalCount,
            shouldNotifyAdapters = shouldNotifyAdapters,
        )
    }

    private fun buildRenderState(
        position: Int,
        indexText: String,
        totalCount: Int,
        shouldNotifyAdapters: Boolean,
    ): BenCompilationListRenderState {
        val normalizedTotalCount = totalCount.coerceAtLeast(0)
        // Every build overwrites the stored total, which is the value buildPlaybackRenderState
        // reuses later.
        this.totalCount = normalizedTotalCount
        return BenCompilationListRenderState(
            currentPosition = position.coerceAtLeast(0),
            currentIndexText = indexText,
            totalCountText = totalCountTextProvider(normalizedTotalCount),
            shouldNotifyAdapters = shouldNotifyAdapters,
        )
    }
}
