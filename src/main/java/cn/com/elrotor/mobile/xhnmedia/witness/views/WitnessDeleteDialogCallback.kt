package cn.com.elrotor.mobile.xhnmedia.witness.views

/** The confirmed delete of WitnessDeleteDialog. */
fun interface WitnessDeleteDialogCallback {
    fun onClick()
}
