package app.state;

import com.evnomex.danbao.viewmodel.SelfIntroductionEditViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

// Keeps the view model type reachable and records its class name for lookup.
@DaggerGenerated
@IdentifierNameString
public final class SelfIntroductionEditViewModelHolder {

    /**
     * Must equal the view model's fully qualified name exactly, or lookup by name misses it.
     */
    public static String className = "com.evnomex.danbao.viewmodel.SelfIntroductionEditViewModel";

    /**
     * Only its declared type matters. Nothing in this class assigns it.
     */
    @KeepFieldType
    public static SelfIntroductionEditViewModel instance;
}
