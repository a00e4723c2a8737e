package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.BindAlipayViewModel;

/**
 * Keeps the view model type and its class name for the lazy class key lookup.
 */
@DaggerGenerated
@dagger.internal.IdentifierNameString
public final class BindAlipayViewModelRegistry {
    @KeepFieldType
    public static BindAlipayViewModel viewModel;

    /**
     * Same name as in BindAlipayViewModelHolder; both must track the view model's fully qualified
     * name.
     */
    public static String className = "com.evnomex.danbao.viewmodel.BindAlipayViewModel";
}
