/*
 * Supplies the key-set Boolean for FansFocusViewModel. The value is always true because it
 * delegates to FansFocusViewModelSetModule.provideEnabled(). One lazily created shared instance is
 * exposed by getInstance().
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class FansFocusViewModelKeySetFactory implements Factory<Boolean> {
  public static FansFocusViewModelKeySetFactory getInstance() {
    // SingletonHolder is loaded, and INSTANCE created, on the first call here.
    return FansFocusViewModelKeySetFactory.SingletonHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return FansFocusViewModelModule.FansFocusViewModelSetModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    // The primitive true is boxed to Boolean.TRUE.
    return isEnabled();
  }

  public static final class SingletonHolder {
    public static final FansFocusViewModelKeySetFactory INSTANCE = new FansFocusViewModelKeySetFactory();
  }
}
