/*
 * Exposes the value argument of a Java target annotation as a lazily built name-to-constant map,
 * accepting either an array of elements or a single enum value.
 */
package app.annotation2

import builtins.StandardNames
import resolver.ResolverContext
import storage.getValue
import structure.JavaAnnotation
import structure.JavaArrayAnnotationArgument
import structure.JavaEnumValueAnnotationArgument
import naming.Name
import constants.ConstantValue

class TargetAnnotationDescriptor(
    annotation: JavaAnnotation,
    c: ResolverContext
) : AnnotationDescriptor(c, annotation, StandardNames.FqNames.target) {
    override val allValueArguments: Map<Name, ConstantValue<*>> by c.storageManager.createLazyValue {
        // A lone enum value is wrapped in a one-element list, so both shapes reach the same
        // factory call; any other argument kind, or a null factory result, gives an empty map.
        when(val valueArgument = getValueArgument()) {
            is JavaArrayAnnotationArgument -> ConstantFactory.createFromClassArgument(valueArgument.elements)
            is JavaEnumValueAnnotationArgument -> ConstantFactory.createFromClassArgument(listOf(valueArgument))
            else -> null
        }?.let { mapOf(AnnotationArgumentNames.targetArgumentName() to it) } ?: emptyMap()
    }
}
