/*
 * Exposes two static composable lambdas for the invite screen, one per shared lambda instance,
 * each keyed with the value that its lambda uses for tracing.
 */
package app.ui.page;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* compiled from: InviteScreen.kt */
public final class InviteSingletons {
    public static final InviteSingletons instance = new InviteSingletons();
    /**
     * Static initializers run in order, so instance exists before either lambda field is built.
     */
    public static Function2<Composer, Integer, Unit> inviteScreenTopContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(45085977, false, InviteScreenTopLambda.instance);
    /**
     * Fields are public and non-final, so the getters return whatever was last assigned.
     */
    public static Function2<Composer, Integer, Unit> inviteScreenContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1955454274, false, InviteScreenLambda.instance);

    public final Function2<Composer, Integer, Unit> getInviteScreenContent() {
        return inviteScreenContent;
    }

    public final Function2<Composer, Integer, Unit> getInviteScreenTopContent() {
        return inviteScreenTopContent;
    }
}
