/*
 * Empty marker whose AggregatedDeps annotation installs the ReportViewModel BindsModule into
 * Hilt's ViewModelComponent.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.ReportViewModel_HiltModules.BindsModule"
    }
)
public class ReportViewModelBindsModule {
}
