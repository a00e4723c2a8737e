package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with BaseViewModelKeyModule; renaming the ViewModel means editing both strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.BaseViewModel_HiltModules.BindsModule"
    }
)
public class BaseViewModelBindsModule {
}
