package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with SelfIntroductionEditViewModelKeyModule; the string is not checked by javac.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.SelfIntroductionEditViewModel_HiltModules.BindsModule"
    }
)
public class SelfIntroductionEditViewModelBindsModule {
}
