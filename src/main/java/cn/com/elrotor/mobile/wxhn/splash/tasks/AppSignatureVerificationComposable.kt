/*
 * Checks at splash time that a SHA-256 of this package's signing certificate equals the value kept
 * in string resources. A match moves on to the next splash task; a mismatch shows a blocking error
 * dialog. The dialog's dismiss and its exit button both run task objects built from the dialog
 * state and the view model. onVerificationAction hides the dialog and ends the process.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import com.evnedor.xsn.R
import java.security.MessageDigest
import kotlin.system.exitProcess

@Composable
fun AppSignatureVerificationComposable(splashViewModel: SplashViewModel) {
    val context = LocalContext.current
    // remember keeps the result, so the package manager is queried once and not on every
    // recomposition.
    val verified = remember { isAppSignatureValid(context) }
    // The dialog is visible from the start only when the check failed, so a valid signature never
    // shows it.
    val dialogState = remember { mutableStateOf(!verified) }
    // Keyed on verified, so nextTask runs once after the first composition with a valid signature
    // and not on each recomposition.
    LaunchedEffect(verified) {
        if (verified) {
            splashViewModel.nextTask()
        }
    }
    // The dialog is drawn while dialogState is true; setting it to false, as onVerificationAction
    // does, removes it on the next composition.
    if (dialogState.value) {
        AppSignatureVerificationComposableSection(dialogState, splashViewModel)
    }
}

@Composable
fun AppSignatureVerificationComposableSection(dialogState: MutableState<Boolean>, splashViewModel: SplashViewModel) {
    AlertDialog(
        onDismissRequest = { AppSignatureVerificationTask(dialogState, splashViewModel).invoke() },
        title = { Text(text = stringResource(R.string.app_signature_error_title)) },
        text = { Text(text = stringResource(R.string.app_signature_error_content)) },
        confirmButton = {
            TextButton(onClick = { AppSignatureSectionTask(dialogState, splashViewModel).invoke() }) {
                Text(text = stringResource(R.string.app_signature_error_exit))
            }
        }
    )
}

/**
 * 签名不一致：关闭提示并退出应用
 */
fun onVerificationAction(dialogState: MutableState<*>, splashViewModel: SplashViewModel): Nothing {
    @Suppress("UNCHECKED_CAST")
    (dialogState as MutableState<Boolean>).value = false
    exitProcess(0)
}

/**
 * The package manager's signing certificates of this package, compared by SHA-256 with the one
 * held in R.string.app_signature_sha256. An empty expected value never matches.
 */
fun isAppSignatureValid(context: Context): Boolean {
    val expected = context.getString(R.string.app_signature_sha256)
    if (expected.isEmpty()) {
        return false
    }
    // The check passes if any one signer matches. The hex strings are compared ignoring case, so
    // an uppercase stored value still matches.
    return packageSignatures(context).any { sha256Hex(it.toByteArray()).equals(expected, ignoreCase = true) }
}

private fun packageSignatures(context: Context): Array<Signature> {
    val packageManager = context.packageManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val signingInfo = packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SIGNING_CERTIFICATES
        ).signingInfo
        // A null signingInfo gives an empty array, so the check fails instead of throwing.
        signingInfo?.apkContentsSigners ?: emptyArray()
    } else {
        @Suppress("DEPRECATION")
        packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            ?: emptyArray()
    }
}

/**
 * Each digest byte becomes two lowercase hex digits, negative bytes included. For example, 10
 * gives "0a" and -1 gives "ff", so the 32-byte digest always yields 64 characters.
 */
private fun sha256Hex(bytes: ByteArray): String =
    MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
