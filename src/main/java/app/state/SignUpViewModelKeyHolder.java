/*
 * Holds SignUpViewModel's fully qualified class name as a string and a static field of that type
 * that nothing in this class assigns.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.KeepFieldType;
import dagger.internal.IdentifierNameString;

import com.evnomex.danbao.viewmodel.SignUpViewModel;

@DaggerGenerated
@IdentifierNameString
public final class SignUpViewModelKeyHolder {
  @KeepFieldType
  public static SignUpViewModel instance;

  public static String className = "com.evnomex.danbao.viewmodel.SignUpViewModel";
}
