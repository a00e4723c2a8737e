/*
 * Defines a Dagger map key, kept at runtime and allowed on methods, fields and types.
 */
package app.annotation;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MapKey
@Target({ElementType.METHOD, ElementType.FIELD, ElementType.TYPE})
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface IntValueAnnotation {
	// The int given here becomes the map key, so the resulting map is keyed by Integer.
	int value();
}
