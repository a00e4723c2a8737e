/*
 * Glide discovers this module through its @GlideModule annotation. During registry setup it runs
 * the base step first, then adds one more component to the registry, which links the model class
 * t2.h_2 to InputStream data.
 */
package app.support;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

@GlideModule
public final class ChatGlideModule extends AppGlideModule {
    @Override
    public void b(@NonNull Context context, @NonNull Glide builder, @NonNull Registry registry) {
        super.b(context, builder, registry);
        // swap in a custom loader that streams this model's data
        registry.y(t2.h_2.class, InputStream.class, new I.e_2.a_2());
    }
}
