/*
 * Model loader for local Uris with a file, android.resource or content scheme, turning each into a
 * fetcher that reads through a ContentResolver. handles checks the scheme, and buildLoadData keys
 * the load on the Uri and asks a UriFetcherFactory for the fetcher. Three nested factories each
 * implement both ModelLoaderFactory and UriFetcherFactory and pass themselves to the loader they
 * build. The output is an InputStream, an AssetFileDescriptor or a ParcelFileDescriptor, depending
 * on which factory built the loader.
 */
package app.resource.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriLoader<Data> implements ModelLoader{
    public static final Set<String> schemes = Collections.unmodifiableSet(
            new HashSet<>(
                    Arrays.asList(
                        "file",
                        "android.resource",
                        "content"
            ))
    );

    public final UriFetcherFactory<Data> loader;

    public UriLoader(UriFetcherFactory<Data> loader){
        this.loader = loader;
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        // Matching is exact and case-sensitive, and a Uri with no scheme is not handled.
        Uri uri = (Uri) model;
        return schemes.contains(uri.getScheme());
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull app.resource.load.Options options) {
        Uri uri = (Uri) model;
        // The Uri itself is the cache key, and the fetcher is built here, before any data is
        // requested.
        return new ModelLoader.LoadData<>(new app.resource.signature.ObjectKey(uri), loader.openFetcher(uri));
    }

    public static final class StreamFactory implements ModelLoaderFactory<Uri, InputStream>, UriFetcherFactory<InputStream>{
        public final ContentResolver contentResolver;

        public StreamFactory(ContentResolver contentResolver){
            this.contentResolver = contentResolver;
        }

        @Override
        public final com.bumptech.glide.load.data.DataFetcher<InputStream> openFetcher(Uri uri) {
            // Reads the Uri as an InputStream through the resolver supplied at construction.
            return new com.bumptech.glide.load.data.StreamLocalUriFetcher(contentResolver,uri);
        }

        @NonNull
        @Override
        public final ModelLoader<Uri, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
            // The factory passes itself as the fetcher source, so its resolver is used for every
            // Uri this loader opens.
            return new UriLoader<>(this);
        }
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>, UriFetcherFactory<AssetFileDescriptor>{
        public final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver){
            this.contentResolver = contentResolver;
        }

        @Override
        public final com.bumptech.glide.load.data.DataFetcher<AssetFileDescriptor> openFetcher(Uri uri) {
            // Opens the Uri as an AssetFileDescriptor through the same resolver.
            return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher(contentResolver,uri);
        }

        @NonNull
        @Override
        public final ModelLoader<Uri, AssetFileDescriptor> build(@NonNull MultiModelLoaderFactory factory) {
            return new UriLoader<>(this);
        }
    }

    public static final class ParcelFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, UriFetcherFactory<ParcelFileDescriptor>{
        public final ContentResolver contentResolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver){
            this.contentResolver = contentResolver;
        }

        @Override
        public final com.bumptech.glide.load.data.DataFetcher<ParcelFileDescriptor> openFetcher(Uri uri) {
            // Yields a ParcelFileDescriptor for callers that need a raw file descriptor.
            return new com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(contentResolver,uri);
        }

        @NonNull
        @Override
        public final ModelLoader<Uri, ParcelFileDescriptor> build(@NonNull MultiModelLoaderFactory factory) {
            return new UriLoader<>(this);
        }
    }

    /**
     * Shared by the three factories, so one loader class serves every output type.
     */
    public interface UriFetcherFactory<Data>{
        com.bumptech.glide.load.data.DataFetcher<Data> openFetcher(Uri uri);
    }
}
