package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with VisitorLogViewModelKeyModule; the string is not checked by javac.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.VisitorLogViewModel_HiltModules.BindsModule"
    }
)
public class VisitorLogViewModelBindsModule {
}
