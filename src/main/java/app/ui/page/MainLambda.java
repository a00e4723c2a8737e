/*
 * Composable body that renders the main screen with a navigation controller remembered in the
 * current composition, leaving the remaining arguments null. MainSingletons wraps the shared
 * instance. Compose calls invoke, which casts the Composer, unboxes the change mask and runs
 * content.
 */
package app.ui.page;

import kotlin.Unit;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import com.evnomex.danbao.ui.page.MainScreenKt;

import kotlin.jvm.functions.Function2;

/* compiled from: MainScreen.kt */
public final class MainLambda implements Function2 {
    public static final MainLambda instance = new MainLambda();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int i) {
        // Mask 2 on a skipping composer skips the whole body; mask 3 redraws it.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1976596630, i, -1, "com.evnomex.danbao.ui.page.ComposableSingletons$MainScreenKt.lambda$1976596630.<anonymous> (MainScreen.kt:417)");
        }
        // rememberNavController keeps the same controller across recompositions of this group.
        MainScreenKt.MainScreen(NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0), null, null, composer, 0, 6);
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
