package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.LoginViewModel;

/** Holder for {@link LoginViewModel} */
@IdentifierNameString
@DaggerGenerated
public final class LoginViewModelHolder2 {
  /** Fully qualified class name for {@link LoginViewModel} class. */
  public static String loginViewModelClassName = "com.evnomex.danbao.viewmodel.LoginViewModel";

  /** Field that keeps a reference to the {@link LoginViewModel} type. */
  @KeepFieldType
  public static LoginViewModel loginViewModel;
}
