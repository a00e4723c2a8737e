/*
 * Exposes the single value argument of a Java retention annotation as a lazily built
 * name-to-constant map, or an empty map when no constant can be made from it.
 */
package app.annotation2

import builtins.StandardNames
import resolver.ResolverContext
import storage.getValue
import structure.JavaAnnotation
import naming.Name
import constants.ConstantValue

class RetentionAnnotationDescriptor(
    annotation: JavaAnnotation,
    c: ResolverContext
) : AnnotationDescriptor(c, annotation, StandardNames.FqNames.retention) {
    /**
     * Delegated to a lazy value from the context's storage manager; a null result from the factory
     * becomes an empty map.
     */
    override val allValueArguments: Map<Name, ConstantValue<*>> by c.storageManager.createLazyValue {
        ConstantFactory.createFromArgument(getValueArgument())?.let {
            mapOf(AnnotationArgumentNames.retentionArgumentName() to it)
        } ?: emptyMap()
    }
}
