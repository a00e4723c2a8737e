package app.state;

import com.evnomex.danbao.viewmodel.SignUpStep1ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the lazy class map key.
@DaggerGenerated
@IdentifierNameString
public final class SignUpStep1ViewModelRef {
  @KeepFieldType
  public static SignUpStep1ViewModel instance;

  /**
   * Must name the same class as the field type above, including any rename.
   */
  public static String className = "com.evnomex.danbao.viewmodel.SignUpStep1ViewModel";
}
