/*
 * Acts as the request manager that hands out GlideRequestBuilder instances instead of plain Glide
 * builders. The as() override sends each typed request through asTypeRequest. The superclass's
 * asBitmap, asGif, asDrawable, asFile, download and load paths therefore start from a
 * GlideRequestBuilder, and the downcasts in the overrides here depend on that. setRequestOptions
 * stores default options as GlideRequestOptions, so builders made from them keep the subtype.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle,
                        RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return asTypeRequest(resourceClass);
    }

    /**
     * Each call returns a new builder tied to this manager's Glide instance and context.
     */
    public <ResourceType> GlideRequestBuilder<ResourceType> asTypeRequest(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    // Wraps plain options so builders always work on GlideRequestOptions.
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Options that are already of the subtype are stored as given. Anything else is first
        // merged into a new GlideRequestOptions through withRequestOptions.
        if (toSet instanceof GlideRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideRequestOptions().withRequestOptions(toSet));
        }
    }




    /**
     * Returns this manager typed as GlideRequests, so setting defaults can be chained with calls
     * that return the subtype.
     */
    @Override
    public GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * The superclass builds these through as() and then applies its decode-type options, which
     * return the same builder, so the cast holds.
     */
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }

    /**
     * Each load overload returns a Drawable builder, because the superclass starts plain loads
     * through asDrawable, which goes through as().
     */
    @Override
    public GlideRequestBuilder<Drawable> load(Bitmap bitmap) {
        return (GlideRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Drawable drawable) {
        return (GlideRequestBuilder<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(
            String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    @Override
    public GlideRequestBuilder<Drawable> load(URL url) {
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(
            Integer resourceId) {
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(byte[] model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Object model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    /**
     * The download helpers also start from as(File.class), so their results are
     * GlideRequestBuilder instances typed for File.
     */
    @Override
    public GlideRequestBuilder<File> downloadOnly() {
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }

    @Override
    public GlideRequestBuilder<File> download(Object model) {
        return (GlideRequestBuilder<File>) super.download(model);
    }

    public GlideRequestBuilder<File> asFile() {
        return (GlideRequestBuilder<File>) super.asFile();
    }
}
