/*
 * Maps each Variance value one-to-one onto the matching TypeVariance constant.
 */
package app.typesystem

import app.types.Variance

fun Variance.toVariance() : TypeVariance {
    return when(this) {
        Variance.INVARIANT -> TypeVariance.INV
        Variance.IN_VARIANCE -> TypeVariance.IN
        Variance.OUT_VARIANCE -> TypeVariance.OUT
    }
}
