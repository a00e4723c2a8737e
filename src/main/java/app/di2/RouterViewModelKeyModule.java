/*
 * Empty marker whose AggregatedDeps annotation installs the ui RouterViewModel KeyModule into
 * ActivityRetainedComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.ui.RouterViewModel_HiltModules.KeyModule"
    }
)
public class RouterViewModelKeyModule {
}
