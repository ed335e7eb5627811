/*
 * Abstract contract for trimming a peer certificate chain against a hostname, failing with
 * SSLPeerUnverifiedException; get builds an implementation through CertificateChainProvider for a
 * given trust manager.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertChainCleaner {
    public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;

    public static CertChainCleaner get(X509TrustManager trustManager) {
        return CertificateChainProvider.get().buildCertificateChainCleaner(trustManager);
    }
}
