package app.state;

import dagger.multibindings.IntoMap;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.BlacklistViewModel;

import dagger.hilt.InstallIn;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = BlacklistViewModel.class)
public final class BlacklistViewModelModule {
  // Binds the view model into the view model map.
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BlacklistBindingModule {
    /**
     * The class passed to dagger.multibindings.LazyClassKey and the parameter type name the same view model; rename both
     * together.
     */
    @IntoMap
    @dagger.multibindings.LazyClassKey(BlacklistViewModel.class)
    @dagger.Binds
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    abstract public ViewModel bind(BlacklistViewModel viewModel);
  }

  // Registers the view model's key in the key set.
  @dagger.Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class BlacklistEnabledModule {
    @IntoMap
    @dagger.multibindings.LazyClassKey(BlacklistViewModel.class)
    @dagger.Provides
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // Constant true, so this view model's key-set flag is always enabled.
      return true;
    }
  }
}
