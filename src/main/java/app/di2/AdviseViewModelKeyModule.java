package app.di2;

import binding.ComponentBinding;

/**
 * Must stay in step with AdviseViewModelBindsModule when the ViewModel moves.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.AdviseViewModel_HiltModules.KeyModule"
    }
)
public class AdviseViewModelKeyModule {
}
