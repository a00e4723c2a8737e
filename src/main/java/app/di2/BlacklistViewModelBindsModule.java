package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with BlacklistViewModelKeyModule; renaming the ViewModel means editing both strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.BlacklistViewModel_HiltModules.BindsModule"
    }
)
public class BlacklistViewModelBindsModule {
}
