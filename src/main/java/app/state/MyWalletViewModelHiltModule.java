package app.state;

import app.annotation.ClassValueKey;
import app.annotation.IntoMap;
import app.codegen.OriginatingElement;
import app.component.SingletonComponent;
import app.component.ViewModelComponent;
import app.inject.Binds;
import app.inject.Module;
import app.inject.Provides;
import app.install.InstallIn;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.MyWalletViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Two map entries per view model: a key-set flag in the singleton component and the binding in the
 * view model component. Both use one class key.
 */
@OriginatingElement(
    topLevelClass = MyWalletViewModel.class
)
public final class MyWalletViewModelHiltModule {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class MyWalletViewModelEnabledModule {
    /**
     * Returning true enters MyWalletViewModel in the key set.
     */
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
    /**
     * A second entry with the same class key in either map fails the build.
     */
    @Binds
    @IntoMap
    @ClassValueKey(MyWalletViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MyWalletViewModel viewModel);
  }
}
