package app.di2;

import binding.ComponentBinding;

/**
 * Injects MainActivity from its ActivityComponent; the string must track renames.
 */
@ComponentBinding(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.evnomex.danbao.MainActivity_GeneratedInjector"
)
public class MainActivityInjector {
}
