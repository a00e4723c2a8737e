package app.state;

import Q7.d_2;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.UploadUserGalleryViewModel;

import k7.e_2;

@z7.a_2(topLevelClass = UploadUserGalleryViewModel.class)
public final class UploadUserGalleryViewModelModule {
  // Binds the view model into the view model map.
  @i7.h_2
  @e_2(m7.f.class)
  public abstract static class UploadUserGalleryBindingModule {
    /**
     * The class given to Q7.f and the parameter type are the same view model; keep them paired
     * when renaming.
     */
    @d_2
    @Q7.f(UploadUserGalleryViewModel.class)
    @i7.a_2
    @dagger.hilt.android.internal.lifecycle.e_2
    abstract public ViewModel bind(UploadUserGalleryViewModel viewModel);
  }

  // Registers the view model's key in the key set.
  @i7.h_2
  @e_2(m7.b_2.class)
  public static final class UploadUserGalleryEnabledModule {
    @d_2
    @Q7.f(UploadUserGalleryViewModel.class)
    @i7.i_2
    @dagger.hilt.android.internal.lifecycle.e_2.a_2
    public static boolean isEnabled() {
      // Constant true, so UploadGalleryKeySetProvider always reports this view model as enabled.
      return true;
    }
  }
}
