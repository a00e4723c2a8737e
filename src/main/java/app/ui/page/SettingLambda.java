/*
 * Composable body that places three settings dialogs, for password change, cache cleaning and
 * phone number change, in that order, each with default arguments. SettingSingletons wraps its
 * shared instance, and invoke adapts the Function2 call to content.
 */
package app.ui.page;

import kotlin.Unit;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

/* compiled from: SettingScreen.kt */
public final class SettingLambda implements Function2 {
    public static final SettingLambda instance = new SettingLambda();

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int i) {
        // Mask 2 on a skipping composer skips all three dialogs at once.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-959670502, i, -1, "com.evnomex.danbao.ui.page.ComposableSingletons$SettingScreenKt.lambda$-959670502.<anonymous> (SettingScreen.kt:83)");
        }
        // Call order fixes the order of the dialogs' groups in the composition.
        SettingScreenKt.ChangePwdDialog(null, composer, 0, 1);
        SettingScreenKt.CleanCacheDialog(null, composer, 0, 1);
        SettingScreenKt.ChangePhoneNumberDialog(null, composer, 0, 1);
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
