package cn.com.elrotor.mobile.xhnmedia.witness.detail

/**
 * After an item left the detail pager: whether the page should close (nothing left) and whether
 * the delete is to be announced (WitnessDeleteEvent; only deletes made on this page).
 */
data class WitnessDetailRemoveResult(
    val shouldFinish: Boolean,
    val shouldEmitEvent: Boolean
)
