// Stand-in for Spotify's old Android authentication library (com.spotify.sdk.android.authentication),
// which no registry serves: no Spotify sign-in stands behind it. The login screen answers at once
// with no result, and every response is empty (no code).
package com.spotify.sdk.android.authentication;

import android.app.Activity;
import android.content.Intent;

public class AuthenticationClient {

    public static void openLoginActivity(Activity contextActivity, int requestCode, AuthenticationRequest request) {
        contextActivity.setResult(Activity.RESULT_CANCELED);
        contextActivity.finish();
    }

    public static AuthenticationResponse getResponse(int resultCode, Intent intent) {
        return new AuthenticationResponse(AuthenticationResponse.Type.EMPTY, null);
    }
}
