package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with RealPersonAuthViewModelKeyModule; class names here are plain strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.RealPersonAuthViewModel_HiltModules.BindsModule"
    }
)
public class RealPersonAuthViewModelBindsModule {
}
