package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with PubDynamicViewModelKeyModule; renaming the ViewModel means editing both strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.PubDynamicViewModel_HiltModules.BindsModule"
    }
)
public class PubDynamicViewModelBindsModule {
}
