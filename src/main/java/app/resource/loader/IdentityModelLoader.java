/*
 * Model loader that hands the model back as its own data, so Glide can decode an object it already
 * holds. handles accepts every model. buildLoadData keys the load on the model itself and uses
 * IdentityFetcher, which passes the model straight to the callback with data source LOCAL. The
 * nested Factory returns the one shared instance for every type through an unchecked cast.
 */
package app.resource.loader;

import androidx.annotation.NonNull;

public final class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
    public static final IdentityModelLoader<?> instance = new IdentityModelLoader<>();

    @Deprecated
    public IdentityModelLoader(){ }

    @Override
    public final boolean handles(@NonNull Model model) {
        return true;
    }

    @Override
    public final ModelLoader.LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull app.resource.load.Options options) {
        // An ObjectKey on the model means cache identity follows the model's equals and hashCode.
        return new ModelLoader.LoadData<>(new app.resource.signature.ObjectKey(model), new IdentityFetcher<>(model));
    }

    public static final class Factory<Model> implements ModelLoaderFactory<Model,Model> {
        public static final Factory<?> instance = new Factory<>();

        @Deprecated
        public Factory(){ }

        @Override
        @NonNull
        public final ModelLoader<Model, Model> build(@NonNull MultiModelLoaderFactory factory) {
            return (ModelLoader<Model, Model>) IdentityModelLoader.instance;
        }
    }

    public static final class IdentityFetcher<Model> implements com.bumptech.glide.load.data.DataFetcher<Model> {
        public final Model model;

        public IdentityFetcher(Model model) {
            this.model = model;
        }

        @Override
        @NonNull
        public final Class<Model> getDataClass() {
            // The data class is the model's runtime class, so a subclass instance reports the
            // subclass.
            return (Class<Model>) model.getClass();
        }

        @Override
        public final void cleanup() { }

        @Override
        public final void cancel() { }

        @Override
        public final void loadData(@NonNull com.bumptech.glide.Priority priority, @NonNull com.bumptech.glide.load.data.DataFetcher.DataCallback<? super Model> callback) {
            // Delivers the model synchronously on the calling thread and never reports a failure.
            callback.onDataReady(model);
        }

        @Override
        @NonNull
        public final app.resource.load.DataSource getDataSource() {
            return app.resource.load.DataSource.LOCAL;
        }
    }
}
