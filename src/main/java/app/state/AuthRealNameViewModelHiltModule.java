/*
 * Registers AuthRealNameViewModel with Hilt's view-model lookup in two halves that share the same
 * ClassValueKey. The enabled module, installed in the singleton component, puts true into the
 * HiltViewModelMap.KeySet map. The binds module, installed in the view-model component, puts the
 * concrete view model, typed as ViewModel, into the HiltViewModelMap. A mismatch between the two
 * keys would leave the class listed without an instance, or the reverse.
 */
package app.state;

import app.annotation.ClassValueKey;
import dagger.multibindings.IntoMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.AuthRealNameViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = AuthRealNameViewModel.class
)
public final class AuthRealNameViewModelHiltModule {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class AuthRealNameViewModelEnabledModule {
    @Provides
    @IntoMap
    @ClassValueKey(AuthRealNameViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class AuthRealNameViewModelBindsModule {
    @Binds
    @IntoMap
    @ClassValueKey(AuthRealNameViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(AuthRealNameViewModel viewModel);
  }
}
