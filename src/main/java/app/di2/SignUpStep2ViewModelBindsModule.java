package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with SignUpStep2ViewModelKeyModule; a rename needs both strings updated.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.SignUpStep2ViewModel_HiltModules.BindsModule"
    }
)
public class SignUpStep2ViewModelBindsModule {
}
