/*
 * Gives every inherited builder step a GlideRequest return type, so chains keep the subclass
 * without casts at the call site. Nearly every method forwards its arguments unchanged to the base
 * method of the same name and casts the returned builder back. g1 is the exception: it constructs
 * a new File-typed instance. Instances start in GlideRequests or by copying another builder, and
 * each step's returned builder should be kept and chained on, as the @CheckResult marks ask.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Extension of {@link RequestBuilder} whose option methods return {@link GlideRequest}.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Copies an existing builder of any transcode type under a new transcode class. g1 uses it to
     * turn the current request into a File request with the same model and settings.
     */
    public GlideRequest(@NonNull Class<TranscodeType> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Starts a fresh builder bound to a Glide instance, request manager and context.
     * GlideRequests.t creates builders this way.
     */
    public GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager, @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * The downcast relies on the base returning this builder or a copy of the same runtime class.
     * A result that is not a GlideRequest would throw ClassCastException here, and the same holds
     * for every cast below.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> n0() {
        return (GlideRequest<TranscodeType>) super.n0();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> o0() {
        return (GlideRequest<TranscodeType>) super.o0();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> p0() {
        return (GlideRequest<TranscodeType>) super.p0();
    }

    /**
     * Y ties the class to the transformation, so a Transformation<Bitmap> must be paired with
     * Bitmap.class or the call does not compile.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequest<TranscodeType> r0(@NonNull Class<Y> transformationClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.r0(transformationClass, transformation);
    }

    /**
     * Takes one bitmap transformation. Q0 and R0 further down take several as varargs.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> s0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.s0(transformation);
    }

    /**
     * One int is passed here, where v0 below takes two separate dimensions.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> u0(int size) {
        return (GlideRequest<TranscodeType>) super.u0(size);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> v0(int overrideWidth, int overrideHeight) {
        return (GlideRequest<TranscodeType>) super.v0(overrideWidth, overrideHeight);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> w0(@DrawableRes int drawableRes) {
        return (GlideRequest<TranscodeType>) super.w0(drawableRes);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> x0(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.x0(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> y0(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.y0(priority);
    }

    /**
     * Option and value share the type parameter Y, so a value of a different type from the
     * option's is rejected at compile time.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> GlideRequest<TranscodeType> F0(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequest<TranscodeType>) super.F0(option, value);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> G0(@NonNull Key key) {
        return (GlideRequest<TranscodeType>) super.G0(key);
    }

    /**
     * The annotation limits sizeMultiplier to 0 through 1 inclusive for lint checks on constants.
     * This override forwards the runtime value without checking it.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> H0(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.H0(sizeMultiplier);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> I0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.I0(skipMemoryCache);
    }

    /**
     * The listener is typed to TranscodeType, so it sees the same resource type the request
     * produces. It may be null, per its annotation.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> U0(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.U0(requestListener);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> J0(@Nullable Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.J0(theme);
    }

    /**
     * Merges another option set into this builder. g1 routes its copy through this override so the
     * result is still a GlideRequest.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> a(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequest<TranscodeType>) super.a(options);
    }

    /**
     * The deprecated URL model overload is still overridden so its chain keeps the subclass type.
     * The Uri, File, Integer, Object, String and byte array overloads below follow the same
     * pattern.
     */
    @Deprecated
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> c(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.c(url);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> d(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.d(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> g(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.g(file);
    }

    /**
     * The Integer may be null and is annotated as either a drawable or a raw resource id.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> p(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.p(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> o(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.o(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> load(@Nullable String model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> e(@Nullable byte[] model) {
        return (GlideRequest<TranscodeType>) super.e(model);
    }

    /**
     * Takes the resource class to decode into. Unlike the model overloads, it must not be null.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> l(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.l(resourceClass);
    }

    /**
     * Covariant clone, so a copied builder can be configured further as a GlideRequest without a
     * cast. The class also declares Cloneable.
     */
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> GlideRequest<TranscodeType> L0(@NonNull Class<Y> transformationClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.L0(transformationClass, transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> N0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.N0(transformation);
    }

    /**
     * The varargs array of bitmap transformations is passed through unchanged. R0 below is the
     * deprecated counterpart with the same signature.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> Q0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.Q0(transformations);
    }

    @Deprecated
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> R0(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.R0(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> S0(boolean isRequired) {
        return (GlideRequest<TranscodeType>) super.S0(isRequired);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> T0(boolean isAnimationEnabled) {
        return (GlideRequest<TranscodeType>) super.T0(isAnimationEnabled);
    }

    /**
     * Deprecated float overload. Unlike H0, its parameter carries no range annotation.
     */
    @Deprecated
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> J1(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.J1(sizeMultiplier);
    }

    @Override
    @NonNull
    public GlideRequest<TranscodeType> b() {
        return (GlideRequest<TranscodeType>) super.b();
    }

    /**
     * The thumbnail builder may be null. L1 takes a list and M1 takes varargs of the same builder
     * type.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> K1(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return (GlideRequest<TranscodeType>) super.K1(thumbnailRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> f() {
        return (GlideRequest<TranscodeType>) super.f();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> L1(@Nullable List<RequestBuilder<TranscodeType>> thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.L1(thumbnailRequests);
    }

    @SafeVarargs
    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> M1(@Nullable RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.M1(thumbnailRequests);
    }

    /**
     * The ? super bound lets transition options written for a supertype of TranscodeType be used
     * as well.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> N1(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.N1(transitionOptions);
    }

    /**
     * millis must be zero or more, per the annotation.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> K0(@IntRange(from = 0) int millis) {
        return (GlideRequest<TranscodeType>) super.K0(millis);
    }

    /**
     * Despite the parameter name, this takes another builder of the same transcode type, not
     * transition options.
     */
    @Override
    @NonNull
    public GlideRequest<TranscodeType> e1(@Nullable RequestBuilder<TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.e1(transitionOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> f1(Object strategy) {
        return (GlideRequest<TranscodeType>) super.f1(strategy);
    }

    /**
     * Builds a new File-typed request copying this one, then passes the inherited J0 through the a
     * override above. The result is a separate builder, not this one.
     */
    @Override
    @CheckResult
    @NonNull
    public GlideRequest<File> g1() {
        return new GlideRequest<>(File.class, this).a(J0);
    }

    /**
     * A second listener-taking step alongside U0. Both forward the nullable listener unchanged.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> s1(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.s1(requestListener);
    }

    /**
     * Bitmap and Drawable models; both may be null, per their annotations.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> m(@Nullable Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.m(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> h(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.h(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> n() {
        return (GlideRequest<TranscodeType>) super.n();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> j() {
        return (GlideRequest<TranscodeType>) super.j();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> i() {
        return (GlideRequest<TranscodeType>) super.i();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> s() {
        return (GlideRequest<TranscodeType>) super.s();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> r() {
        return (GlideRequest<TranscodeType>) super.r();
    }

    /**
     * Disk cache strategy and downsample strategy are required and must not be null.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> q(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.q(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> t(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequest<TranscodeType>) super.t(downsampleStrategy);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> u(@NonNull Bitmap.CompressFormat compressFormat) {
        return (GlideRequest<TranscodeType>) super.u(compressFormat);
    }

    /**
     * quality is annotated to 0 through 100, for example 90. The compress format is set separately
     * through u.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> v(@IntRange(from = 0, to = 100) int quality) {
        return (GlideRequest<TranscodeType>) super.v(quality);
    }

    /**
     * w and y take resource ids, while x and z take Drawables that may be null.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> w(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.w(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> x(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.x(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> y(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.y(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> z(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.z(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> A() {
        return (GlideRequest<TranscodeType>) super.A();
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> B(@NonNull DecodeFormat decodeFormat) {
        return (GlideRequest<TranscodeType>) super.B(decodeFormat);
    }

    /**
     * Frame time is in microseconds and must be zero or more; 1000000 is one second.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> C(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequest<TranscodeType>) super.C(frameTimeMicros);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> k0() {
        return (GlideRequest<TranscodeType>) super.k0();
    }

    /**
     * The boolean is forwarded as-is to the base step of the same name.
     */
    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> l0(boolean clone) {
        return (GlideRequest<TranscodeType>) super.l0(clone);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<TranscodeType> m0() {
        return (GlideRequest<TranscodeType>) super.m0();
    }
}
