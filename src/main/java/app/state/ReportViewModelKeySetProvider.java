/*
 * Provides the Boolean that marks ReportViewModel in Hilt's view model key set. It forwards to
 * ReportViewModelModules.KeyModule.provide, which returns true.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ReportViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  /**
   * Returns the single stateless instance held by InstanceHolder, created when that holder is
   * first loaded.
   */
  public static ReportViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return ReportViewModelModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    public static final ReportViewModelKeySetProvider INSTANCE = new ReportViewModelKeySetProvider();
  }
}
