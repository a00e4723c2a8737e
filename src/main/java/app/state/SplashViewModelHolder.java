package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.SplashViewModel;

/** Holder for {@link SplashViewModel} */
@IdentifierNameString
@DaggerGenerated
public final class SplashViewModelHolder {
  /** Fully qualified class name for {@link SplashViewModel} class. */
  public static String splashViewModelClassName = "com.evnomex.danbao.viewmodel.SplashViewModel";

  /** Field that keeps a reference to the {@link SplashViewModel} type. */
  @KeepFieldType
  public static SplashViewModel splashViewModel;
}
