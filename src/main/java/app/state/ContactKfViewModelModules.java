/*
 * Registers ContactKfViewModel with Hilt under one class key in two maps. BindingModule adds the
 * instance to the ViewModel map of ViewModelComponent, and KeyModule adds an entry to the key-set
 * map of ActivityRetainedComponent.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import com.evnomex.danbao.viewmodel.ContactKfViewModel;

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
    topLevelClass = ContactKfViewModel.class
)
public final class ContactKfViewModelModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(ContactKfViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bind(ContactKfViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Only the key's presence counts; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ContactKfViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
