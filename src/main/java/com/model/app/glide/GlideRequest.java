/*
 * Narrows Glide's RequestBuilder so that each override here returns a GlideRequest: every method
 * forwards to a base method and casts the result back. Most overrides call the base method of the
 * same name, but several route to a different base method, so the real work of each call is
 * decided in the base class. The casts succeed only while the base hands back a GlideRequest
 * instance, and that is what keeps a fluent chain typed to this class.
 */
package com.model.app.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.model.dynamic.ui.DynamicImageRequestListener;

import saodfoydmer.sasbckkvmer_2;

import saodnvpemer.sarubugsmer_2;

/**
 * Extends the raw RequestBuilder, so TranscodeType reaches the base only through the constructor's
 * Class argument and not through the base type.
 */
public final class GlideRequest<TranscodeType> extends RequestBuilder {
    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Cloning goes through saajknxtmer_3 rather than Object.clone, so the copy is whatever
        // that base method produces, and the cast requires it to be a GlideRequest.
        return (GlideRequest) super.saajknxtmer_3();
    }

    public GlideRequest() {
        super(null, null, null, null);
        // Not usable; construction always fails.
        throw new NullPointerException();
    }

    /**
     * The usable constructor: the four arguments pass straight to RequestBuilder's constructor in
     * the same order.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final RequestBuilder saajknxtmer_3() {
        // Same base call as clone, returned with the narrower RequestBuilder type.
        return (GlideRequest) super.saajknxtmer_3();
    }

    @Override
    public final BaseRequestOptions sacmwxhbmer(saodfoydmer.saeqsudxmer_2 option, Object value) {
        return (GlideRequest) super.sacmwxhbmer(option, value);
    }

    @Override
    public final BaseRequestOptions sacooselmer(DecodeFormat decodeFormat) {
        // Passes the format the caller asked for to the base.
        return (GlideRequest) super.sacooselmer(decodeFormat);
    }

    @Override
    public final BaseRequestOptions sadjazsimer(boolean z) {
        return (GlideRequest) super.sadjazsimer(z);
    }

    @Override
    public final RequestBuilder sadskrikmer(Integer num) {
        return (GlideRequest) super.sadskrikmer(num);
    }

    @Override
    public final BaseRequestOptions saecomwvmer(DownsampleStrategy downsampleStrategy) {
        return (GlideRequest) super.saecomwvmer(downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions saedvjrzmer() {
        return (GlideRequest) super.saedvjrzmer();
    }

    @Override
    public final BaseRequestOptions saemvkobmer() {
        return (GlideRequest) super.saemvkobmer();
    }

    @Override
    public final BaseRequestOptions saeqsudxmer() {
        return (GlideRequest) super.saeqsudxmer();
    }

    @Override
    public final BaseRequestOptions safrclvymer() {
        return (GlideRequest) super.safrclvymer();
    }

    @Override
    public final BaseRequestOptions sagdglezmer(sasbckkvmer_2 transformation) {
        // Calls the sapvgbsumer helper with the flag true, while sazwzkhbmer calls the same helper
        // with false.
        return (GlideRequest) sapvgbsumer(transformation, true);
    }

    @Override
    public final BaseRequestOptions sagnbrlamer(BaseRequestOptions options) {
        // Forwards to sasrmunkmer_3 instead of a base method of its own name, so merging options
        // this way and through sasrmunkmer_3 behaves the same.
        return (GlideRequest) super.sasrmunkmer_3(options);
    }

    @Override
    public final RequestBuilder saiacffmmer(String str) {
        // Both saiacffmmer and saqhknpwmer hand their argument to saivxmwbmer, so a String and any
        // other Object take one route.
        return (GlideRequest) saivxmwbmer(str);
    }

    @Override
    public final BaseRequestOptions samlpthemer() {
        return (GlideRequest) super.samlpthemer();
    }

    @Override
    public final BaseRequestOptions samsopwlmer(int i, int i2) {
        return (GlideRequest) super.samsopwlmer(i, i2);
    }

    @Override
    public final BaseRequestOptions samswcjwmer_5() {
        // Shares saajknxtmer_3 with clone, so it returns exactly what clone would.
        return (GlideRequest) super.saajknxtmer_3();
    }

    @Override
    public final BaseRequestOptions sanczibemer() {
        return (GlideRequest) super.sanczibemer();
    }

    @Override
    public final BaseRequestOptions sankcphmmer() {
        // Sets the sazwzkhbmer flag directly and returns this builder itself, with no base call
        // and no cast.
        this.sazwzkhbmer = true;
        return this;
    }

    @Override
    public final BaseRequestOptions saonqooimer(Resources.Theme theme) {
        return (GlideRequest) super.saonqooimer(theme);
    }

    @Override
    public final RequestBuilder saqhknpwmer(Object obj) {
        return (GlideRequest) saivxmwbmer(obj);
    }

    @Override
    public final BaseRequestOptions saqprimwmer() {
        return (GlideRequest) super.saqprimwmer();
    }

    @Override
    public final BaseRequestOptions saqqpttcmer(int i) {
        // Uses one size for both dimensions: saqqpttcmer(200) becomes samsopwlmer(200, 200).
        return (GlideRequest) samsopwlmer(i, i);
    }

    @Override
    public final BaseRequestOptions sarshivimer() {
        return (GlideRequest) super.sarshivimer();
    }

    @Override
    public final BaseRequestOptions sasbckkvmer(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequest) super.sasbckkvmer(diskCacheStrategy);
    }

    @Override
    public final BaseRequestOptions sashmdrgmer(Drawable drawable) {
        return (GlideRequest) super.sashmdrgmer(drawable);
    }

    @Override
    public final RequestBuilder sasrmunkmer_3(BaseRequestOptions options) {
        return (GlideRequest) super.sasrmunkmer_3(options);
    }

    @Override
    public final BaseRequestOptions sasuvalumer(int i) {
        return (GlideRequest) super.sasuvalumer(i);
    }

    @Override
    public final BaseRequestOptions satphfhymer(sasbckkvmer_2[] transformations) {
        return (GlideRequest) super.satphfhymer(transformations);
    }

    @Override
    public final BaseRequestOptions satqlrmzmer(sarubugsmer_2 transformation) {
        // Registers the transformation through sabniaahmer, keyed by the sasuvalumer_2 class, with
        // the flag false as in sazwzkhbmer.
        return (GlideRequest) sabniaahmer(saodnvpemer.sasuvalumer_2.class, transformation, false);
    }

    @Override
    public final RequestBuilder lorrorex(Uri uri) {
        return (GlideRequest) super.lorrorex(uri);
    }

    @Override
    public final BaseRequestOptions sawmlhhfmer(int i) {
        return (GlideRequest) super.sawmlhhfmer(i);
    }

    @Override
    public final RequestBuilder sawrdzhqmer(RequestListener listener) {
        return (GlideRequest) super.sawrdzhqmer(listener);
    }

    @Override
    public final BaseRequestOptions sawvxoycmer() {
        return (GlideRequest) super.sawvxoycmer();
    }

    @Override
    public final BaseRequestOptions saykanbkmer(saodfoydmer.saveibgomer_2 key) {
        return (GlideRequest) super.saykanbkmer(key);
    }

    @Override
    public final RequestBuilder saykgurymer(DynamicImageRequestListener dynamicImageRequestListener) {
        return (GlideRequest) super.saykgurymer(dynamicImageRequestListener);
    }

    @Override
    public final BaseRequestOptions saywvofnmer(Class cls) {
        return (GlideRequest) super.saywvofnmer(cls);
    }

    @Override
    public final BaseRequestOptions sazwzkhbmer(saodfoydmer.safrclvymer_2 transformation) {
        // Same helper as sagdglezmer, but with the flag false.
        return (GlideRequest) sapvgbsumer(transformation, false);
    }
}
