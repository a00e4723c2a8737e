/*
 * Declares an interface of type-system queries that extends TypeSystemCommonContext and is written
 * against marker interfaces: type constructors, simple, flexible, captured and definitely-not-null
 * types, type arguments and type parameters. It holds no state and has no method bodies, so an
 * implementation decides every result. Callers reach types only through these operations, never
 * through concrete classes. Apart from the markers, TypeVariance and CaptureStatus, it depends
 * only on TypeKinds, which one member uses as its return type.
 */
package app.typesystem

import app.types.TypeKinds

/**
 * No member has a body, so any concrete implementing class must define every one of them as well
 * as whatever TypeSystemCommonContext requires.
 */
interface TypeSystemContext : TypeSystemCommonContext {
    fun A0(type: CapturedTypeMarker): KotlinTypeMarker?

    fun B(constructor: TypeConstructorMarker): Collection<KotlinTypeMarker>

    fun B0(parameter: TypeParameterMarker, constructor: TypeConstructorMarker?): Boolean

    fun C(type: SimpleTypeMarker): Collection<KotlinTypeMarker>

    fun D(type: KotlinTypeMarker): Boolean

    fun E(argument: TypeArgumentMarker): Boolean

    fun E0(type: CapturedTypeMarker): Boolean

    fun F(constructor: TypeConstructorMarker): Boolean

    fun G(type: SimpleTypeMarker): Boolean

    fun H(type: SimpleTypeMarker): SimpleTypeMarker

    fun I(constructor: TypeConstructorMarker): Boolean

    fun J(constructor: TypeConstructorMarker): Boolean

    fun L(constructor: TypeConstructorMarker): Boolean

    fun M(type: FlexibleTypeMarker): DynamicTypeMarker?

    fun N(constructor: TypeConstructorMarker): Int

    fun O(parameter: TypeParameterMarker): TypeVariance

    fun Q(type: KotlinTypeMarker): SimpleTypeMarker

    fun R(type: SimpleTypeMarker): DefinitelyNotNullTypeMarker?

    fun T(type: KotlinTypeMarker): Boolean

    fun U(type: KotlinTypeMarker): Boolean

    fun V(type: KotlinTypeMarker): Boolean

    fun W(type: CapturedTypeMarker): CaptureStatus

    fun X(type: SimpleTypeMarker): Boolean

    fun Y(constructor: TypeConstructorMarker): List<TypeParameterMarker>

    fun a(type: SimpleTypeMarker, nullable: Boolean): SimpleTypeMarker

    fun a0(type: KotlinTypeMarker): Int

    fun b(type: SimpleTypeMarker): CapturedTypeMarker?

    fun b0(type: SimpleTypeMarker): TypeArgumentListMarker

    fun c(type: KotlinTypeMarker): SimpleTypeMarker?

    fun c0(type: KotlinTypeMarker): KotlinTypeMarker

    fun d(type: SimpleTypeMarker): Boolean

    fun d0(type: KotlinTypeMarker): SimpleTypeMarker

    fun e(type: SimpleTypeMarker): TypeConstructorMarker

    fun e0(constructor: TypeVariableTypeConstructorMarker): TypeParameterMarker?

    fun f(type: FlexibleTypeMarker): SimpleTypeMarker

    fun f0(type: KotlinTypeMarker): Boolean

    fun g(type: FlexibleTypeMarker): SimpleTypeMarker

    fun g0(types: List<KotlinTypeMarker>): KotlinTypeMarker

    fun h(type: SimpleTypeMarker): TypeKinds.TypeKind

    fun h0(type: SimpleTypeMarker): Boolean

    fun i(type: FlexibleTypeMarker): RawTypeMarker?

    fun i0(type: SimpleTypeMarker): Boolean

    fun j(arguments: TypeArgumentListMarker): Int

    fun j0(type: CapturedTypeMarker): Boolean

    fun k(type: SimpleTypeMarker, constructor: TypeConstructorMarker): List<SimpleTypeMarker>?

    fun k0(type: SimpleTypeMarker, status: CaptureStatus): SimpleTypeMarker?

    fun l(first: TypeConstructorMarker, second: TypeConstructorMarker): Boolean

    fun m0(type: KotlinTypeMarker): Boolean

    fun n(type: KotlinTypeMarker): Boolean

    fun n0(constructor: TypeConstructorMarker): Boolean

    fun o(type: KotlinTypeMarker): TypeConstructorMarker

    fun o0(type: DefinitelyNotNullTypeMarker): SimpleTypeMarker

    fun p(type: KotlinTypeMarker, nullable: Boolean): KotlinTypeMarker

    fun p0(constructor: TypeConstructorMarker): TypeParameterMarker?

    fun q(type: KotlinTypeMarker): Boolean

    fun q0(constructor: TypeConstructorMarker): Boolean

    fun r(type: SimpleTypeMarker): Boolean

    fun r0(type: KotlinTypeMarker): FlexibleTypeMarker?

    fun s(constructor: CapturedTypeConstructorMarker): TypeArgumentMarker

    fun s0(type: SimpleTypeMarker): Boolean

    fun t(constructor: TypeConstructorMarker): Boolean

    fun t0(argument: TypeArgumentMarker): KotlinTypeMarker

    fun u(argument: TypeArgumentMarker): TypeVariance

    fun u0(type: KotlinTypeMarker): TypeArgumentMarker

    fun v(type: CapturedTypeMarker): CapturedTypeConstructorMarker

    fun v0(type: KotlinTypeMarker, index: Int): TypeArgumentMarker

    fun w(type: KotlinTypeMarker): Boolean

    fun x(type: KotlinTypeMarker): Boolean

    fun x0(arguments: TypeArgumentListMarker, index: Int): TypeArgumentMarker

    fun y(parameter: TypeParameterMarker): List<KotlinTypeMarker>

    fun y0(type: SimpleTypeMarker, index: Int): TypeArgumentMarker?

    fun z(constructor: TypeConstructorMarker, index: Int): TypeParameterMarker

    fun z0(type: KotlinTypeMarker): List<TypeArgumentMarker>
}
