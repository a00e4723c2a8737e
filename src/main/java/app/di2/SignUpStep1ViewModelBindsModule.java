/*
 * Empty marker whose AggregatedDeps annotation installs the SignUpStep1ViewModel BindsModule into
 * Hilt's ViewModelComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.SignUpStep1ViewModel_HiltModules.BindsModule"
    }
)
public class SignUpStep1ViewModelBindsModule {
}
