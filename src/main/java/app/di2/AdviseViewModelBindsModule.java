package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with AdviseViewModelKeyModule; renaming the ViewModel means editing both strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.AdviseViewModel_HiltModules.BindsModule"
    }
)
public class AdviseViewModelBindsModule {
}
