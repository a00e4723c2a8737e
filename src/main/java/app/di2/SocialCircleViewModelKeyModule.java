package app.di2;

import binding.ComponentBinding;

/**
 * Must stay in step with SocialCircleViewModelBindsModule when the ViewModel moves.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.SocialCircleViewModel_HiltModules.KeyModule"
    }
)
public class SocialCircleViewModelKeyModule {
}
