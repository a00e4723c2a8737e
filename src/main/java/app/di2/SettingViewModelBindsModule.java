package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with SettingViewModelKeyModule; renaming the ViewModel means editing both strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.SettingViewModel_HiltModules.BindsModule"
    }
)
public class SettingViewModelBindsModule {
}
