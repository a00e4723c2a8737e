/*
 * Empty marker whose AggregatedDeps annotation installs the ui RouterViewModel BindsModule into
 * ViewModelComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.ui.RouterViewModel_HiltModules.BindsModule"
    }
)
public class RouterViewModelBindsModule {
}
