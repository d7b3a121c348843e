/*
 * Narrows Glide's request builder so that every chained call keeps returning GlideRequestBuilder,
 * and adds shortcuts for placeholder and error drawables given as int resources. Each public Glide
 * override forwards to a with-prefixed method, which calls the superclass version and casts the
 * result back to this class. GlideRequests creates these builders through its as() method.
 * downloadOnlyRequest makes a File-typed copy of a builder for download requests. The placeholder
 * and error shortcuts leave a GlideRequestOptions in the inherited requestOptions field, so later
 * option calls act on the subtype.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * The with-prefixed targets call super explicitly. Calling the overridden name there instead
     * would come back to this override and recurse without end.
     */
    @Override
    public RequestBuilder<TranscodeType> apply(RequestOptions requestOptions) {
        return applyOptions(requestOptions);
    }

    @Override
    public RequestBuilder<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
        return withErrorBuilder(errorBuilder);
    }

    /**
     * Hands the superclass a builder of this subtype whenever it needs a File-typed download
     * request.
     */
    @Override
    protected RequestBuilder<File> getDownloadOnlyRequest() {
        return downloadOnlyRequest();
    }

    @Override
    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return withListener(requestListener);
    }

    @Override
    public RequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return withThumbnail(sizeMultiplier);
    }

    @Override
    public RequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailBuilder) {
        return withThumbnailBuilder(thumbnailBuilder);
    }

    @Override
    public RequestBuilder<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnailBuilders) {
        return withThumbnailBuilders(thumbnailBuilders);
    }

    @Override
    public RequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return withTransition(transitionOptions);
    }

    /**
     * Starts a new builder from the state of an existing one but with a different result class;
     * downloadOnlyRequest uses it.
     */
    GlideRequestBuilder(Class<TranscodeType> cls, RequestBuilder<?> requestBuilder) {
        super(cls, requestBuilder);
    }

    /**
     * GlideRequests.asTypeRequest calls this, passing itself as the request manager.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls,
                            Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * The copy starts from this builder's state, and DOWNLOAD_ONLY_OPTIONS is then merged on top.
     * applyOptions returns the same new builder, typed for File.
     */
    protected GlideRequestBuilder<File> downloadOnlyRequest() {
        return new GlideRequestBuilder<>(File.class, this).applyOptions(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * If the current options are already GlideRequestOptions, they are updated through
     * withPlaceholderResource. Otherwise the current requestOptions are first merged into a fresh
     * GlideRequestOptions, so earlier settings carry over. In both branches the field ends up
     * holding the subtype, so the next call takes the first branch. Returns this builder for
     * chaining.
     */
    public GlideRequestBuilder<TranscodeType> withPlaceholder(int resourceId) {
        GlideRequestOptions options;
        if (getMutableOptions() instanceof GlideRequestOptions) {
            options = ((GlideRequestOptions) getMutableOptions()).withPlaceholderResource(resourceId);
        } else {
            options = new GlideRequestOptions().withRequestOptions(requestOptions).withPlaceholderResource(resourceId);

        }
        requestOptions = options;
        return this;
    }

    /**
     * Follows the same two-branch rule as withPlaceholder, but sets the resource Glide shows when
     * the load fails.
     */
    public GlideRequestBuilder<TranscodeType> withError(int resourceId) {
        GlideRequestOptions options;
        if (getMutableOptions() instanceof GlideRequestOptions) {
            options = ((GlideRequestOptions) getMutableOptions()).withErrorResource(resourceId);
        } else {
            options = new GlideRequestOptions().withRequestOptions(requestOptions).withErrorResource(resourceId);
        }
        requestOptions = options;
        return this;
    }


    /**
     * The cast holds because Glide's apply returns this same builder.
     */
    public GlideRequestBuilder<TranscodeType> applyOptions(RequestOptions requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * The unchecked cast relies on the superclass returning this builder, whose runtime class is
     * GlideRequestBuilder.
     */
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<TranscodeType> withTransition(
            TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    public GlideRequestBuilder<TranscodeType> withListener(
            RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    public GlideRequestBuilder<TranscodeType> withErrorBuilder(
            RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.error(errorBuilder);
    }

    public GlideRequestBuilder<TranscodeType> withThumbnailBuilder(
            RequestBuilder<TranscodeType> thumbnailBuilder) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailBuilder);
    }

    @SafeVarargs
    public final GlideRequestBuilder<TranscodeType> withThumbnailBuilders(RequestBuilder<TranscodeType>... thumbnailBuilders) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailBuilders);
    }


    /**
     * The thumbnail is loaded at sizeMultiplier times the size of the main request, a fraction
     * between 0 and 1.
     */
    public GlideRequestBuilder<TranscodeType> withThumbnail(
            float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * The load overloads only narrow the return type, so a chain that starts with load can still
     * reach withPlaceholder and withError.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @SuppressWarnings("deprecation")
    @Override
    @Deprecated
    public GlideRequestBuilder<TranscodeType> load(URL url) {
        return (GlideRequestBuilder<TranscodeType>) super.load(url);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(File file) {
        return (GlideRequestBuilder<TranscodeType>) super.load(file);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(
            Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * super.clone goes down to Object.clone, which keeps the runtime class, so the cast to
     * GlideRequestBuilder holds.
     */
    @Override
    @SuppressWarnings("CheckResult")
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }
}
