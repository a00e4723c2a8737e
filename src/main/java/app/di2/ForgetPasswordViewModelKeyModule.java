package app.di2;

import binding.ComponentBinding;

/**
 * The key goes in ActivityRetainedComponent and its binding in ViewModelComponent.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.ForgetPasswordViewModel_HiltModules.KeyModule"
    }
)
public class ForgetPasswordViewModelKeyModule {
}
