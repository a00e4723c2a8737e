/*
 * Repeats IntroductionViewModelKeyHolder: the fully qualified name of IntroductionViewModel as a
 * string and an unassigned static field of that type.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

import com.evnomex.danbao.viewmodel.IntroductionViewModel;

@DaggerGenerated
@IdentifierNameString
public final class IntroductionViewModelKeyHolderCopy {
  @KeepFieldType
  public static IntroductionViewModel instance;

  public static String className = "com.evnomex.danbao.viewmodel.IntroductionViewModel";
}
