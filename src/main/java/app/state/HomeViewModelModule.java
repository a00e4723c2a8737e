/*
 * Registers HomeViewModel for Hilt's view model lookup in two parts. HomeViewModelBinds, installed
 * in the ViewModelComponent, binds the instance as a ViewModel into the HiltViewModelMap under a
 * lazy class key. HomeViewModelKeyModule, installed in the ActivityRetainedComponent, contributes
 * a true entry under that same key to the key set.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.HomeViewModel;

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

@OriginatingElement(topLevelClass = HomeViewModel.class)
public final class HomeViewModelModule {
  @Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class HomeViewModelBinds {
    @Binds
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(HomeViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class HomeViewModelKeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(HomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Returns a fixed true; HomeViewModelKeySetProvider.get() returns exactly this value.
      return true;
    }
  }
}
