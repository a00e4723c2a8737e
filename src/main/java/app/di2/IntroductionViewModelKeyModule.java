package app.di2;

import binding.ComponentBinding;

/**
 * The key goes in ActivityRetainedComponent and the binding in ViewModelComponent.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.IntroductionViewModel_HiltModules.KeyModule"
    }
)
public class IntroductionViewModelKeyModule {
}
