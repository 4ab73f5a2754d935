package app.privacy

/** The app's own bindings (its scope and Moshi); the component builds them where they are used. */
class AppModule
