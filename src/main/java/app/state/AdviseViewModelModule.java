/*
 * Registers AdviseViewModel with Hilt's view model lookup in two halves. AdviseViewModelBinds,
 * installed in the ViewModelComponent, puts the instance into the HiltViewModelMap under a lazy
 * class key. AdviseViewModelKeyModule, installed in the ActivityRetainedComponent, adds a true
 * entry under the same key to the key set.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.AdviseViewModel;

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

@OriginatingElement(topLevelClass = AdviseViewModel.class)
public final class AdviseViewModelModule {
  @Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class AdviseViewModelBinds {
    @Binds
    @IntoMap
    @LazyClassKey(AdviseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AdviseViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class AdviseViewModelKeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(AdviseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Returns a constant true, which is the same value that AdviseViewModelKeySetProvider.get()
      // returns.
      return true;
    }
  }
}
