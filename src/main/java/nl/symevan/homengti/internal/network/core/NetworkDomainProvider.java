/*
 * Builds the base URL of the internet box and rewrites request URLs to go through a local tunnel
 * when a tunnel port is active. Without a client delegate, getDomain returns the local default and
 * processUrlForRemote returns the URL unchanged.
 */
package nl.symevan.homengti.internal.network.core;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.NHClientDelegate;
import nl.symevan.homengti.internal.util.TextUtils;

import okhttp3.HttpUrl;

import timber.log.Timber;

class NetworkDomainProvider implements NetworkModule.DomainProvider {

    private static final String DOMAIN_REMOTE = "localhost";

    private final NHClient nhClient;

    public NetworkDomainProvider(NHClient nhClient) {
        this.nhClient = nhClient;
    }

    @Override
    public String getDomain(int remoteTunnelPort) {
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

    private String getRemoteDomain(int remoteTunnelPort) {
        String domainRemote = "http://" + DOMAIN_REMOTE + ":" + remoteTunnelPort + "/";
        return domainRemote;
    }

    private String getDefaultDomain() {
        StringBuilder builder = new StringBuilder()
                .append("http")
                .append("://")
                .append("internetbox.home");
        if (!TextUtils.isEmpty("")) {
            builder.append(":");
            builder.append("");
        }
        builder.append("/");
        return builder.toString();
    }

    @Override
    public HttpUrl processUrlForRemote(HttpUrl url, int remoteTunnelPort) {
        if (nhClient.getClientDelegate() == null) {
            Timber.w("No client delegate present. URL: %s", url);
            return url;
        }

        // The URL is rebuilt from scheme, encoded path and query only, so user info and fragment
        // are not carried over; host and port are set below per mode.
        HttpUrl.Builder builder = new HttpUrl.Builder()
                .scheme(url.scheme())
                .encodedPath(url.encodedPath())
                .query(url.query());

        if (remoteTunnelPort > 0) {
            builder.host(DOMAIN_REMOTE)
                    .port(remoteTunnelPort)
                    .addQueryParameter("service", "webif");
        } else {
            builder.host(url.host())
                    .port(url.port());
        }
        HttpUrl newUrl = builder.build();
        Timber.v("url: %s", newUrl);
        return newUrl;
    }
}
