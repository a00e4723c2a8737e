package app.di2;

import binding.ComponentBinding;

/**
 * Must stay in step with SelfIntroductionEditViewModelBindsModule when the ViewModel moves.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.SelfIntroductionEditViewModel_HiltModules.KeyModule"
    }
)
public class SelfIntroductionEditViewModelKeyModule {
}
