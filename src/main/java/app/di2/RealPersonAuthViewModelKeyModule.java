package app.di2;

import binding.ComponentBinding;

/**
 * Must stay in step with RealPersonAuthViewModelBindsModule when the ViewModel moves.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.RealPersonAuthViewModel_HiltModules.KeyModule"
    }
)
public class RealPersonAuthViewModelKeyModule {
}
