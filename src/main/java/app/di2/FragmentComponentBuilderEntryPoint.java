/*
 * Empty marker whose AggregatedDeps annotation adds the FragmentComponentBuilderEntryPoint entry
 * point to Hilt's ActivityComponent, for building fragment components.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint"
)
public class FragmentComponentBuilderEntryPoint {
}
