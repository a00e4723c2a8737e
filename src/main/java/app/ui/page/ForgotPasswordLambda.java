/*
 * Composable body, taking no parameters, that shows the forgot-password screen with a navigation
 * controller remembered in the current composition and a newly built view model.
 * ForgotPasswordSingletons wraps the shared instance as a composable lambda. Compose calls invoke,
 * which unboxes the change mask and runs content.
 */
package app.ui.page;

import kotlin.Unit;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel;

import kotlin.jvm.functions.Function2;

/* compiled from: ForgetPasswordScreen.kt */
public final class ForgotPasswordLambda implements Function2 {
    public static final ForgotPasswordLambda instance = new ForgotPasswordLambda();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int i) {
        // Change mask 2 while the composer may skip means nothing changed, so the previous output
        // is kept; mask 3 gives 3 and the screen is composed again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1264652424, i, -1, "com.evnomex.danbao.ui.page.ComposableSingletons$ForgetPasswordScreenKt.lambda$-1264652424.<anonymous> (ForgetPasswordScreen.kt:197)");
        }
        ForgetPasswordScreenKt.ForgetPasswordScreen(NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0), null, new ForgetPasswordViewModel(), composer, 48, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
