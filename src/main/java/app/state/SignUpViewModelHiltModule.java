/*
 * Registers SignUpViewModel with Hilt's view-model lookup via two maps that share one
 * ClassValueKey. The enabled module, in the singleton component, contributes true to the
 * HiltViewModelMap.KeySet map. The binds module, in the view-model component, contributes the
 * concrete view model as a ViewModel to the HiltViewModelMap. Both keys must name SignUpViewModel
 * for lookup to work.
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

import com.evnomex.danbao.viewmodel.SignUpViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = SignUpViewModel.class
)
public final class SignUpViewModelHiltModule {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class SignUpViewModelEnabledModule {
    @Provides
    @IntoMap
    @ClassValueKey(SignUpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class SignUpViewModelBindsModule {
    @Binds
    @IntoMap
    @ClassValueKey(SignUpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SignUpViewModel viewModel);
  }
}
