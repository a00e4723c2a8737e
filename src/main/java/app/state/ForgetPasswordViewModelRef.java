package app.state;

import com.evnomex.danbao.viewmodel.ForgetPasswordViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type and its class name for the lazy class map key.
@DaggerGenerated
@IdentifierNameString
public final class ForgetPasswordViewModelRef {
  @KeepFieldType
  public static ForgetPasswordViewModel instance;

  /**
   * Must name the same class as the field type above, including any rename.
   */
  public static String className = "com.evnomex.danbao.viewmodel.ForgetPasswordViewModel";
}
