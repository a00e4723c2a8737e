/*
 * Dagger factory for the Boolean bound under the HiltViewModelMap.KeySet qualifier; both get() and
 * isKeySetEnabled() delegate to EnabledKeyModule.provideEnabled, which returns true.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
public final class KeySetProvider implements Factory<Boolean> {

	public static KeySetProvider instance() {
		return InstanceHolder.INSTANCE;
	}

	public static boolean isKeySetEnabled() {
		return RouterViewModelModule.EnabledKeyModule.provideEnabled();
	}

	@Override
	public Boolean get() {
		return isKeySetEnabled();
	}

	/**
	 * The JVM creates INSTANCE on first access to this holder class, so instance() always returns
	 * the same factory.
	 */
	public static final class InstanceHolder {
		public static final KeySetProvider INSTANCE = new KeySetProvider();
	}
}
