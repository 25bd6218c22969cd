/*
 * Dagger module that wires the gateway API. It provides a domain provider and a gateway connector,
 * and adds the connector's token interceptor to a shared OkHttp builder. On top of these it builds
 * Retrofit APIs whose calls go through the connector's cancellable call factory and whose replies
 * are parsed by a Gson that maps each response interface to its implementation. Each Retrofit
 * builder runs RxJava subscriptions on its own single-thread scheduler. Every provider is a
 * singleton, so the default API and the 30-second-timeout variant share one connector and one
 * login session.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import android.os.SystemClock;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.network.ApplicationSwitchResponse;
import com.dorvovex.internetbox.ngti.internal.network.ApplicationSwitchResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.BoosterDeviceResponse;
import com.dorvovex.internetbox.ngti.internal.network.BoosterDeviceResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.DectBaseStateResponse;
import com.dorvovex.internetbox.ngti.internal.network.DectBaseStateResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.DeviceTypeResponse;
import com.dorvovex.internetbox.ngti.internal.network.DeviceTypeResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxLEDBrightnessResponse;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxLEDBrightnessResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxStatusLedResponse;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxStatusLedResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.HandsetsResponse;
import com.dorvovex.internetbox.ngti.internal.network.HandsetsResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.MibsResponse;
import com.dorvovex.internetbox.ngti.internal.network.MibsResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.MultipathTcpResponse;
import com.dorvovex.internetbox.ngti.internal.network.MultipathTcpResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.NHWANStatusResponse;
import com.dorvovex.internetbox.ngti.internal.network.NHWANStatusResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.NetworkLogsResponse;
import com.dorvovex.internetbox.ngti.internal.network.NetworkLogsResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import com.dorvovex.internetbox.ngti.internal.network.NextLogsResponse;
import com.dorvovex.internetbox.ngti.internal.network.NextLogsResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.ReadLogsResponse;
import com.dorvovex.internetbox.ngti.internal.network.ReadLogsResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.RemoveUsbResponse;
import com.dorvovex.internetbox.ngti.internal.network.RemoveUsbResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.SetInternetBoxLEDBrightnessResponse;
import com.dorvovex.internetbox.ngti.internal.network.SetInternetBoxLEDBrightnessResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.SetInternetBoxStatusLedResponse;
import com.dorvovex.internetbox.ngti.internal.network.SetInternetBoxStatusLedResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.SetWLANBoxBrightnessResponse;
import com.dorvovex.internetbox.ngti.internal.network.SetWLANBoxBrightnessResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.TrunksResponse;
import com.dorvovex.internetbox.ngti.internal.network.TrunksResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.USBDevicesResponse;
import com.dorvovex.internetbox.ngti.internal.network.USBDevicesResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.UnpairWLANBoxResponse;
import com.dorvovex.internetbox.ngti.internal.network.UnpairWLANBoxResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.WANSpeedResponse;
import com.dorvovex.internetbox.ngti.internal.network.WANSpeedResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.WakeOnLanResponse;
import com.dorvovex.internetbox.ngti.internal.network.WakeOnLanResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.WwanDeviceNameResponse;
import com.dorvovex.internetbox.ngti.internal.network.WwanDeviceNameResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.WwanModeResponse;
import com.dorvovex.internetbox.ngti.internal.network.WwanModeResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponse;
import com.dorvovex.internetbox.ngti.internal.network.WwanResultsResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingResponse;
import com.dorvovex.internetbox.ngti.internal.network.pairing.SAHPairingResponseImpl;

import dagger.Provides;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@dagger.Module
public class NetworkModule {
    /**
     * Sentinel meaning no remote tunnel; NetworkDomainProvider turns remote routing on only for
     * ports above zero.
     */
    public static final int REMOTE_TUNNEL_PORT_DISABLED = -1;
    /**
     * Qualifier that selects the long-timeout API instead of the default one.
     */
    public static final String NAMED_INTERNETBOX_API_TIMEOUT_30 = "INTERNETBOX_API_TIMEOUT_30";
    private static final int TIMEOUT_30S = 30;

    /**
     * Maps a tunnel port to a base URL and rewrites request URLs; the connector calls both with
     * its current port on each request and login.
     */
    public interface DomainProvider {
        String getDomain(int remoteTunnelPort);

        HttpUrl processUrlForRemote(HttpUrl url, int remoteTunnelPort);
    }

    @Provides
    @Singleton
    public DomainProvider provideDomainProvider(final NHClient nhClient) {
        return new NetworkDomainProvider(nhClient);
    }

    @Provides
    @Singleton
    public OkHttpClient.Builder provideOkHttpBuilder(NHGatewayConnector nhGatewayConnector) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added as an application interceptor, which OkHttp lets call chain.proceed more than
        // once, as the retry loop needs.
        builder.addInterceptor(nhGatewayConnector.getInterceptor());
        // The builder is a shared singleton, so any client later built from it or copied from it
        // keeps this interceptor.
        NetworkUtils.initializeHttpDefault(builder);
        return builder;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        // The default client; the long-timeout API works on a copy, so this client keeps its own
        // timeouts.
        return builder.build();
    }

    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient, NHGatewayConnector nhGatewayConnector) {
        // Each Retrofit builder gets its own single-thread executor, so one API's requests run one
        // at a time there, and a retry sleep on that thread delays later requests of the same API.
        ExecutorScheduler scheduler = new ExecutorScheduler(Executors.newSingleThreadExecutor(), false);
        return new Retrofit.Builder()
            .client(okHttpClient)
            .callFactory(nhGatewayConnector.cancellableCallFactory(okHttpClient))
            .addConverterFactory(buildGsonConverter())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler));
    }

    private GsonConverterFactory buildGsonConverter() {
        // Each response interface is registered to its implementation class, because Gson cannot
        // create an instance of an interface on its own.
        GsonBuilder builder = new GsonBuilder();
        addDeserializer(builder, MibsResponse.class, MibsResponseImpl.class);
        addDeserializer(builder, BoosterDeviceResponse.class, BoosterDeviceResponseImpl.class);
        addDeserializer(builder, WwanModeResponse.class, WwanModeResponseImpl.class);
        addDeserializer(builder, MultipathTcpResponse.class, MultipathTcpResponseImpl.class);
        addDeserializer(builder, WwanDeviceNameResponse.class, WwanDeviceNameResponseImpl.class);
        addDeserializer(builder, WwanResultsResponse.class, WwanResultsResponseImpl.class);
        addDeserializer(builder, TopologyResponse.class, TopologyResponseImpl.class);
        addDeserializer(builder, SAHPairingResponse.class, SAHPairingResponseImpl.class);
        addDeserializer(builder, NetworkLogsResponse.class, NetworkLogsResponseImpl.class);
        addDeserializer(builder, ReadLogsResponse.class, ReadLogsResponseImpl.class);
        addDeserializer(builder, NextLogsResponse.class, NextLogsResponseImpl.class);
        addDeserializer(builder, USBDevicesResponse.class, USBDevicesResponseImpl.class);
        addDeserializer(builder, HandsetsResponse.class, HandsetsResponseImpl.class);
        addDeserializer(builder, TrunksResponse.class, TrunksResponseImpl.class);
        addDeserializer(builder, DeviceTypeResponse.class, DeviceTypeResponseImpl.class);
        addDeserializer(builder, DectBaseStateResponse.class, DectBaseStateResponseImpl.class);
        addDeserializer(builder, NHWANStatusResponse.class, NHWANStatusResponseImpl.class);
        addDeserializer(builder, SetWLANBoxBrightnessResponse.class, SetWLANBoxBrightnessResponseImpl.class);
        addDeserializer(builder, UnpairWLANBoxResponse.class, UnpairWLANBoxResponseImpl.class);
        addDeserializer(builder, ApplicationSwitchResponse.class, ApplicationSwitchResponseImpl.class);
        addDeserializer(builder, RemoveUsbResponse.class, RemoveUsbResponseImpl.class);
        addDeserializer(builder, WakeOnLanResponse.class, WakeOnLanResponseImpl.class);
        addDeserializer(builder, WANSpeedResponse.class, WANSpeedResponseImpl.class);
        addDeserializer(builder, SetInternetBoxStatusLedResponse.class, SetInternetBoxStatusLedResponseImpl.class);
        addDeserializer(builder, GetInternetBoxStatusLedResponse.class, GetInternetBoxStatusLedResponseImpl.class);
        addDeserializer(builder, SetInternetBoxLEDBrightnessResponse.class, SetInternetBoxLEDBrightnessResponseImpl.class);
        addDeserializer(builder, GetInternetBoxLEDBrightnessResponse.class, GetInternetBoxLEDBrightnessResponseImpl.class);
        // A new Gson is built each time this method runs, so each Retrofit builder gets its own
        // instance.
        Gson gson = builder.create();
        return GsonConverterFactory.create(gson);
    }

    private <T> void addDeserializer(final GsonBuilder builder, final Class<T> from, final Class<? extends T> to) {
        // Registered for the exact interface type only; a value declared as the implementation
        // class is parsed by Gson without this adapter.
        builder.registerTypeAdapter(
            from,
            (JsonDeserializer<T>) (json, typeOfT, context) -> {
                long start = SystemClock.elapsedRealtime();
                // Delegates to the implementation class; deserializing as the interface type here
                // would call this same adapter again.
                T value = context.deserialize(json, to);
                // Logs the milliseconds spent for each response parsed through these adapters.
                Timber.d("walk topology deserialize %s", SystemClock.elapsedRealtime() - start);
                return value;
            });
    }

    @Provides
    @Singleton
    InternetBoxApi provideApi(Retrofit.Builder builder, DomainProvider domainProvider) {
        // The base URL is the default domain, built with the tunnel disabled; remote routing is
        // left to the interceptor's per-request rewrite.
        Retrofit retrofit = builder
                .baseUrl(domainProvider.getDomain(REMOTE_TUNNEL_PORT_DISABLED))
                .build();
        return retrofit.create(InternetBoxApi.class);
    }

    @Provides
    @Named(NAMED_INTERNETBOX_API_TIMEOUT_30)
    @Singleton
    InternetBoxApi provideApiLongTimeOut(DomainProvider domainProvider, NHGatewayConnector nhGatewayConnector, OkHttpClient.Builder builder) {
        // This changes a copy of the shared singleton builder, so the default client keeps its own
        // timeouts whatever the creation order.
        OkHttpClient.Builder longTimeoutBuilder = builder.build().newBuilder();
        // Connect, read and write timeouts are set to TIMEOUT_30S seconds, replacing whatever
        // values the copied builder had.
        longTimeoutBuilder.connectTimeout(TIMEOUT_30S, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_30S, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_30S, TimeUnit.SECONDS);

        // Builds a separate client from a copy of the same builder, so it shares the token
        // interceptor and its session with the default API.
        Retrofit.Builder retrofit = provideRetrofitBuilder(longTimeoutBuilder.build(), nhGatewayConnector);
        // Calls provideApi directly, outside Dagger, so this instance is separate from the
        // unqualified InternetBoxApi although both use the same base URL.
        return provideApi(retrofit, domainProvider);
    }

    @Provides
    @Singleton
    public NHGatewayConnector provideNHGatewayConnector(final NHClient nhClient, DomainProvider domainProvider) {
        // A singleton, so the interceptor on the OkHttp builder and the call factory given to
        // every Retrofit builder come from this one connector.
        return new NHGatewayConnector(nhClient, domainProvider);
    }

    @Provides
    @Singleton
    NetworkUtils provideNetworkUtils() {
        return new NetworkUtils();
    }

    @Provides
    @Singleton
    NHWLANBoxInfoProvider provideNHWLANBoInfoProvider(InternetBoxApi internetBoxApi) {
        // Uses the unqualified default API, so topology requests run with the default timeouts.
        return new NHWLANBoxInfoProvider(internetBoxApi);
    }
}
