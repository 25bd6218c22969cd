/*
 * Wires the HTTP stack for the internet box in Dagger: one OkHttp builder carrying the gateway
 * interceptor, a client, a Retrofit builder whose calls go through the connector's cancellable
 * factory, and two InternetBoxApi instances. Both APIs use the local default domain as base URL,
 * and remote access works by the interceptor rewriting each request URL when it is sent. The named
 * API reuses the shared builder's settings but with 30-second timeouts. Gson maps each response
 * interface to its implementation class for the converter.
 */
package nl.symevan.homengti.internal.network.core;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.Provides;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.network.ApplicationSwitchResponse;
import nl.symevan.homengti.internal.network.ApplicationSwitchResponseImpl;
import nl.symevan.homengti.internal.network.BoosterDeviceResponse;
import nl.symevan.homengti.internal.network.BoosterDeviceResponseImpl;
import nl.symevan.homengti.internal.network.DectBaseStateResponse;
import nl.symevan.homengti.internal.network.DectBaseStateResponseImpl;
import nl.symevan.homengti.internal.network.DeviceTypeResponse;
import nl.symevan.homengti.internal.network.DeviceTypeResponseImpl;
import nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponseImpl;
import nl.symevan.homengti.internal.network.HandsetsResponse;
import nl.symevan.homengti.internal.network.HandsetsResponseImpl;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.MibsResponse;
import nl.symevan.homengti.internal.network.MibsResponseImpl;
import nl.symevan.homengti.internal.network.MultipathTcpResponse;
import nl.symevan.homengti.internal.network.MultipathTcpResponseImpl;
import nl.symevan.homengti.internal.network.NHWANStatusResponse;
import nl.symevan.homengti.internal.network.NHWANStatusResponseImpl;
import nl.symevan.homengti.internal.network.NetworkLogsResponse;
import nl.symevan.homengti.internal.network.NetworkLogsResponseImpl;
import nl.symevan.homengti.internal.network.NetworkUtils;
import nl.symevan.homengti.internal.network.NextLogsResponse;
import nl.symevan.homengti.internal.network.NextLogsResponseImpl;
import nl.symevan.homengti.internal.network.ReadLogsResponse;
import nl.symevan.homengti.internal.network.ReadLogsResponseImpl;
import nl.symevan.homengti.internal.network.RemoveUsbResponse;
import nl.symevan.homengti.internal.network.RemoveUsbResponseImpl;
import nl.symevan.homengti.internal.network.SetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.SetInternetBoxLEDStatusResponseImpl;
import nl.symevan.homengti.internal.network.SetWLANBoxBrightnessResponse;
import nl.symevan.homengti.internal.network.SetWLANBoxBrightnessResponseImpl;
import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.network.TopologyResponseImpl;
import nl.symevan.homengti.internal.network.TrunksResponse;
import nl.symevan.homengti.internal.network.TrunksResponseImpl;
import nl.symevan.homengti.internal.network.USBDevicesResponse;
import nl.symevan.homengti.internal.network.USBDevicesResponseImpl;
import nl.symevan.homengti.internal.network.UnpairWLANBoxResponse;
import nl.symevan.homengti.internal.network.UnpairWLANBoxResponseImpl;
import nl.symevan.homengti.internal.network.WANSpeedResponse;
import nl.symevan.homengti.internal.network.WANSpeedResponseImpl;
import nl.symevan.homengti.internal.network.WakeOnLanResponse;
import nl.symevan.homengti.internal.network.WakeOnLanResponseImpl;
import nl.symevan.homengti.internal.network.WwanModeResponse;
import nl.symevan.homengti.internal.network.WwanModeResponseImpl;
import nl.symevan.homengti.internal.network.WwanResultsResponse;
import nl.symevan.homengti.internal.network.WwanResultsResponseImpl;
import nl.symevan.homengti.internal.network.pairing.SAHPairingResponse;
import nl.symevan.homengti.internal.network.pairing.SAHPairingResponseImpl;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@dagger.Module
public class NetworkModule {
    private static final int TIMEOUT_30S = 30;

    /**
     * Sentinel meaning no tunnel; also passed to getDomain to ask for the local base URL.
     */
    public static final int REMOTE_TUNNEL_PORT_DISABLED = -1;
    /**
     * Qualifier that selects the API with 30-second timeouts.
     */
    public static final String NAMED_INTERNETBOX_API_TIMEOUT_30 = "INTERNETBOX_API_TIMEOUT_30";

    @Provides
    @Singleton
    public DomainProvider provideDomainProvider(NHClient nhClient) {
        return new NetworkDomainProvider(nhClient);
    }

