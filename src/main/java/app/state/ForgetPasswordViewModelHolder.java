package app.state;

import O7.e_2;
import O7.m;

import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel;

/**
 * Keeps the view model type and its class name for the lazy class key lookup.
 */
@e_2
@O7.j_2
public final class ForgetPasswordViewModelHolder {
    @m
    public static ForgetPasswordViewModel viewModel;

    /**
     * Must equal ForgetPasswordViewModel's fully qualified name, since the lookup goes by this
     * string.
     */
    public static String className = "com.evnomex.danbao.viewmodel.ForgetPasswordViewModel";
}
