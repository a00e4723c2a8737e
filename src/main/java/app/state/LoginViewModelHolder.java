package app.state;

import com.evnomex.danbao.viewmodel.LoginViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type reachable and records its class name for lookup.
@DaggerGenerated
@IdentifierNameString
public final class LoginViewModelHolder {

    /**
     * Must match the fully qualified name exactly, or lookup by name misses it.
     */
    public static String className = "com.evnomex.danbao.viewmodel.LoginViewModel";

    /**
     * Only the declared type matters. Nothing here assigns it.
     */
    @KeepFieldType
    public static LoginViewModel instance;
}
