/*
 * Supplies the key-set Boolean for SettingViewModel. The value is always true because it forwards
 * SettingViewModelSetModule.provideEnabled(). One shared instance, created lazily, is reached
 * through getInstance().
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class SettingViewModelKeySetFactory implements Factory<Boolean> {
  public static SettingViewModelKeySetFactory getInstance() {
    // INSTANCE is created when SingletonHolder is first loaded by this call.
    return SettingViewModelKeySetFactory.SingletonHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return SettingViewModelModule.SettingViewModelSetModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    // The primitive result is boxed to Boolean.TRUE.
    return isEnabled();
  }

  public static final class SingletonHolder {
    public static final SettingViewModelKeySetFactory INSTANCE = new SettingViewModelKeySetFactory();
  }
}
