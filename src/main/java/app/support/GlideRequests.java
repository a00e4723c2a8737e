/*
 * Lifecycle-bound request manager that hands out GlideRequest builders instead of plain
 * RequestBuilders. Builder creation funnels through t, which constructs GlideRequest directly, and
 * the other builder methods cast what the base returns. Default options are always passed to the
 * base as GlideOptions, with plain RequestOptions being converted first. Methods that change
 * options return this manager typed as GlideRequests for chaining.
 */
package app.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * An extension of {@link RequestManager} that hands out {@link GlideRequest} builders
 * and keeps its default options as {@link GlideOptions}.
 */
public class GlideRequests extends RequestManager {
    /**
     * Takes the Glide instance, the lifecycle that drives it, the request manager tree node and a
     * context, and forwards all four unchanged to RequestManager.
     */
    public GlideRequests(@NonNull Glide glide,
                         @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode,
                         @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * A GlideOptions instance is forwarded as is. Any other RequestOptions is given to the a
     * method of a new GlideOptions, and that result is forwarded instead. This keeps the stored
     * defaults of the GlideOptions type.
     */
    @Override
    public void Z(@NonNull RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.Z(requestOptions);
        } else {
            super.Z(new GlideOptions().a(requestOptions));
        }
    }

    @Override
    @NonNull
    public GlideRequests r(RequestListener<Object> requestListener) {
        return (GlideRequests) super.r(requestListener);
    }

    /**
     * X and s lock this manager, so concurrent option changes through these overrides run one at a
     * time.
     */
    @Override
    @NonNull
    public synchronized GlideRequests X(@NonNull RequestOptions toAdd) {
        return (GlideRequests) super.X(toAdd);
    }

    @Override
    @NonNull
    public synchronized GlideRequests s(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.s(requestOptions);
    }

    /**
     * Creates every typed builder as a GlideRequest. The casts in u, v, w, x and the load
     * overloads rely on the base building through this method.
     */
    @NonNull
    @Override
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> t(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(a, this, resourceClass, b);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> u() {
        return (GlideRequest<Bitmap>) super.u();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> v() {
        return (GlideRequest<Drawable>) super.v();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> w() {
        return (GlideRequest<File>) super.w();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> x() {
        return (GlideRequest<GifDrawable>) super.x();
    }

    /**
     * Synchronized on this manager and returns it typed as GlideRequests for chaining.
     */
    @NonNull
    @Override
    public synchronized GlideRequests A() {
        return (GlideRequests) super.A();
    }

    /**
     * D and C(Object) yield File-typed builders, while the other model overloads yield Drawable
     * builders.
     */
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> D() {
        return (GlideRequest<File>) super.D();
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> m(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.m(bitmap);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> h(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.h(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> d(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.d(uri);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> g(@Nullable File file) {
        return (GlideRequest<Drawable>) super.g(file);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> p(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.p(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> o(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.o(model);
    }

    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    /**
     * The deprecated URL overload is kept so it still returns a GlideRequest.
     */
    @Deprecated
    @Override
    @CheckResult
    public GlideRequest<Drawable> c(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.c(url);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<Drawable> e(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.e(model);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequest<File> C(@Nullable Object model) {
        return (GlideRequest<File>) super.C(model);
    }
}
