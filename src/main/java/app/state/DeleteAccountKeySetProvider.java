/*
 * Hands Hilt the key-set flag for the delete-account view model as a Dagger Factory of Boolean.
 * Each get reads the flag from the provides module, and all callers share one stateless instance.
 */
package app.state;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class DeleteAccountKeySetProvider implements Factory<Boolean> {

    /**
     * Built on first access through JVM class initialization, which runs only once.
     */
    public static final class InstanceHolder {
        public static final DeleteAccountKeySetProvider INSTANCE = new DeleteAccountKeySetProvider();
    }

    public static DeleteAccountKeySetProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean keySetEnabled() {
        return DeleteAccountViewModelModule.DeleteAccountViewModelProvidesModule.provideEnabled();
    }

    @Override
    public Boolean get() {
        // Autoboxes the primitive flag from keySetEnabled.
        return keySetEnabled();
    }
}
