package app.state;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.SplashViewModel;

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

/**
 * Pairs two modules for SplashViewModel. One binds it into the Hilt view model map, and the other
 * records its key.
 */
@OriginatingElement(
    topLevelClass = SplashViewModel.class
)
public final class SplashViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class SplashViewModelBindingModule {
    /**
     * The key is the class name, so building the map does not require loading SplashViewModel.
     */
    @LazyClassKey(SplashViewModel.class)
    @HiltViewModelMap
    @Binds
    @IntoMap
    public abstract ViewModel bindSplashViewModel(SplashViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class SplashViewModelSetModule {
    /**
     * The value is always true, so only the key's presence matters. It is installed in
     * ActivityRetainedComponent, not ViewModelComponent.
     */
    @LazyClassKey(SplashViewModel.class)
    @HiltViewModelMap.KeySet
    @Provides
    @IntoMap
    public static boolean provideEnabled() {
      return true;
    }
  }
}
