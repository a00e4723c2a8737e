/*
 * Holds the third sign-up step content as one static composable lambda over SignUpStep3Lambda's
 * shared instance, returned by its getter.
 */
package app.ui.page;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* compiled from: SignUpStep3Screen.kt */
public final class SignUpStep3Singletons {
    public static final SignUpStep3Singletons instance = new SignUpStep3Singletons();
    /**
     * Keyed to match the lambda's trace call; built once when the class initializes.
     */
    public static Function2<Composer, Integer, Unit> signUpStep3Content = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1516710192, false, SignUpStep3Lambda.instance);

    public final Function2<Composer, Integer, Unit> getSignUpStep3Content() {
        return signUpStep3Content;
    }
}
