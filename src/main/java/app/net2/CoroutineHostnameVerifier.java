/*
 * Verifies TLS hostnames in two steps. It first passes the host and session to checkHostname for
 * the stored api instance. It then returns the platform default hostname verifier's result for the
 * same host and session.
 */
package app.net2;

import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class CoroutineHostnameVerifier implements HostnameVerifier {

    public final KotlinCoroutineBaseNetworkApi api;

    public CoroutineHostnameVerifier(KotlinCoroutineBaseNetworkApi api) {
        this.api = api;
    }

    @Override
    public final boolean verify(String str, SSLSession session) {
        KotlinCoroutineBaseNetworkApi.checkHostname(this.api, str, session);
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, session);
    }
}
