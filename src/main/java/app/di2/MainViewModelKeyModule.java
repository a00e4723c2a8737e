package app.di2;

import binding.ComponentBinding;

/**
 * Must stay in step with MainViewModelBindsModule when the ViewModel moves.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.MainViewModel_HiltModules.KeyModule"
    }
)
public class MainViewModelKeyModule {
}
