package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with FansFocusViewModelKeyModule; the string is not checked by javac.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.FansFocusViewModel_HiltModules.BindsModule"
    }
)
public class FansFocusViewModelBindsModule {
}