    @Provides
    @Singleton
    public OkHttpClient.Builder provideOkHttpBuilder(NHGatewayConnector nhGatewayConnector) {
        // The builder is a singleton that provideApiLongTimeOut also builds from, so the
        // interceptor and defaults set here end up in both clients.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(nhGatewayConnector.getInterceptor());

        // Apply the default HTTP settings
        NetworkUtils.initializeHttpDefault(builder);

        return builder;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    /**
     * Calls are made through cancellable calls and subscribed on a single shared background thread.
     */
    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder(OkHttpClient okHttpClient, NHGatewayConnector nhGatewayConnector) {
        // A new single-thread executor is created on each call; Dagger calls this once, but
        // provideApiLongTimeOut calls it directly, so the two APIs each get their own background
        // thread.
        ExecutorScheduler globalSingleTreadedLooper = new ExecutorScheduler(Executors.newSingleThreadExecutor());

        // callFactory replaces the factory that client() sets, so requests go through
        // CancellableCall wrappers around the same client; RxJava calls subscribe on the executor
        // above.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .callFactory(nhGatewayConnector.cancellableCallFactory(okHttpClient))
                .addConverterFactory(buildGsonConverter())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(globalSingleTreadedLooper));
    }

    @NonNull
    private GsonConverterFactory buildGsonConverter() {
        GsonBuilder builder = new GsonBuilder();
        addDeserializer(builder, MibsResponse.class, MibsResponseImpl.class);
        addDeserializer(builder, BoosterDeviceResponse.class, BoosterDeviceResponseImpl.class);
        addDeserializer(builder, WwanModeResponse.class, WwanModeResponseImpl.class);
        addDeserializer(builder, MultipathTcpResponse.class, MultipathTcpResponseImpl.class);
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
        addDeserializer(builder, SetInternetBoxLEDStatusResponse.class, SetInternetBoxLEDStatusResponseImpl.class);
        addDeserializer(builder, GetInternetBoxLEDStatusResponse.class, GetInternetBoxLEDStatusResponseImpl.class);

        Gson gson = builder.create();
        return GsonConverterFactory.create(gson);
    }

    private <T> void addDeserializer(
            GsonBuilder builder,
            Class<T> from,
            Class<? extends T> to
    ) {
        // Registered for the exact interface type; the lambda has the context deserialize into the
        // concrete class and logs the elapsed milliseconds, and the cast to
        // JsonDeserializer<Object> lets it return a plain Object.
        builder.registerTypeAdapter(from, (JsonDeserializer<Object>) (json, typeOfT, context) -> {
            long start = SystemClock.elapsedRealtime();
            Object deserialized = context.deserialize(json, to);
            Timber.d("walk topology deserialize %s", SystemClock.elapsedRealtime() - start);
            return deserialized;
        });
    }

    @Provides
    @Singleton
    InternetBoxApi provideApi(Retrofit.Builder builder, DomainProvider domainProvider) {
        // The port passed is the disabled sentinel, so the base URL is always the local default;
        // its trailing slash is required by Retrofit for a base URL.
        return builder.baseUrl(domainProvider.getDomain(REMOTE_TUNNEL_PORT_DISABLED)).build().create(InternetBoxApi.class);
    }

    @Provides
    @Named(NAMED_INTERNETBOX_API_TIMEOUT_30)
    @Singleton
    InternetBoxApi provideApiLongTimeOut(
            DomainProvider domainProvider,
            NHGatewayConnector nhGatewayConnector,
            OkHttpClient.Builder builder) {

        // A throwaway client yields a fresh builder, so the timeouts below leave the singleton
        // builder, and the default client built from it, unchanged.
        OkHttpClient.Builder longTimeoutBuilder = builder.build().newBuilder();
        longTimeoutBuilder
                .connectTimeout(TIMEOUT_30S, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_30S, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_30S, TimeUnit.SECONDS);

        OkHttpClient okHttpClient = longTimeoutBuilder.build();

        // Calls the module's own methods directly, so this API gets its own Retrofit builder
        // rather than the Dagger singleton.
        Retrofit.Builder retrofitBuilder = provideRetrofitBuilder(okHttpClient, nhGatewayConnector);
        return provideApi(retrofitBuilder, domainProvider);
    }

    @Provides
    @Singleton
    public NHGatewayConnector provideNHGatewayConnector(NHClient client, DomainProvider domainProvider) {
        // One connector per graph: its interceptor goes into the OkHttp builder and its call
        // factory into Retrofit, so both share its tunnel port and retry map.
        return new NHGatewayConnector(client, domainProvider);
    }

    @Provides
    @Singleton
    NetworkUtils provideNetworkUtils() {
        return new NetworkUtils();
    }

    @Provides
    @Singleton
    NHWLANBoxInfoProvider provideNHWLANBoInfoProvider(InternetBoxApi internetBoxApi) {
        // Uses the default-timeout API.
        return new NHWLANBoxInfoProvider(internetBoxApi);
    }

    /**
     * Both methods take the current tunnel port; in NetworkDomainProvider a positive port selects
     * the tunnel.
     */
    public interface DomainProvider {
        String getDomain(int remoteTunnelPort);

        HttpUrl processUrlForRemote(HttpUrl url, int remoteTunnelPort);
    }

}
