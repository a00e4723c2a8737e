/*
 * Registers MemberViewModel for Hilt's view model lookup in two parts. MemberViewModelBinds,
 * installed in the ViewModelComponent, binds the instance as a ViewModel into the HiltViewModelMap
 * under a lazy class key. MemberViewModelKeyModule, installed in the ActivityRetainedComponent,
 * adds a true entry under the same key to the key set.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.MemberViewModel;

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

@OriginatingElement(topLevelClass = MemberViewModel.class)
public final class MemberViewModelModule {
  @Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class MemberViewModelBinds {
    @Binds
    @IntoMap
    @LazyClassKey(MemberViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MemberViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class MemberViewModelKeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(MemberViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Returns a constant true, which MemberViewModelKeySetProvider.get() passes on unchanged.
      return true;
    }
  }
}
