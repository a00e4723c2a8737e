package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with MainViewModelKeyModule; the string is not checked by javac.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.MainViewModel_HiltModules.BindsModule"
    }
)
public class MainViewModelBindsModule {
}
