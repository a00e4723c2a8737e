package app.state;

import O7.e_2;
import O7.m;

import com.evnomex.danbao.viewmodel.BindAlipayViewModel;

/**
 * Keeps the view model type and its class name for the lazy class key lookup.
 */
@e_2
@O7.j_2
public final class BindAlipayViewModelHolder {
    @m
    public static BindAlipayViewModel viewModel;

    /**
     * Must equal the view model's fully qualified name, because the lookup goes by this string.
     */
    public static String className = "com.evnomex.danbao.viewmodel.BindAlipayViewModel";
}
