package app.state;

import app.di.DaggerGenerated;
import app.di.InstanceField;
import app.di.KeyHolderMarker;

import com.evnomex.danbao.viewmodel.IntroductionViewModel;

/**
 * Records the view model's fully qualified name. The instance field defaults to null.
 */
@DaggerGenerated
@KeyHolderMarker
public final class IntroductionViewModelKeyHolderCopy {
  @InstanceField
  public static IntroductionViewModel instance;

  public static String className = "com.evnomex.danbao.viewmodel.IntroductionViewModel";
}
