package app.di2;

import binding.ComponentBinding;

/**
 * Must stay in step with VisitorLogViewModelBindsModule when the ViewModel moves.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.VisitorLogViewModel_HiltModules.KeyModule"
    }
)
public class VisitorLogViewModelKeyModule {
}
