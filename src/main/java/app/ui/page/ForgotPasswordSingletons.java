/*
 * Holds the forgot-password content as one static composable lambda built from
 * ForgotPasswordLambda's shared instance, exposed through a getter.
 */
package app.ui.page;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* compiled from: ForgetPasswordScreen.kt */
public final class ForgotPasswordSingletons {
    public static final ForgotPasswordSingletons instance = new ForgotPasswordSingletons();
    /**
     * Uses the same key as the lambda's trace call; the cast through raw Function2 is unchecked.
     */
    public static Function2<Composer, Integer, Unit> forgotPasswordContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1264652424, false, ForgotPasswordLambda.instance);

    public final Function2<Composer, Integer, Unit> getForgotPasswordContent() {
        return forgotPasswordContent;
    }
}
