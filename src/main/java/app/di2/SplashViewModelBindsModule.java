package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with SplashViewModelKeyModule; the string is not checked by javac.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.SplashViewModel_HiltModules.BindsModule"
    }
)
public class SplashViewModelBindsModule {
}
