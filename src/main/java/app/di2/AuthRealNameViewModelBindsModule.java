package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with AuthRealNameViewModelKeyModule; a rename needs both strings updated.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.AuthRealNameViewModel_HiltModules.BindsModule"
    }
)
public class AuthRealNameViewModelBindsModule {
}
