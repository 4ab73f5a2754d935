/*
 * Model loader that accepts Uri models with an http or https scheme and delegates them to a loader
 * for UrlModel. handles checks the scheme. buildLoadData wraps the Uri's string form in a UrlModel
 * and forwards size and options unchanged. The nested factory wires this up by asking the
 * multi-model factory for the UrlModel-to-InputStream loader.
 */
package app.resource.loader;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader<Data> implements ModelLoader{

    public static final Set<String> schemes =
            Collections.unmodifiableSet(new HashSet<>(
                    Arrays.asList("http", "https")));

    public final ModelLoader<UrlModel, Data> modelLoader;

    public HttpUriLoader(ModelLoader<UrlModel, Data> modelLoader){
        this.modelLoader =  modelLoader;
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        // The model is cast to Uri, so a non-Uri model throws. The scheme lookup is
        // case-sensitive, so "HTTP" is not matched, and a null scheme returns false.
        Uri uri = (Uri) model;
        return schemes.contains(uri.getScheme());
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull app.resource.load.Options options) {
        Uri uri = (Uri) model;
        // Only the string form carries over; a new UrlModel is built for each request.
        UrlModel url = new UrlModel(uri.toString());
        return modelLoader.buildLoadData(url,width,height,options);
    }

    public static final class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream>{
        @NonNull
        @Override
        public final ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            // Each build returns a new loader around whatever UrlModel loader the multi-model
            // factory supplies.
            return new HttpUriLoader<>(factory.build(UrlModel.class,InputStream.class));
        }
    }
}
