package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.PubDynamicViewModel;

/**
 * Keeps the view model type and its class name for the lazy class key lookup.
 */
@DaggerGenerated
@dagger.internal.IdentifierNameString
public final class PubDynamicViewModelHolder {
    @KeepFieldType
    public static PubDynamicViewModel viewModel;

    /**
     * Keep this in step with PubDynamicViewModel's fully qualified name, since the lookup uses the
     * string.
     */
    public static String className = "com.evnomex.danbao.viewmodel.PubDynamicViewModel";
}
