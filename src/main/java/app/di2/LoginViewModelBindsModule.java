package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with LoginViewModelKeyModule; a renamed ViewModel needs both strings updated.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.LoginViewModel_HiltModules.BindsModule"
    }
)
public class LoginViewModelBindsModule {
}
