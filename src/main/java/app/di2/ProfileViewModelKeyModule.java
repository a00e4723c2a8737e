package app.di2;

import binding.ComponentBinding;

/**
 * Must stay in step with ProfileViewModelBindsModule when the ViewModel moves.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.ProfileViewModel_HiltModules.KeyModule"
    }
)
public class ProfileViewModelKeyModule {
}
