package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with DeleteAccountViewModelKeyModule; a rename needs both strings updated.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.DeleteAccountViewModel_HiltModules.BindsModule"
    }
)
public class DeleteAccountViewModelBindsModule {
}
