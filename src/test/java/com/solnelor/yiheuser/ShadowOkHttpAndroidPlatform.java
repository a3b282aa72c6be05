package com.solnelor.yiheuser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.KeyStore;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Lets the Qiniu SDK make its OkHttp client under Robolectric. OkHttp 3.2 (the Qiniu SDK's) sees the Android
 * platform classes and reads the trust manager out of the platform's SSL socket factory by reflection, which
 * fails on the Conscrypt factory Robolectric installs ("Unable to extract the trust manager"). This answers the
 * JVM's default trust manager instead. Use with {@code @Config(shadows = ShadowOkHttpAndroidPlatform.class,
 * instrumentedPackages = "okhttp3.internal")} on a test class whose screens upload to Qiniu.
 */
@Implements(className = "okhttp3.internal.Platform$Android", isInAndroidSdk = false)
public class ShadowOkHttpAndroidPlatform {

    @Implementation
    public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager m : factory.getTrustManagers()) {
            if (m instanceof X509TrustManager) {
                return (X509TrustManager) m;
            }
        }
        return null;
    }
}
