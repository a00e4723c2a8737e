package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with BindAlipayViewModelKeyModule; a rename needs both strings updated.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.BindAlipayViewModel_HiltModules.BindsModule"
    }
)
public class BindAlipayViewModelBindsModule {
}
