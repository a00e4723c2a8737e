package app.di2;

import binding.ComponentBinding;

/**
 * Application injector, so it sits in the app-wide SingletonComponent.
 */
@ComponentBinding(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.evnomex.danbao.DanBaoApplication_GeneratedInjector"
)
public class DanBaoApplicationInjector {
}
