package app.di2;

import binding.ComponentBinding;

/**
 * Must stay in step with UploadUserGalleryViewModelBindsModule when the ViewModel moves.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel_HiltModules.KeyModule"
    }
)
public class UploadUserGalleryViewModelKeyModule {
}
