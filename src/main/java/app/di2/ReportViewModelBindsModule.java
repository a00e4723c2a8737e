package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with ReportViewModelKeyModule; a rename needs both strings updated.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.ReportViewModel_HiltModules.BindsModule"
    }
)
public class ReportViewModelBindsModule {
}
