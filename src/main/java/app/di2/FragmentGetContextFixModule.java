package app.di2;

import binding.ComponentBinding;

/**
 * Internal Hilt flag module; the name must match the Hilt library in use.
 */
@ComponentBinding(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {
        "dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule"
    }
)
public class FragmentGetContextFixModule {
}
