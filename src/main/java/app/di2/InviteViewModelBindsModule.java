package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with InviteViewModelKeyModule; class names here are plain strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.InviteViewModel_HiltModules.BindsModule"
    }
)
public class InviteViewModelBindsModule {
}
