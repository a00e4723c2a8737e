/*
 * Registers SelfIntroductionEditViewModel with Hilt's view model factory. One module binds the
 * instance into the ViewModelComponent's class-keyed map, and the other adds the same key to the
 * activity-retained key set.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.SelfIntroductionEditViewModel;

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
    topLevelClass = SelfIntroductionEditViewModel.class
)
public final class SelfIntroductionEditViewModelHiltModule {
  private SelfIntroductionEditViewModelHiltModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the injected view model as a plain ViewModel, under a key that names the class without
     * loading it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SelfIntroductionEditViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SelfIntroductionEditViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The presence of this key tells the factory to build the class from the map rather than with
     * a default factory.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SelfIntroductionEditViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
