/*
 * Composable body that shows the third sign-up step screen with a navigation controller remembered
 * in the current composition. SignUpStep3Singletons wraps its shared instance. Invoke casts the
 * first argument to Composer, unboxes the second and runs content.
 */
package app.ui.page;

import kotlin.Unit;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import kotlin.jvm.functions.Function2;

/* compiled from: SignUpStep3Screen.kt */
public final class SignUpStep3Lambda implements Function2 {
    public static final SignUpStep3Lambda instance = new SignUpStep3Lambda();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int i) {
        // Mask 2 on a skipping composer keeps the previous screen; mask 3 composes it again.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1516710192, i, -1, "com.evnomex.danbao.ui.page.ComposableSingletons$SignUpStep3ScreenKt.lambda$-1516710192.<anonymous> (SignUpStep3Screen.kt:146)");
        }
        SignUpStep3ScreenKt.SignUpStep3Screen(NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer, or a second that is not a Number, fails with
        // ClassCastException.
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
