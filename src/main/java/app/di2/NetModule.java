package app.di2;

import binding.ComponentBinding;

/**
 * Same simple name as the module it lists, but in a different package.
 */
@ComponentBinding(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {
        "com.evnomex.danbao.module.NetModule"
    }
)
public class NetModule {
}
