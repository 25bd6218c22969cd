/*
 * Provides a shared helper that sends a JSON web token to the voice assistant server chosen by
 * ConnectedServerChooser and returns the server's authorization response. Every request passes
 * through the inner interceptor, which adds two headers built from constant strings, one of them
 * wrapping encoded credentials. The base URL comes from the server selection rather than from a
 * resource.
 */
package com.dorvovex.internetbox.httpclient;

import android.text.TextUtils;

import com.dorvovex.internetbox.http.responses.VoiceAssistantAuthorizationResponse;
import com.dorvovex.internetbox.httpclient.interfaces.VoiceAssistantInterface;
import com.dorvovex.internetbox.utils.ConnectedServerChooser;
import com.weldenor.homeapi.BaseAPIHelper;

import io.michaelrocks.paranoid.Deobfuscator$InternetBoxAndroidApplication$DevDebug;
import io.reactivex.Single;

import okhttp3.Interceptor;
import okhttp3.Request;

public class VoiceAssistantAuthRetrofitHelper extends BaseAPIHelper {

    private static final String LOGIN = Deobfuscator$InternetBoxAndroidApplication$DevDebug.getString(2714262394494584055L),
                                PASSWORD = Deobfuscator$InternetBoxAndroidApplication$DevDebug.getString(2714262235580794103L);

    private static VoiceAssistantAuthRetrofitHelper instance = new VoiceAssistantAuthRetrofitHelper();

    public class RequestInterceptor extends BaseAPIHelper.RequestInterceptor {

        @Override
        protected Request.Builder prepareRequest(Interceptor.Chain chain) {
            return super.prepareRequest(chain)
                    .addHeader(Deobfuscator$InternetBoxAndroidApplication$DevDebug.getString(2714263197653468407L), Deobfuscator$InternetBoxAndroidApplication$DevDebug.getString(2714263141818893559L))
                    .addHeader(Deobfuscator$InternetBoxAndroidApplication$DevDebug.getString(2714262931365496055L), String.format(Deobfuscator$InternetBoxAndroidApplication$DevDebug.getString(2714262871235953911L), getEncodedCredentials(Deobfuscator$InternetBoxAndroidApplication$DevDebug.getString(2714262832581248247L), Deobfuscator$InternetBoxAndroidApplication$DevDebug.getString(2714262673667458295L))));
        }

    }

    @Override
    public String getBaseUrl() {
        return ConnectedServerChooser.getSelectedVAServer();
    }

    private VoiceAssistantInterface service;

    public VoiceAssistantAuthRetrofitHelper() {
        super();
        // setup receives the interceptor before getService builds the service, the same order used
        // by the other helpers in this package.
        setup(new RequestInterceptor());
        service = getService(VoiceAssistantInterface.class);
    }

    public static VoiceAssistantAuthRetrofitHelper getInstance() {
        return instance;
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    public Single<VoiceAssistantAuthorizationResponse> authorize(String jwt_token) {
        // An empty or null token yields Single.never(), which neither succeeds nor fails, so a
        // subscriber simply waits and any timeout must come from the caller.
        return (!TextUtils.isEmpty(jwt_token))?service.authorize(jwt_token):Single.never();
    }
}
