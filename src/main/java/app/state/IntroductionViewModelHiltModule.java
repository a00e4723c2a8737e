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

import com.evnomex.danbao.viewmodel.IntroductionViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Two map entries per view model: a key-set flag in the singleton component and the instance
 * binding in the view model component. Both use the same class key.
 */
@OriginatingElement(
    topLevelClass = IntroductionViewModel.class
)
public final class IntroductionViewModelHiltModule {
  /**
   * Returning true enters IntroductionViewModel in the key set.
   */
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

  /**
   * A second entry with the same class key in either map fails the build.
   */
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
