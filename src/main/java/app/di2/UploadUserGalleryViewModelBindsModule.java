package app.di2;

import binding.ComponentBinding;

/**
 * Pairs with UploadUserGalleryViewModelKeyModule; class names here are plain strings.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel_HiltModules.BindsModule"
    }
)
public class UploadUserGalleryViewModelBindsModule {
}
