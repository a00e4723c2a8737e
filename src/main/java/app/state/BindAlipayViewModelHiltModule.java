/*
 * Registers BindAlipayViewModel with Hilt's view model lookup through two nested modules. The
 * binds module puts the view model into a map keyed by its class and installs it per view model.
 * The enabled module adds the same class to a key set in the activity-retained component. Hilt's
 * view model factory consults that key set to decide which classes it builds itself.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.BindAlipayViewModel;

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

@OriginatingElement(topLevelClass = BindAlipayViewModel.class)
public final class BindAlipayViewModelHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindAlipayViewModelBindsModule {
    /**
     * LazyClassKey keys the entry by class name, so the class need not be loaded until that entry
     * is requested.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BindAlipayViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(BindAlipayViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class BindAlipayViewModelEnabledModule {
    /**
     * The returned value is only a marker. What registers the view model is the presence of its
     * class key in the set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BindAlipayViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
