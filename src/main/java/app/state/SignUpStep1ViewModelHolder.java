package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.SignUpStep1ViewModel;

/**
 * Keeps the view model type and its class name for the lazy class key lookup.
 */
@DaggerGenerated
@dagger.internal.IdentifierNameString
public final class SignUpStep1ViewModelHolder {
    @KeepFieldType
    public static SignUpStep1ViewModel viewModel;

    /**
     * Must match SignUpStep1ViewModel's fully qualified name; a moved or renamed class needs this
     * updated.
     */
    public static String className = "com.evnomex.danbao.viewmodel.SignUpStep1ViewModel";
}
