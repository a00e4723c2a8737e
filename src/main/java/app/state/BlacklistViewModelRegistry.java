package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.BlacklistViewModel;

// Keeps the view model type and its class name for the lazy class key.
@DaggerGenerated
@IdentifierNameString
public final class BlacklistViewModelRegistry {
  public static String viewModelClassName = "com.evnomex.danbao.viewmodel.BlacklistViewModel";

  /**
   * Never assigned; its declared type keeps the class from being removed when unused code is
   * shrunk.
   */
  @KeepFieldType
  public static BlacklistViewModel viewModel;
}
