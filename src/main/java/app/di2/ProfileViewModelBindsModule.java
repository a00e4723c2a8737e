package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with ProfileViewModelKeyModule; the string is not checked by javac.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.ProfileViewModel_HiltModules.BindsModule"
    }
)
public class ProfileViewModelBindsModule {
}
