package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.BaseViewModel;

/** Holder for {@link BaseViewModel} */
@IdentifierNameString
@DaggerGenerated
public final class BaseViewModelHolder {
  /** Fully qualified class name for {@link BaseViewModel} class. */
  public static String baseViewModelClassName = "com.evnomex.danbao.viewmodel.BaseViewModel";

  /** Field that keeps a reference to the {@link BaseViewModel} type. */
  @KeepFieldType
  public static BaseViewModel baseViewModel;
}
