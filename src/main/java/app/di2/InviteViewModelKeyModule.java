package app.di2;

import binding.ComponentBinding;

/**
 * Must stay in step with InviteViewModelBindsModule when the ViewModel moves.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.InviteViewModel_HiltModules.KeyModule"
    }
)
public class InviteViewModelKeyModule {
}
