package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.BindAlipayViewModel;

/**
 * Keeps the view model type and its class name for the lazy class key lookup.
 */
@DaggerGenerated
@dagger.internal.IdentifierNameString
public final class BindAlipayViewModelHolder {
    @KeepFieldType
    public static BindAlipayViewModel viewModel;

    /**
     * Must equal the view model's fully qualified name, because the lookup goes by this string.
     */
    public static String className = "com.evnomex.danbao.viewmodel.BindAlipayViewModel";
}
