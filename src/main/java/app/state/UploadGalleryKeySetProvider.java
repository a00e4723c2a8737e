/*
 * Supplies the Boolean under the HiltViewModelMap.KeySet qualifier for the upload gallery view
 * model, as one shared instance from getInstance(). The value always comes out true, since the
 * module method it calls returns the constant true.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class UploadGalleryKeySetProvider implements Factory<Boolean> {
    /**
     * Boxes isEnabled() afresh on each call.
     */
    @Override
    public Boolean get() {
        return isEnabled();
    }

    public static UploadGalleryKeySetProvider getInstance() {
        return UploadGalleryKeySetProvider.InstanceHolder.INSTANCE;
    }

    public static boolean isEnabled() {
        return UploadUserGalleryViewModelModule.UploadUserGalleryEnabledModule.isEnabled();
    }

    /**
     * Holder idiom: INSTANCE is created on first access to this class, and exactly once.
     */
    public static final class InstanceHolder {
        public static final UploadGalleryKeySetProvider INSTANCE = new UploadGalleryKeySetProvider();
    }
}
