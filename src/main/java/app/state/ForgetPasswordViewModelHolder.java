package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel;

/**
 * Keeps the view model type and its class name for the lazy class key lookup.
 */
@DaggerGenerated
@dagger.internal.IdentifierNameString
public final class ForgetPasswordViewModelHolder {
    @KeepFieldType
    public static ForgetPasswordViewModel viewModel;

    /**
     * Must equal ForgetPasswordViewModel's fully qualified name, since the lookup goes by this
     * string.
     */
    public static String className = "com.evnomex.danbao.viewmodel.ForgetPasswordViewModel";
}
