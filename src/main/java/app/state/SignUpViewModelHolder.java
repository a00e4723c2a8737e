package app.state;

import com.evnomex.danbao.viewmodel.SignUpViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SignUpViewModelHolder {
  // Keeps the view model type so the class name below stays valid after shrinking.
  @KeepFieldType
  public static SignUpViewModel viewModel;

  /**
   * Must equal the view model's full class name; the class annotation lets a shrinker rewrite it
   * on rename.
   */
  public static String className = "com.evnomex.danbao.viewmodel.SignUpViewModel";
}
