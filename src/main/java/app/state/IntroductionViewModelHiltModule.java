/*
 * Registers IntroductionViewModel with Hilt's view-model lookup using one ClassValueKey in two
 * maps. The enabled module, in the singleton component, contributes true to the
 * HiltViewModelMap.KeySet map. The binds module, in the view-model component, contributes the
 * concrete view model as a ViewModel to the HiltViewModelMap. Both keys must name the same class
 * for lookup to succeed.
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

import com.evnomex.danbao.viewmodel.IntroductionViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = IntroductionViewModel.class
)
public final class IntroductionViewModelHiltModule {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class IntroductionViewModelEnabledModule {
    @Provides
    @IntoMap
    @ClassValueKey(IntroductionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class IntroductionViewModelBindsModule {
    @Binds
    @IntoMap
    @ClassValueKey(IntroductionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(IntroductionViewModel viewModel);
  }
}
