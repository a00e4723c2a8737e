package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.RealPersonAuthViewModel;

// Keeps the view model type and its class name for the lazy class key.
@DaggerGenerated
@IdentifierNameString
public final class RealPersonAuthViewModelRegistry {
  /**
   * Must stay the exact fully qualified name of RealPersonAuthViewModel, because the lazy key is
   * resolved from it.
   */
  public static String viewModelClassName = "com.evnomex.danbao.viewmodel.RealPersonAuthViewModel";

  @KeepFieldType
  public static RealPersonAuthViewModel viewModel;
}
