/*
 * Exposes MyWalletViewModel's enabled flag as a Factory<Boolean>. create hands back the single
 * instance kept in InstanceHolder. get boxes MyWalletViewModelEnabledModule.isEnabled, which
 * returns true, so every call gives Boolean.TRUE.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class MyWalletViewModelKeySetProvider implements Factory<Boolean> {
  public static MyWalletViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return MyWalletViewModelHiltModule.MyWalletViewModelEnabledModule.isEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  /**
   * Initialized only when INSTANCE is first read, which makes the singleton lazy and created once
   * under the JVM's class-initialization rules.
   */
  public static final class InstanceHolder {
    public static final MyWalletViewModelKeySetProvider INSTANCE = new MyWalletViewModelKeySetProvider();
  }
}
