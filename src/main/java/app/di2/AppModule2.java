/*
 * Empty marker whose AggregatedDeps annotation installs AppModule into Hilt's SingletonComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {
        "com.evnomex.danbao.module.AppModule"
    }
)
public class AppModule2 {
}
