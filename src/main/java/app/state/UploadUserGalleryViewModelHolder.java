package app.state;

import O7.e_2;
import O7.m;

import com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel;

/**
 * Keeps the view model type and its class name for the lazy class key lookup.
 */
@e_2
@O7.j_2
public final class UploadUserGalleryViewModelHolder {
    @m
    public static UploadUserGalleryViewModel viewModel;

    /**
     * Must match UploadUserGalleryViewModel's fully qualified name exactly, since the lookup goes
     * by this string.
     */
    public static String className = "com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel";
}
