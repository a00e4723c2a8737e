/*
 * Empty marker whose AggregatedDeps annotation adds the ViewComponentBuilderEntryPoint entry point
 * to Hilt's ActivityComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint"
)
public class ActivityViewComponentEntryPoint {
}
