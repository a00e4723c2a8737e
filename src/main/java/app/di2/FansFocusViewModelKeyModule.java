package app.di2;

import binding.ComponentBinding;

/**
 * Must stay in step with FansFocusViewModelBindsModule when the ViewModel moves.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.FansFocusViewModel_HiltModules.KeyModule"
    }
)
public class FansFocusViewModelKeyModule {
}
