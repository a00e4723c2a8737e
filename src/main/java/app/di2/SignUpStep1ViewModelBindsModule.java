package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with SignUpStep1ViewModelKeyModule; class names here are plain strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.SignUpStep1ViewModel_HiltModules.BindsModule"
    }
)
public class SignUpStep1ViewModelBindsModule {
}
