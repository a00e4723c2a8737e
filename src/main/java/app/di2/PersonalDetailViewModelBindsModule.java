package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with PersonalDetailViewModelKeyModule; a rename needs both strings updated.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.PersonalDetailViewModel_HiltModules.BindsModule"
    }
)
public class PersonalDetailViewModelBindsModule {
}
