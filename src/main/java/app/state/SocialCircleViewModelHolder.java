package app.state;

import com.evnomex.danbao.viewmodel.SocialCircleViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type reachable and records its class name for lookup.
@DaggerGenerated
@IdentifierNameString
public final class SocialCircleViewModelHolder {

    /**
     * Must match the fully qualified name exactly, or lookup by name misses it.
     */
    public static String className = "com.evnomex.danbao.viewmodel.SocialCircleViewModel";

    /**
     * Only the declared type matters. This class never assigns it.
     */
    @KeepFieldType
    public static SocialCircleViewModel instance;
}
