package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with SignUpViewModelKeyModule; the string is not checked by javac.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.SignUpViewModel_HiltModules.BindsModule"
    }
)
public class SignUpViewModelBindsModule {
}
