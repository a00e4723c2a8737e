/*
 * Empty marker whose AggregatedDeps annotation installs Hilt's wrapped FragmentGetContextFixModule
 * into the SingletonComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {
        "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule"
    }
)
public class FragmentGetContextFixModule {
}
