/*
 * Parameterless composable body used by InviteSingletons for inviteScreenContent; it only performs
 * the skip check and the trace bracketing, and emits no UI of its own.
 */
package app.ui.page;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

/* compiled from: InviteScreen.kt */
public final class InviteScreenLambda implements Function2 {
    public static final InviteScreenLambda instance = new InviteScreenLambda();

    @androidx.compose.runtime.Composable
    @androidx.compose.runtime.ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int i) {
        // With change mask 2 and a skipping composer, composition jumps to the group end and keeps
        // the prior output.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1955454274, i, -1, "com.evnomex.danbao.ui.page.ComposableSingletons$InviteScreenKt.lambda$-1955454274.<anonymous> (InviteScreen.kt:186)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unboxes the Integer mask through Number and returns Unit, because Function2 must return
        // a value.
        content((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
