/*
 * Registers MyWalletViewModel with Hilt's view-model lookup through two maps keyed by the same
 * ClassValueKey. The enabled module, in the singleton component, adds true to the
 * HiltViewModelMap.KeySet map. The binds module, in the view-model component, adds the concrete
 * view model as a ViewModel to the HiltViewModelMap. Both keys must agree for the class to be
 * resolved.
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

import com.evnomex.danbao.viewmodel.MyWalletViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = MyWalletViewModel.class
)
public final class MyWalletViewModelHiltModule {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class MyWalletViewModelEnabledModule {
    @Provides
    @IntoMap
    @ClassValueKey(MyWalletViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class MyWalletViewModelBindsModule {
    @Binds
    @IntoMap
    @ClassValueKey(MyWalletViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MyWalletViewModel viewModel);
  }
}
