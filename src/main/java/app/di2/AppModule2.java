package app.di2;

import binding.ComponentBinding;

/**
 * In SingletonComponent, so every narrower component can use these bindings.
 */
@ComponentBinding(
    components = "dagger.hilt.components.SingletonComponent",
    modules = {
        "com.evnomex.danbao.module.AppModule"
    }
)
public class AppModule2 {
}
