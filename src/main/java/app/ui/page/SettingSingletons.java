/*
 * Holds the settings content as one static composable lambda over SettingLambda's shared instance,
 * read through getSettingContent.
 */
package app.ui.page;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/* compiled from: SettingScreen.kt */
public final class SettingSingletons {
    public static final SettingSingletons instance = new SettingSingletons();
    /**
     * Shares its key with SettingLambda's trace call; the cast through raw Function2 is unchecked.
     */
    public static Function2<Composer, Integer, Unit> settingContent = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-959670502, false, SettingLambda.instance);

    public final Function2<Composer, Integer, Unit> getSettingContent() {
        return settingContent;
    }
}
