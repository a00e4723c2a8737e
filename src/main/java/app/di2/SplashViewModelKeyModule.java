package app.di2;

import binding.ComponentBinding;

/**
 * Must stay in step with SplashViewModelBindsModule when the ViewModel moves.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.SplashViewModel_HiltModules.KeyModule"
    }
)
public class SplashViewModelKeyModule {
}
