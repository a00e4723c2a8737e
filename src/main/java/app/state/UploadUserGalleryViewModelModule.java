package app.state;

import dagger.multibindings.IntoMap;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = UploadUserGalleryViewModel.class)
public final class UploadUserGalleryViewModelModule {
  // Binds the view model into the view model map.
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class UploadUserGalleryBindingModule {
    /**
     * The class given to dagger.multibindings.LazyClassKey and the parameter type are the same view model; keep them paired
     * when renaming.
     */
    @IntoMap
    @dagger.multibindings.LazyClassKey(UploadUserGalleryViewModel.class)
    @dagger.Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    abstract public ViewModel bind(UploadUserGalleryViewModel viewModel);
  }

  // Registers the view model's key in the key set.
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class UploadUserGalleryEnabledModule {
    @IntoMap
    @dagger.multibindings.LazyClassKey(UploadUserGalleryViewModel.class)
    @dagger.Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // Constant true, so UploadGalleryKeySetProvider always reports this view model as enabled.
      return true;
    }
  }
}
