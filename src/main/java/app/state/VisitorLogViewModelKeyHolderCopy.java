package app.state;

import app.di.DaggerGenerated;
import app.di.InstanceField;
import app.di.KeyHolderMarker;

import com.evnomex.danbao.viewmodel.VisitorLogViewModel;

/**
 * Records the view model's fully qualified name. The instance field defaults to null.
 */
@DaggerGenerated
@KeyHolderMarker
public final class VisitorLogViewModelKeyHolderCopy {
  @InstanceField
  public static VisitorLogViewModel instance;

  public static String className = "com.evnomex.danbao.viewmodel.VisitorLogViewModel";
}
