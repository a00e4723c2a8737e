package app.state;

import com.evnomex.danbao.viewmodel.SplashViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the lazy class map key.
@DaggerGenerated
@IdentifierNameString
public final class SplashViewModelRef {
  @KeepFieldType
  public static SplashViewModel instance;

  /**
   * Must name the same class as the field type above.
   */
  public static String className = "com.evnomex.danbao.viewmodel.SplashViewModel";
}
