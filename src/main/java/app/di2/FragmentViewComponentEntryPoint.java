/*
 * Empty marker whose AggregatedDeps annotation adds the ViewWithFragmentComponentBuilderEntryPoint
 * entry point to Hilt's FragmentComponent, for views.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint"
)
public class FragmentViewComponentEntryPoint {
}
