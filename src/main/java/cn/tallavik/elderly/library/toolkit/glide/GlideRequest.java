/*
 * Narrows Glide's RequestBuilder so that every chained call returns GlideRequest and keeps the
 * transcode type. GlideRequests.as builds instances through the four-argument constructor, and
 * each method below calls the parent and casts the result, which holds because the parent returns
 * this builder or a clone of it.
 */
package cn.tallavik.elderly.library.toolkit.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    public GlideRequest() {
        super(unusable(), null, null, null);
    }

    /**
     * Takes the Glide instance, the owning request manager, the class to transcode into and the
     * context, all handed to the parent unchanged.
     */
    public GlideRequest(Glide glide, RequestManager manager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, manager, transcodeClass, context);
    }

    // The no-argument constructor always fails before the builder is set up.
    private static Glide unusable() {
        throw new NullPointerException();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideRequest) super.downsample(downsampleStrategy);
    }

    @Override
    @NonNull
    public final GlideRequest<TranscodeType> lock() {
        return (GlideRequest) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> circleCrop() {
        // Crops the image into a circle; GlideOptions has no counterpart of this method.
        return (GlideRequest) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> listener(@Nullable RequestListener requestListener) {
        // The parent's listener drops any listeners added earlier and keeps only this one; passing
        // null leaves none.
        return (GlideRequest) super.listener(requestListener);
    }

    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (GlideRequest) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest) super.useAnimationPool(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        // The resource ID becomes the request's model through the parent's load.
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        return (GlideRequest) super.skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> load(@Nullable String string) {
        // The parent's load stores the string as the model through loadGeneric. A null string is
        // passed on as is.
        return (GlideRequest) super.load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> addListener(@Nullable RequestListener requestListener) {
        // addListener appends to the listeners already set, so repeated calls keep each one,
        // whereas listener replaces them.
        return (GlideRequest) super.addListener(requestListener);
    }

    @Override
    @CheckResult
    public final GlideRequest<TranscodeType> clone() {
        // The copy is a GlideRequest because clone keeps the runtime class, so options changed on
        // it leave this builder as it was.
        return (GlideRequest) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> transform(@NonNull Transformation transformation) {
        // The parent's one-argument transform marks the transformation as required rather than
        // optional.
        return (GlideRequest) super.transform(transformation);
    }

    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        // Takes the same 0 to 1 range as in GlideOptions; for example 0.25 on a 400 by 400 target
        // loads 100 by 100.
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        return (GlideRequest) super.signature(signature);
    }

    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> override(int width, int height) {
        // Fixes the load size at width by height pixels instead of the size the target reports.
        return (GlideRequest) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions requestOptions) {
        // Merges the given options into this request's own; values set in requestOptions override
        // those already here.
        return (GlideRequest) super.apply(requestOptions);
    }

    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (GlideRequest) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        // Stores value under option in this request's options, replacing any earlier value for the
        // same option.
        return (GlideRequest) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> load(@Nullable Object model) {
        // Any model object, null included, goes straight through the parent's load to loadGeneric.
        return (GlideRequest) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        // Sets the resource class the data is decoded into before it is transcoded to
        // TranscodeType.
        return (GlideRequest) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest) super.priority(priority);
    }
}
