/*
 * Builds one TLS context from optional parts: a trust store made from the given certificate
 * streams and a client key store. It returns the socket factory together with the X509 trust
 * manager that OkHttp takes alongside it.
 */
package com.brivitro.framework.network.https;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings for the OkHttp clients: the given certificates are trusted (none given: the
 * platform's trusted certificates), with an optional client key store (BKS) and its password.
 */
public class HttpsUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            KeyStore trustStore = null;
            // Null or empty certificates leave trustStore null, and a TrustManagerFactory
            // initialised with null uses the platform's default trust.
            if (certificates != null && certificates.length > 0) {
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                trustStore.load(null);
                int index = 0;
                for (InputStream certificate : certificates) {
                    Certificate cert = factory.generateCertificate(certificate);
                    // Aliases are simply 0, 1, 2 and so on. Each stream is closed once read, while
                    // bksFile is left for the caller to close.
                    trustStore.setCertificateEntry(Integer.toString(index++), cert);
                    certificate.close();
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trustStore);
            X509TrustManager trustManager = null;
            // The first X509 trust manager found is used.
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            KeyManager[] keyManagers = null;
            // A client key store needs both the file and the password. The same password opens the
            // store and unlocks its keys.
            if (bksFile != null && password != null) {
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                clientKeyStore.load(bksFile, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientKeyStore, password.toCharArray());
                keyManagers = kmf.getKeyManagers();
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            params.trustManager = trustManager;
            return params;
        } catch (Exception e) {
            // Any failure, such as a bad certificate or a wrong password, becomes an
            // AssertionError, which is not caught by catch blocks for Exception.
            throw new AssertionError(e);
        }
    }
}
