package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.ProfileViewModel;

/** Holder for {@link ProfileViewModel} */
@IdentifierNameString
@DaggerGenerated
public final class ProfileViewModelNameHolder {
  /** Fully qualified class name for {@link ProfileViewModel} class. */
  public static String profileViewModelClassName = "com.evnomex.danbao.viewmodel.ProfileViewModel";

  /** Field that keeps a reference to the {@link ProfileViewModel} type. */
  @KeepFieldType
  public static ProfileViewModel profileViewModel;
}
