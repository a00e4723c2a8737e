package app.state;

import O7.e_2;
import O7.m;

import com.evnomex.danbao.viewmodel.PubDynamicViewModel;

/**
 * Keeps the view model type and its class name for the lazy class key lookup.
 */
@e_2
@O7.j_2
public final class PubDynamicViewModelHolder {
    @m
    public static PubDynamicViewModel viewModel;

    /**
     * Keep this in step with PubDynamicViewModel's fully qualified name, since the lookup uses the
     * string.
     */
    public static String className = "com.evnomex.danbao.viewmodel.PubDynamicViewModel";
}
