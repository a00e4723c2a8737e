/*
 * Empty marker whose AggregatedDeps annotation installs the InviteViewModel KeyModule into Hilt's
 * ActivityRetainedComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.InviteViewModel_HiltModules.KeyModule"
    }
)
public class InviteViewModelKeyModule {
}
