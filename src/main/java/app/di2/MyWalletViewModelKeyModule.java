/*
 * Empty marker whose AggregatedDeps annotation installs the MyWalletViewModel KeyModule into
 * Hilt's ActivityRetainedComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.MyWalletViewModel_HiltModules.KeyModule"
    }
)
public class MyWalletViewModelKeyModule {
}
