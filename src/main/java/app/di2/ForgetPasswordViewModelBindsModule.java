package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with ForgetPasswordViewModelKeyModule; renaming the ViewModel means editing both strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.ForgetPasswordViewModel_HiltModules.BindsModule"
    }
)
public class ForgetPasswordViewModelBindsModule {
}
