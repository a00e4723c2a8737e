/*
 * Empty marker whose AggregatedDeps annotation installs Hilt's wrapped SavedStateHandleModule into
 * the ActivityRetainedComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule"
    }
)
public class SavedStateHandleModule {
}
