package app.di2;

import binding.ComponentBinding;

/**
 * Must stay in step with HomeViewModelBindsModule when the ViewModel moves.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.HomeViewModel_HiltModules.KeyModule"
    }
)
public class HomeViewModelKeyModule {
}
