package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with MyWalletViewModelKeyModule; class names here are plain strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.MyWalletViewModel_HiltModules.BindsModule"
    }
)
public class MyWalletViewModelBindsModule {
}
