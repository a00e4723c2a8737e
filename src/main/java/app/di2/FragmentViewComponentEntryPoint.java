package app.di2;

import binding.ComponentBinding;

/**
 * Covers views inside fragments, which get components from the fragment.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint"
)
public class FragmentViewComponentEntryPoint {
}
