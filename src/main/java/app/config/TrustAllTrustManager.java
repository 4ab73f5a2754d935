/*
 * X509 trust manager that forwards every client check, server check and accepted-issuer query to
 * the platform's default trust manager. The delegate is looked up once per instance, when the
 * field is initialized. The lookup asks a TrustManagerFactory for the default algorithm,
 * initialized with a null KeyStore, and takes its first X509TrustManager.
 */
package app.config;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllTrustManager implements X509TrustManager {

    // Certificate checks are delegated to the platform's default trust manager.
    private final X509TrustManager platformTrustManager = loadPlatformTrustManager();

    /**
     * A null KeyStore makes the factory use the system's default trust store. A security failure
     * and a missing X509 manager both surface as IllegalStateException, so construction fails
     * instead of producing an instance with no delegate.
     */
    private static X509TrustManager loadPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] certs, String type) throws CertificateException {
        platformTrustManager.checkClientTrusted(certs, type);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certs, String type) throws CertificateException {
        // Rejections from the platform propagate unchanged as CertificateException.
        platformTrustManager.checkServerTrusted(certs, type);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
