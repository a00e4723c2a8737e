package app.di2;

import binding.ComponentBinding;

/**
 * This ViewModel lives in the ui package rather than viewmodel; it pairs with
 * RouterViewModelKeyModule.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.ui.RouterViewModel_HiltModules.BindsModule"
    }
)
public class RouterViewModelBindsModule {
}
