/*
 * Registers RealPersonAuthViewModel for Hilt's view model lookup in two parts.
 * RealPersonAuthBinds, installed in the ViewModelComponent, binds the instance as a ViewModel into
 * the HiltViewModelMap under a lazy class key. RealPersonAuthKeyModule, installed in the
 * ActivityRetainedComponent, contributes a true entry under that same class key to the key set.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.RealPersonAuthViewModel;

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

@OriginatingElement(topLevelClass = RealPersonAuthViewModel.class)
public final class RealPersonAuthViewModelModule {
  @Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class RealPersonAuthBinds {
    @Binds
    @IntoMap
    @LazyClassKey(RealPersonAuthViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(RealPersonAuthViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class RealPersonAuthKeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(RealPersonAuthViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Returns a fixed true, the same value that RealPersonAuthViewModelKeySetProvider.get()
      // hands back.
      return true;
    }
  }
}
