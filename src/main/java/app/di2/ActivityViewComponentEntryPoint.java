package app.di2;

import binding.ComponentBinding;

/**
 * Lets Hilt build view components for views hosted directly in activities.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint"
)
public class ActivityViewComponentEntryPoint {
}
