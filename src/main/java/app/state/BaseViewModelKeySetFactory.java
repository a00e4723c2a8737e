/*
 * Supplies the Boolean entry that marks BaseViewModel in Hilt's view-model key set. The value is
 * always true because it only forwards BaseViewModelSetModule.provideEnabled(). A single shared
 * instance is reached through getInstance().
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class BaseViewModelKeySetFactory implements Factory<Boolean> {
  public static BaseViewModelKeySetFactory getInstance() {
    // The nested holder class creates INSTANCE only when this is first called.
    return BaseViewModelKeySetFactory.SingletonHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return BaseViewModelModule.BaseViewModelSetModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    // Autoboxing turns the true from isEnabled() into Boolean.TRUE.
    return isEnabled();
  }

  public static final class SingletonHolder {
    public static final BaseViewModelKeySetFactory INSTANCE = new BaseViewModelKeySetFactory();
  }
}
