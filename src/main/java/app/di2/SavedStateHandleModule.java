package app.di2;

import binding.ComponentBinding;

/**
 * Internal Hilt class name; it must match the Hilt library in use.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule"
    }
)
public class SavedStateHandleModule {
}
