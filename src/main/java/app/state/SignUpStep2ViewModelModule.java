/*
 * Registers SignUpStep2ViewModel for Hilt's view model lookup in two parts. SignUpStep2Binds,
 * installed in the ViewModelComponent, binds the instance as a ViewModel into the HiltViewModelMap
 * under a lazy class key. SignUpStep2KeyModule, installed in the ActivityRetainedComponent, adds a
 * true entry under that same key to the key set.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.SignUpStep2ViewModel;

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

@OriginatingElement(topLevelClass = SignUpStep2ViewModel.class)
public final class SignUpStep2ViewModelModule {
  @Module
  @InstallIn({ViewModelComponent.class})
  public static abstract class SignUpStep2Binds {
    @Binds
    @IntoMap
    @LazyClassKey(SignUpStep2ViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SignUpStep2ViewModel vm);
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class SignUpStep2KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(SignUpStep2ViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // Returns a constant true; SignUpStep2ViewModelKeySetProvider.get() returns the same value.
      return true;
    }
  }
}
