/*
 * Registers SignUpStep1ViewModel with Hilt in two parts. The binds module maps the view model
 * under its class key within the view model component. The enabled module adds the same key to the
 * activity-retained key set, and Hilt's view model factory reads that set to know which classes it
 * supplies.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.SignUpStep1ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(topLevelClass = SignUpStep1ViewModel.class)
public final class SignUpStep1ViewModelHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class SignUpStep1ViewModelBindsModule {
    /**
     * Because the key is held by class name, the view model class is not loaded until its entry is
     * needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SignUpStep1ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SignUpStep1ViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class SignUpStep1ViewModelEnabledModule {
    /**
     * Only the presence of the key matters to the key set; true is a constant marker.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SignUpStep1ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
