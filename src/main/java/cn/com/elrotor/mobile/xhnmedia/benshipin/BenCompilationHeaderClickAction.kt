/*
 * Models what a compilation header tap does: nothing, toggle the panel, or open a recommended
 * compilation from a JSON params string.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

internal sealed interface BenCompilationHeaderClickAction {
    data object None : BenCompilationHeaderClickAction

    data object ToggleCompilationPanel : BenCompilationHeaderClickAction

    data class OpenRecommendedCompilation(
        val paramsJson: String
    ) : BenCompilationHeaderClickAction
}
