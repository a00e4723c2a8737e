package app.di

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.page.SelfIntroductionEditScreen
import kotlin.jvm.functions.Function4

/**
 * Destination content for the self-introduction editor, seeded with the "selfIntroductionString"
 * route argument.
 */
class SelfIntroductionRoute(val controller: NavHostController):
    Function4<@JvmSuppressWildcards AnimatedContentScope, @JvmSuppressWildcards NavBackStackEntry, @JvmSuppressWildcards Composer, @JvmSuppressWildcards Int, @JvmSuppressWildcards Unit> {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int
    ) {
        // No arguments or no key both give an empty string, so the editor then opens blank.
        SelfIntroductionEditScreen(controller,p2.arguments?.getString("selfIntroductionString") ?: "")
    }
}
