package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.viewmodel.MemberViewModel;

// Keeps the view model type and its class name for the lazy class key.
@DaggerGenerated
@IdentifierNameString
public final class MemberViewModelHolder {
  /**
   * Must stay the exact fully qualified name of MemberViewModel, because the lazy key is found by
   * this string.
   */
  public static String viewModelClassName = "com.evnomex.danbao.viewmodel.MemberViewModel";

  @KeepFieldType
  public static MemberViewModel viewModel;
}
