/*
 * Empty marker whose AggregatedDeps annotation installs the SelfIntroductionEditViewModel
 * KeyModule into Hilt's ActivityRetainedComponent, one per ViewModel.
 */
package app.di2;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = {
        "com.evnomex.danbao.viewmodel.SelfIntroductionEditViewModel_HiltModules.KeyModule"
    }
)
public class SelfIntroductionEditViewModelKeyModule {
}
