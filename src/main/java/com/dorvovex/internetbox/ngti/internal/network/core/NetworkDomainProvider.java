/*
 * Builds the gateway base URL and rewrites request URLs so they go through a local remote-access
 * tunnel when one is active. A tunnel port above zero sends traffic to localhost on that port,
 * while zero or the disabled value -1 keeps the default gateway address. Both methods return the
 * default result unchanged when the client has no delegate set.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHClientDelegate;
import com.dorvovex.internetbox.ngti.internal.util.TextUtils;

import okhttp3.HttpUrl;

import timber.log.Timber;

class NetworkDomainProvider implements NetworkModule.DomainProvider {

    private static final String DOMAIN_REMOTE = "localhost";

    private final NHClient nhClient;

    public NetworkDomainProvider(final NHClient nhClient) {
        this.nhClient = nhClient;
    }

    @Override
    public String getDomain(final int remoteTunnelPort) {
        String domain = getDefaultDomain();
        NHClientDelegate clientDelegate = nhClient.getClientDelegate();
        if (clientDelegate == null) {
            Timber.w("No client delegate present. DOMAIN: %s", domain);
            return domain;
        }
        if (remoteTunnelPort > 0) {
            domain = getRemoteDomain(remoteTunnelPort);
        }
        return domain;
    }

    private String getRemoteDomain(final int remoteTunnelPort) {
        return "http://" + DOMAIN_REMOTE + ":" + remoteTunnelPort + "/";
    }

    private String getDefaultDomain() {
        StringBuilder builder = new StringBuilder()
            .append("http")
            .append("://")
            .append("gateway.example");

        String httpPort = String.valueOf("");
        if (!TextUtils.isEmpty(httpPort)) {
            builder.append(":");
            builder.append(httpPort);
        }
        builder.append("/");

        return builder.toString();
    }

    @Override
    public HttpUrl processUrlForRemote(final HttpUrl url, final int remoteTunnelPort) {
        if (nhClient.getClientDelegate() == null) {
            Timber.w("No client delegate present. URL: %s", url);
            return url;
        }
        // Only scheme, path and query are copied here; host and port are set below, and any user
        // info or fragment of the original URL is not carried over.
        HttpUrl.Builder builder = new HttpUrl.Builder()
            .scheme(url.scheme())
            .encodedPath(url.encodedPath())
            .query(url.query());
        if (remoteTunnelPort > 0) {
            // Remote requests also carry service=webif, appended after the original query
            // parameters.
            builder.host(DOMAIN_REMOTE)
                .port(remoteTunnelPort)
                .addQueryParameter("service", "webif");
        } else {
            // Local requests keep the original host and port, so the rebuilt URL points at the
            // same server.
            builder.host(url.host())
                .port(url.port());
        }
        HttpUrl newUrl = builder.build();
        Timber.v("url: %s", newUrl);
        return newUrl;
    }
}
