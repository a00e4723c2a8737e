/*
 * Empty marker whose AggregatedDeps annotation installs the BindAlipayViewModel BindsModule into
 * Hilt's ViewModelComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.BindAlipayViewModel_HiltModules.BindsModule"
    }
)
public class BindAlipayViewModelBindsModule {
}
