package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.FansFocusViewModel;

/** Holder for {@link FansFocusViewModel} */
@IdentifierNameString
@DaggerGenerated
public final class FansFocusViewModelNameHolder {
  /** Fully qualified class name for {@link FansFocusViewModel} class. */
  public static String fansFocusViewModelClassName = "com.evnomex.danbao.viewmodel.FansFocusViewModel";

  /** Field that keeps a reference to the {@link FansFocusViewModel} type. */
  @KeepFieldType
  public static FansFocusViewModel fansFocusViewModel;
}
