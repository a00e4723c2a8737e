/*
 * Empty marker whose AggregatedDeps annotation adds the application's generated injector entry
 * point to SingletonComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.evnomex.danbao.DanBaoApplication_GeneratedInjector"
)
public class DanBaoApplicationInjector {
}
