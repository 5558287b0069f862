package cn.tallavik.elderly.library.toolkit.glide;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override casts the parent's result back to GlideOptions so chained calls keep this type. A
 * cast throws ClassCastException if the parent returns any other class.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @CheckResult
    @NonNull
    public final GlideOptions apply(@NonNull RequestOptions options) {
        // The cast assumes super.apply returns this same instance or one of this class.
        return (GlideOptions) super.apply(options);
    }

    @Override
    @NonNull
    public final BaseRequestOptions autoClone() {
        return (GlideOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @NonNull
    public final BaseRequestOptions lock() {
        // Sets the lock flag and returns this same instance. No copy is made.
        isLocked = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions decode(@NonNull Class<?> type) {
        return (GlideOptions) super.decode(type);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    public final BaseRequestOptions clone() {
        // Object.clone keeps the runtime class, so the result can be cast to GlideOptions.
        return (GlideOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions error(@DrawableRes int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions useAnimationPool() {
        return (GlideOptions) super.useAnimationPool();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions transform(@NonNull Transformation transformation) {
        // Passing true to the two-argument transform marks the transformation as required, unlike
        // the optional... variants.
        return (GlideOptions) transform(transformation, true);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions sizeMultiplier() {
        return (GlideOptions) super.sizeMultiplier();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions skipMemoryCache() {
        return (GlideOptions) super.skipMemoryCache();
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions set(@NonNull Option option, @NonNull DownsampleStrategy strategy) {
        return (GlideOptions) super.set(option, strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final BaseRequestOptions apply(@NonNull BaseRequestOptions options) {
        return (GlideOptions) super.apply(options);
    }
}
