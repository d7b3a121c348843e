/*
 * Narrows Glide's request options so that chained option calls keep the GlideRequestOptions type.
 * Each overridden Glide setter forwards to a final with-prefixed method, which calls the
 * superclass setter directly and casts the returned object back to this class. The overrides keep
 * the inherited RequestOptions return type. The with-prefixed methods give callers the subtype, so
 * they can keep chaining on it. GlideRequests and GlideRequestBuilder turn plain options into this
 * class through withRequestOptions, so option chains they start stay inside it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions implements Cloneable{
    /**
     * Forwarding never goes back through an overridden name. Each with-prefixed method calls super
     * explicitly, because calling set here would reach this override again and recurse without
     * end.
     */
    @Override
    public <Y> RequestOptions set(Option<Y> option, Y y) {
        return withOption(option, y);
    }

    @Override
    public RequestOptions autoClone() {
        return withAutoClone();
    }

    /**
     * After lock, Glide refuses further changes to this object, so code that needs a different set
     * of options must clone it first.
     */
    @Override
    public RequestOptions lock() {
        return withLock();
    }

    @Override
    public RequestOptions apply(RequestOptions requestOptions) {
        return withRequestOptions(requestOptions);
    }

    @Override
    public RequestOptions decode(Class<?> cls) {
        return withDecodeClass(cls);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return withDiskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestOptions signature(Key key) {
        return withSignature(key);
    }

    /**
     * Removes the transformations set earlier in the chain.
     */
    @Override
    public RequestOptions dontTransform() {
        return withoutTransform();
    }

    @Override
    public RequestOptions dontAnimate() {
        return withoutAnimation();
    }

    /**
     * A required transform fails the load for a resource type it can't transform. The optional
     * variants skip such types instead.
     */
    @Override
    public RequestOptions transform(Transformation<Bitmap> transformation) {
        return withTransformation(transformation);
    }

    @Override
    public <Y> RequestOptions transform(Class<Y> cls, Transformation<Y> transformation) {
        return withTransformationFor(cls, transformation);
    }

    /**
     * Several bitmap transformations are applied one after another, in the order given.
     */
    @Override
    public RequestOptions transforms(Transformation<Bitmap>... transformations) {
        return withTransformations(transformations);
    }

    @Override
    public RequestOptions optionalTransform(Transformation<Bitmap> transformation) {
        return withOptionalTransformation(transformation);
    }

    @Override
    public <Y> RequestOptions optionalTransform(Class<Y> cls, Transformation<Y> transformation) {
        return withOptionalTransformationFor(cls, transformation);
    }

    /**
     * The optional crop, fit and circle variants follow the same rule as optionalTransform. They
     * skip resource types that Glide can't transform instead of failing.
     */
    @Override
    public RequestOptions optionalCenterCrop() {
        return withOptionalCenterCrop();
    }

    @Override
    public RequestOptions centerCrop() {
        return withCenterCrop();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return withOptionalFitCenter();
    }

    @Override
    public RequestOptions fitCenter() {
        return withFitCenter();
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return withOptionalCenterInside();
    }

    @Override
    public RequestOptions centerInside() {
        return withCenterInside();
    }

    @Override
    public RequestOptions optionalCircleCrop() {
        return withOptionalCircleCrop();
    }

    @Override
    public RequestOptions circleCrop() {
        return withCircleCrop();
    }

    /**
     * The value is a timeout in milliseconds and is passed to Glide unchanged.
     */
    @Override
    public RequestOptions timeout(int i) {
        return withTimeout(i);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return withDownsample(downsampleStrategy);
    }

    @Override
    public RequestOptions disallowHardwareConfig() {
        return withoutHardwareConfig();
    }

    @Override
    public RequestOptions format(DecodeFormat decodeFormat) {
        return withFormat(decodeFormat);
    }

    @Override
    public RequestOptions frame(long l) {
        return withFrame(l);
    }

    @Override
    public RequestOptions encodeQuality(int i) {
        return withEncodeQuality(i);
    }

    @Override
    public RequestOptions encodeFormat(Bitmap.CompressFormat compressFormat) {
        return withEncodeFormat(compressFormat);
    }

    /**
     * The two values are the target width and height in pixels. The single-value overload below
     * uses the same size for both.
     */
    @Override
    public RequestOptions override(int i, int i1) {
        return withOverrideSize(i,i1);
    }

    @Override
    public RequestOptions override(int i) {
        return withOverride(i);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return withPriority(priority);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean b) {
        return withSkipMemoryCache(b);
    }

    @Override
    public RequestOptions onlyRetrieveFromCache(boolean b) {
        return withOnlyRetrieveFromCache(b);
    }

    @Override
    public RequestOptions sizeMultiplier(float v) {
        return withSizeMultiplier(v);
    }

    /**
     * The Drawable and int-resource forms of placeholder, fallback and error each set their own
     * Glide option. Glide shows the placeholder while loading, the error drawable when the load
     * fails, and the fallback when the model is null.
     */
    @Override
    public RequestOptions placeholder(Drawable drawable) {
        return withPlaceholder(drawable);
    }

    @Override
    public RequestOptions placeholder(int i) {
        return withPlaceholderResource(i);
    }

    @Override
    public RequestOptions fallback(int id) {
        return withFallbackResource(id);
    }

    @Override
    public RequestOptions fallback(Drawable drawable) {
        return withFallback(drawable);
    }

    @Override
    public RequestOptions error(Drawable drawable) {
        return withError(drawable);
    }

    @Override
    public RequestOptions error(int i) {
        return withErrorResource(i);
    }

    @Override
    public RequestOptions theme(Resources.Theme theme) {
        return withTheme(theme);
    }

    @Override
    public RequestOptions useAnimationPool(boolean b) {
        return withAnimationPool(b);
    }

    @Override
    public RequestOptions useUnlimitedSourceGeneratorsPool(boolean b) {
        return withUnlimitedSourceGeneratorsPool(b);
    }

    /**
     * Returns the subtype, unlike the override that calls it, so code holding GlideRequestOptions
     * can keep chaining without a cast.
     */
    public final GlideRequestOptions withSizeMultiplier(float f) {
        return (GlideRequestOptions)super.sizeMultiplier(f);
    }

    public final GlideRequestOptions withFallbackResource(int id) {
        return (GlideRequestOptions)super.fallback(id);
    }

    public final GlideRequestOptions withUnlimitedSourceGeneratorsPool(boolean b) {
        return (GlideRequestOptions)super.useUnlimitedSourceGeneratorsPool(b);
    }

    public final GlideRequestOptions withAnimationPool(boolean b) {
        return (GlideRequestOptions)super.useAnimationPool(b);
    }

    public final GlideRequestOptions withOnlyRetrieveFromCache(boolean b) {
        return (GlideRequestOptions)super.onlyRetrieveFromCache(b);
    }

    /**
     * The cast relies on Glide returning either this object or, once autoClone is on, a clone of
     * it; both have runtime class GlideRequestOptions.
     */
    public final GlideRequestOptions withDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions)super.diskCacheStrategy(diskCacheStrategy);
    }

    public final GlideRequestOptions withPriority(Priority priority) {
        return (GlideRequestOptions)super.priority(priority);
    }

    public final GlideRequestOptions withPlaceholder(Drawable drawable) {
        return (GlideRequestOptions)super.placeholder(drawable);
    }

    /**
     * GlideRequestBuilder.withPlaceholder calls this when its options are already of this class.
     */
    public final GlideRequestOptions withPlaceholderResource(int id) {
        return (GlideRequestOptions)super.placeholder(id);
    }

    public final GlideRequestOptions withFallback(Drawable drawable) {
        return (GlideRequestOptions)super.fallback(drawable);
    }

    public final GlideRequestOptions withError(Drawable drawable) {
        return (GlideRequestOptions)super.error(drawable);
    }

    /**
     * GlideRequestBuilder.withError uses this in the same way that withPlaceholder uses
     * withPlaceholderResource.
     */
    public final GlideRequestOptions withErrorResource(int id) {
        return (GlideRequestOptions)super.error(id);
    }

    public final GlideRequestOptions withTheme(Resources.Theme theme) {
        return (GlideRequestOptions)super.theme(theme);
    }

    public final GlideRequestOptions withSkipMemoryCache(boolean b) {
        return (GlideRequestOptions)super.skipMemoryCache(b);
    }

    public final GlideRequestOptions withOverrideSize(int i, int i1) {
        return (GlideRequestOptions)super.override(i, i1);
    }

    public final GlideRequestOptions withOverride(int i) {
        return (GlideRequestOptions)super.override(i);
    }

    public final GlideRequestOptions withSignature(Key key) {
        return (GlideRequestOptions)super.signature(key);
    }

    /**
     * Object.clone keeps the runtime class, so the copy is a GlideRequestOptions and the cast
     * can't fail.
     */
    @Override
    public final GlideRequestOptions clone() {
        return (GlideRequestOptions)super.clone();
    }

    /**
     * The generic T ties the stored value to the option's declared type at compile time.
     */
    public final <T> GlideRequestOptions withOption(Option<T> option, T t) {
        return (GlideRequestOptions)super.set(option, t);
    }

    public final GlideRequestOptions withDecodeClass(Class<?> cls) {
        return (GlideRequestOptions)super.decode(cls);
    }

    public final GlideRequestOptions withEncodeFormat(Bitmap.CompressFormat compressFormat) {
        return (GlideRequestOptions)super.encodeFormat(compressFormat);
    }

    /**
     * Glide expects a quality from 0 to 100, used together with the encode format when it writes
     * bitmaps.
     */
    public final GlideRequestOptions withEncodeQuality(int i) {
        return (GlideRequestOptions)super.encodeQuality(i);
    }

    public final GlideRequestOptions withFrame(long l) {
        return (GlideRequestOptions)super.frame(l);
    }

    public final GlideRequestOptions withFormat(DecodeFormat decodeFormat) {
        return (GlideRequestOptions)super.format(decodeFormat);
    }

    public final GlideRequestOptions withoutHardwareConfig() {
        return (GlideRequestOptions)super.disallowHardwareConfig();
    }

    public final GlideRequestOptions withDownsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions)super.downsample(downsampleStrategy);
    }

    public final GlideRequestOptions withTimeout(int i) {
        return (GlideRequestOptions)super.timeout(i);
    }

    public final GlideRequestOptions withOptionalCenterCrop() {
        return (GlideRequestOptions)super.optionalCenterCrop();
    }

    public final GlideRequestOptions withCenterCrop() {
        return (GlideRequestOptions)super.centerCrop();
    }

    public final GlideRequestOptions withOptionalFitCenter() {
        return (GlideRequestOptions)super.optionalFitCenter();
    }

    public final GlideRequestOptions withFitCenter() {
        return (GlideRequestOptions)super.fitCenter();
    }

    public final GlideRequestOptions withOptionalCenterInside() {
        return (GlideRequestOptions)super.optionalCenterInside();
    }

    public final GlideRequestOptions withCenterInside() {
        return (GlideRequestOptions)super.centerInside();
    }

    public final GlideRequestOptions withOptionalCircleCrop() {
        return (GlideRequestOptions)super.optionalCircleCrop();
    }

    public final GlideRequestOptions withCircleCrop() {
        return (GlideRequestOptions)super.circleCrop();
    }

    public final GlideRequestOptions withTransformation(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)super.transform(transformation);
    }

    @SafeVarargs
    public final GlideRequestOptions withTransformations(Transformation<Bitmap>... transformations) {
        return (GlideRequestOptions)super.transforms(transformations);
    }

    public final GlideRequestOptions withOptionalTransformation(Transformation<Bitmap> transformation) {
        return (GlideRequestOptions)super.optionalTransform(transformation);
    }

    /**
     * The transformation is registered only for resources of class cls, and types Glide can't
     * handle are skipped, as in withOptionalTransformation.
     */
    public final <T> GlideRequestOptions withOptionalTransformationFor(Class<T> cls, Transformation<T> asList) {
        return (GlideRequestOptions)super.optionalTransform(cls, asList);
    }

    /**
     * The transformation is required for resources of class cls. A load whose resource type has no
     * matching transformation fails.
     */
    public final <T> GlideRequestOptions withTransformationFor(Class<T> cls, Transformation<T> transformation) {
        return (GlideRequestOptions)super.transform(cls, transformation);
    }

    public final GlideRequestOptions withoutTransform() {
        return (GlideRequestOptions)super.dontTransform();
    }

    public final GlideRequestOptions withoutAnimation() {
        return (GlideRequestOptions)super.dontAnimate();
    }

    /**
     * Merges the settings of the given options into this object and returns it as the subtype.
     * GlideRequests.setRequestOptions and GlideRequestBuilder's placeholder and error shortcuts
     * rely on this to convert plain RequestOptions.
     */
    public final GlideRequestOptions withRequestOptions(RequestOptions requestOptions) {
        return (GlideRequestOptions)super.apply(requestOptions);
    }

    public final GlideRequestOptions withLock() {
        return (GlideRequestOptions)super.lock();
    }

    /**
     * In Glide, autoClone also locks this object and makes each later change act on a fresh clone.
     * That clone is still of this class, so later casts keep holding.
     */
    public final GlideRequestOptions withAutoClone() {
        return (GlideRequestOptions)super.autoClone();
    }
}
