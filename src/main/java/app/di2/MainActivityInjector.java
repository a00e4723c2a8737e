/*
 * Empty marker whose AggregatedDeps annotation adds MainActivity's generated injector entry point
 * to ActivityComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.evnomex.danbao.MainActivity_GeneratedInjector"
)
public class MainActivityInjector {
}
