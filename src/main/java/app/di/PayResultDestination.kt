/*
 * Reads a parcelable MemberPayResult and an optional pay type string from the back-stack entry,
 * logs the result and shows PaySuccessScreen.
 */
package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.extension.logDebug
import app.ui.page.PaySuccessScreen
import com.evnomex.danbao.repo.model.response.MemberPayResult

class PayResultDestination(private val controller: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The typed Bundle.getParcelable returns null when the key is missing or the arguments
        // bundle itself is null.
        val payResult = entry.arguments?.getParcelable<MemberPayResult>("payResult")
        // payType is not required and may be null when passed on.
        val payType = entry.arguments?.getString("payType")
        // Only a present payResult composes anything; it is logged each time this body composes,
        // then handed to the screen.
        payResult?.let {
            it.logDebug()
            PaySuccessScreen(controller, it, payType)
        }
    }
}
