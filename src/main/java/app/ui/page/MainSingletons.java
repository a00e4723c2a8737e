/*
 * Holds the main screen content as one static composable lambda over MainLambda's shared instance,
 * returned by getMainContent.
 */
package app.ui.page;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* compiled from: MainScreen.kt */
public final class MainSingletons {
    public static final MainSingletons instance = new MainSingletons();
    /**
     * Keyed with the same number that MainLambda passes to its trace call.
     */
    public static Function2<Composer, Integer, Unit> mainContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1976596630, false, MainLambda.instance);

    public final Function2<Composer, Integer, Unit> getMainContent() {
        return mainContent;
    }
}
