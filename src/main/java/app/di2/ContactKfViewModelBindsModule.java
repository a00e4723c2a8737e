package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with ContactKfViewModelKeyModule; class names here are plain strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.ContactKfViewModel_HiltModules.BindsModule"
    }
)
public class ContactKfViewModelBindsModule {
}
