/*
 * Registers ForgetPasswordViewModel with Hilt in two parts. One nested module binds the view model
 * into a class-keyed map for the view model component. The other contributes that class, with the
 * value true, to the key set in the activity-retained component. Hilt's factory uses that key set
 * to recognise which view models it must create.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel;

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

@OriginatingElement(topLevelClass = ForgetPasswordViewModel.class)
public final class ForgetPasswordViewModelHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ForgetPasswordViewModelBindsModule {
    /**
     * The class-name key defers loading of the view model class until its map entry is first
     * requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ForgetPasswordViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ForgetPasswordViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ForgetPasswordViewModelEnabledModule {
    /**
     * Only the presence of the key matters to the key set; the returned true is a fixed marker.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ForgetPasswordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
