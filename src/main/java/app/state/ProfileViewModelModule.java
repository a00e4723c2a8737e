/*
 * Registers ProfileViewModel with Hilt in two modules. ProfileViewModelBindingModule, installed in
 * ViewModelComponent, maps the class key to the view model. ProfileViewModelSetModule, installed
 * in ActivityRetainedComponent, adds the same key, with the value true, to Hilt's key set. With
 * LazyClassKey, both keys are the class name rather than a loaded Class.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.ProfileViewModel;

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

@OriginatingElement(
    topLevelClass = ProfileViewModel.class
)
public final class ProfileViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ProfileViewModelBindingModule {
    @LazyClassKey(ProfileViewModel.class)
    @HiltViewModelMap
    @Binds
    @IntoMap
    public abstract ViewModel bindProfileViewModel(ProfileViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ProfileViewModelSetModule {
    @LazyClassKey(ProfileViewModel.class)
    @HiltViewModelMap.KeySet
    @Provides
    @IntoMap
    public static boolean provideEnabled() {
      // Constant true; the map entry records the class key.
      return true;
    }
  }
}
