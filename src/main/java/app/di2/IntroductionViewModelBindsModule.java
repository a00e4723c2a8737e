package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with IntroductionViewModelKeyModule; renaming the ViewModel means editing both strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.IntroductionViewModel_HiltModules.BindsModule"
    }
)
public class IntroductionViewModelBindsModule {
}
