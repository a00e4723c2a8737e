package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with HomeViewModelKeyModule; class names here are plain strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.HomeViewModel_HiltModules.BindsModule"
    }
)
public class HomeViewModelBindsModule {
}
