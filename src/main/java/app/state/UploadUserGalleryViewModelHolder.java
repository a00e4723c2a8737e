package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel;

/**
 * Keeps the view model type and its class name for the lazy class key lookup.
 */
@DaggerGenerated
@dagger.internal.IdentifierNameString
public final class UploadUserGalleryViewModelHolder {
    @KeepFieldType
    public static UploadUserGalleryViewModel viewModel;

    /**
     * Must match UploadUserGalleryViewModel's fully qualified name exactly, since the lookup goes
     * by this string.
     */
    public static String className = "com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel";
}
