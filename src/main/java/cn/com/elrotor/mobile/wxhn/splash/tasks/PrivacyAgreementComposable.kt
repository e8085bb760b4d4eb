/*
 * Draws the privacy agreement as a white rounded card centred on a dim full-screen backdrop, with
 * a title, a scrolling body and a row holding a disagree button and an agree button. Agreeing
 * calls onPrivacyAgree, which stores the consent flag that PrivacyAgreementSplashTask checks,
 * initialises the app and moves on to the next splash task. Disagreeing runs PrivacyAgreementTask.
 */
package cn.com.elrotor.mobile.wxhn.splash.tasks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import com.evnedor.xsn.R

@Composable
fun PrivacyAgreementComposable(splashViewModel: SplashViewModel) {
    // The ARGB colour 0x99000000 is black at about 60% opacity, so the screen behind stays faintly
    // visible around the card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x99000000)),
        contentAlignment = Alignment.Center
    ) {
        // Padding before the background leaves a 32 dp margin outside the white card, and the
        // padding after it gives 20 dp of space inside.
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.privacy_agreement_title),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black
            )
            // The body is capped at 320 dp high and scrolls inside that, so a long agreement
            // cannot push the buttons off the card.
            Text(
                text = stringResource(R.string.privacy_agreement_content),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                color = Color(0xFF333333),
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .heightIn(max = 320.dp)
                    .verticalScroll(rememberScrollState())
            )
            // Both buttons have weight 1f, so they split equally the width left after the 16 dp
            // spacer.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                OutlinedButton(
                    onClick = { PrivacyAgreementTask().invoke() },
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = stringResource(R.string.privacy_agreement_disagree))
                }
                Spacer(modifier = Modifier.width(16.dp))
                Button(
                    onClick = { onPrivacyAgree(splashViewModel) },
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = stringResource(R.string.privacy_agreement_agree))
                }
            }
        }
    }
}

/**
 * 同意隐私协议
 */
fun onPrivacyAgree(splashViewModel: SplashViewModel) {
    // PrivacyAgreementSplashTask.shouldSkip reads this same key, so the agreement is skipped on
    // later launches once the flag is set.
    SharedPreferencesTools.putBoolean("privacy_policy_pref_key_v2", true)
    // initializeApp runs only after consent is stored and before nextTask; the !! throws if the
    // application instance is null.
    ComposeBaseApplication.instance!!.initializeApp()
    splashViewModel.nextTask()
}
