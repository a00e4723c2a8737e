/*
 * Empty marker whose AggregatedDeps annotation installs Hilt's wrapped HiltViewModelFactory
 * ViewModelModule into ViewModelComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule"
    }
)
public class HiltViewModelFactoryModule {
}
