package app.di2;

import binding.ComponentBinding;

/**
 * Uses the ui package path; keep it identical to RouterViewModelBindsModule.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.ui.RouterViewModel_HiltModules.KeyModule"
    }
)
public class RouterViewModelKeyModule {
}
