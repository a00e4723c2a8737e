package app.state;

import O7.e_2;
import O7.h_2;
import O7.w_2;
import O7.x_2;

@e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class UploadGalleryKeySetProvider implements h_2<Boolean> {
    @Override
    public Boolean get() {
        return isEnabled();
    }

    public static UploadGalleryKeySetProvider getInstance() {
        return UploadGalleryKeySetProvider.InstanceHolder.INSTANCE;
    }

    /**
     * Always true, because UploadUserGalleryEnabledModule.isEnabled() returns a constant.
     */
    public static boolean isEnabled() {
        return UploadUserGalleryViewModelModule.UploadUserGalleryEnabledModule.isEnabled();
    }

    /**
     * Created on first getInstance() call; class initialization rules make this thread-safe
     * without locking.
     */
    public static final class InstanceHolder {
        public static final UploadGalleryKeySetProvider INSTANCE = new UploadGalleryKeySetProvider();
    }
}
