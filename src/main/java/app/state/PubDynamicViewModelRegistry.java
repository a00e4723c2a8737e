package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.PubDynamicViewModel;

/**
 * Keeps the view model type and its class name for the lazy class key lookup.
 */
@DaggerGenerated
@dagger.internal.IdentifierNameString
public final class PubDynamicViewModelRegistry {
    @KeepFieldType
    public static PubDynamicViewModel viewModel;

    /**
     * Equal to PubDynamicViewModel's fully qualified name; the lookup relies on this string
     * matching.
     */
    public static String className = "com.evnomex.danbao.viewmodel.PubDynamicViewModel";
}
