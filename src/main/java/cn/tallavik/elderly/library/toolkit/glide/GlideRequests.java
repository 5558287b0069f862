/*
 * Narrows Glide's RequestManager so that the requests it starts are GlideRequest builders and its
 * default options are GlideOptions. Every builder comes from as, which asDrawable calls directly
 * and asBitmap and the load methods reach through the parent; setRequestOptions wraps other option
 * objects before storing them.
 */
package cn.tallavik.elderly.library.toolkit.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    /**
     * The fourth parameter, executeOnStop, is a Context and is passed to the parent as its
     * context.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context executeOnStop) {
        super(glide, lifecycle, treeNode, executeOnStop);
    }

    @Override
    @CheckResult
    @NonNull
    public final <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceType) {
        // Uses the glide and context fields inherited from RequestManager and passes this manager
        // as the owner of each new builder.
        return new GlideRequest<>(glide, this, resourceType, context);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) as(Drawable.class);
    }

    @CheckResult
    @NonNull
    public final GlideRequest<Bitmap> asBitmap() {
        // The parent asBitmap calls as, which is overridden above, so its result is already a
        // GlideRequest and the cast holds.
        return (GlideRequest) super.asBitmap();
    }

    @CheckResult
    @NonNull
    public final GlideRequest<Drawable> load(@Nullable String drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public final void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Plain RequestOptions are copied into a fresh GlideOptions through its RequestOptions
        // overload of apply, so the stored default is always a GlideOptions and casts on it hold.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions((new GlideOptions()).apply(requestOptions));
        }

    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer integer) {
        return (GlideRequest) super.load(integer);
    }
}
