package app.state;

import com.evnomex.danbao.viewmodel.MainViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the lazy class map key.
@DaggerGenerated
@IdentifierNameString
public final class MainViewModelClassRef {
  @KeepFieldType
  public static MainViewModel instance;

  /**
   * Holds the same name as MainViewModelRef. Both must change if MainViewModel is renamed.
   */
  public static String className = "com.evnomex.danbao.viewmodel.MainViewModel";
}
