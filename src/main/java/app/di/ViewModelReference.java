/*
 * Dagger-generated holder that pairs a RouterViewModel-typed field, left null, with the class's
 * fully qualified name.
 */
package app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

import com.evnomex.danbao.ui.RouterViewModel;

@DaggerGenerated
@IdentifierNameString
public final class ViewModelReference {

	@KeepFieldType
	public static RouterViewModel viewModel = null;

	/**
	 * This must match RouterViewModel's actual package and simple name.
	 */
	public static String className = "com.evnomex.danbao.ui.RouterViewModel";
}
