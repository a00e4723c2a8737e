package app.state;

import O7.e_2;
import O7.m;

import com.evnomex.danbao.viewmodel.SignUpStep1ViewModel;

/**
 * Keeps the view model type and its class name for the lazy class key lookup.
 */
@e_2
@O7.j_2
public final class SignUpStep1ViewModelHolder {
    @m
    public static SignUpStep1ViewModel viewModel;

    /**
     * Must match SignUpStep1ViewModel's fully qualified name; a moved or renamed class needs this
     * updated.
     */
    public static String className = "com.evnomex.danbao.viewmodel.SignUpStep1ViewModel";
}
