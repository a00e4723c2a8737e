package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel;

/**
 * Keeps the view model type and its class name for the lazy class key lookup.
 */
@DaggerGenerated
@dagger.internal.IdentifierNameString
public final class UploadUserGalleryViewModelRegistry {
    @KeepFieldType
    public static UploadUserGalleryViewModel viewModel;

    /**
     * Same name as in UploadUserGalleryViewModelHolder; both must track the view model's fully
     * qualified name.
     */
    public static String className = "com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel";
}
