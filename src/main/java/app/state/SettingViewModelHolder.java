package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.SettingViewModel;

/** Holder for {@link SettingViewModel} */
@IdentifierNameString
@DaggerGenerated
public final class SettingViewModelHolder {
  /** Fully qualified class name for {@link SettingViewModel} class. */
  public static String settingViewModelClassName = "com.evnomex.danbao.viewmodel.SettingViewModel";

  /** Field that keeps a reference to the {@link SettingViewModel} type. */
  @KeepFieldType
  public static SettingViewModel settingViewModel;
}
