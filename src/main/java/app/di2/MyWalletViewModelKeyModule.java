package app.di2;

import binding.ComponentBinding;

/**
 * Must stay in step with MyWalletViewModelBindsModule when the ViewModel moves.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.MyWalletViewModel_HiltModules.KeyModule"
    }
)
public class MyWalletViewModelKeyModule {
}
