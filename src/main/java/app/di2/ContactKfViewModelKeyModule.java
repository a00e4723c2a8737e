package app.di2;

import binding.ComponentBinding;

/**
 * Must stay in step with ContactKfViewModelBindsModule when the ViewModel moves.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.ContactKfViewModel_HiltModules.KeyModule"
    }
)
public class ContactKfViewModelKeyModule {
}
