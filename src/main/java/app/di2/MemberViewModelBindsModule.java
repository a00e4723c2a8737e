package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with MemberViewModelKeyModule; renaming the ViewModel means editing both strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.MemberViewModel_HiltModules.BindsModule"
    }
)
public class MemberViewModelBindsModule {
}
