/*
 * Registers VisitorLogViewModel for Hilt's view model lookup in two parts. VisitorLogBinds,
 * installed in the ViewModelComponent, binds the instance as a ViewModel into the HiltViewModelMap
 * under a lazy class key. VisitorLogKeyModule, installed in the ActivityRetainedComponent,
 * contributes a true entry under the same key to the key set.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.VisitorLogViewModel;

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

@OriginatingElement(topLevelClass = VisitorLogViewModel.class)
public final class VisitorLogViewModelModule {
  @Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class VisitorLogBinds {
    @Binds
    @IntoMap
    @LazyClassKey(VisitorLogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(VisitorLogViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class VisitorLogKeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(VisitorLogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Returns a constant true for the VisitorLogViewModel key; its presence in the key set pairs
      // with the binding above.
      return true;
    }
  }
}
