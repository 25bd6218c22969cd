// Stand-in for Spotify's old Android authentication library (com.spotify.sdk.android.authentication),
// which no registry serves: no Spotify sign-in stands behind it. The login screen is a sign-in service
// and is not rebuilt: the user counts as signed in and consenting at once, and the calling activity gets
// the login's result on its main thread, as the library's login screen returns it: OK with a fresh
// authorization code, which Spotify's token endpoint (its stand-in, stubs/appserver/SpotifyStub) takes
// once.
package com.spotify.sdk.android.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class AuthenticationClient {

    private static final String EXTRA_CODE = "code";

    public static void openLoginActivity(Activity contextActivity, int requestCode, AuthenticationRequest request) {
        Intent result = new Intent().putExtra(EXTRA_CODE, UUID.randomUUID().toString());
        new Handler(Looper.getMainLooper()).post(() -> contextActivity.onActivityResult(requestCode, Activity.RESULT_OK, result, null));
    }

    public static AuthenticationResponse getResponse(int resultCode, Intent intent) {
        String code = intent == null ? null : intent.getStringExtra(EXTRA_CODE);
        if (resultCode != Activity.RESULT_OK || code == null) {
            return new AuthenticationResponse(AuthenticationResponse.Type.EMPTY, null);
        }
        return new AuthenticationResponse(AuthenticationResponse.Type.CODE, code);
    }
}
