/*
 * Registers MainViewModel for Hilt's view model creation. The binds module adds it to a
 * class-keyed map inside the view model component. The enabled module marks the same class as
 * present in the activity-retained key set, and Hilt's factory checks that key set before building
 * a view model itself.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.MainViewModel;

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

@OriginatingElement(topLevelClass = MainViewModel.class)
public final class MainViewModelHiltModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class MainViewModelBindsModule {
    /**
     * Keying by class name means the class is loaded only when its entry is actually used.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MainViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MainViewModelEnabledModule {
    /**
     * The constant true serves as a marker; the key set cares about the key, not the value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MainViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
