package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with SocialCircleViewModelKeyModule; class names here are plain strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.SocialCircleViewModel_HiltModules.BindsModule"
    }
)
public class SocialCircleViewModelBindsModule {
}
