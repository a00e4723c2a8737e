/*
 * Composable body wrapped by InviteSingletons as inviteScreenTopContent; it draws the share board
 * bottom view with default arguments, bracketed by optional trace events.
 */
package app.ui.page;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

/* compiled from: InviteScreen.kt */
public final class InviteScreenTopLambda implements Function2 {
    public static final InviteScreenTopLambda instance = new InviteScreenTopLambda();

    @androidx.compose.runtime.Composable
    @androidx.compose.runtime.ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public final void content(Composer composer, int i) {
        // Mask 2 with a skipping composer skips the share board call entirely; any other mask,
        // such as 3, draws it.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(45085977, i, -1, "com.evnomex.danbao.ui.page.ComposableSingletons$InviteScreenKt.lambda$45085977.<anonymous> (InviteScreen.kt:178)");
        }
        InviteScreenKt.ShareBoardBottomView(null, composer, 0, 1);
        // Closes the trace section opened above when tracing is active.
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
