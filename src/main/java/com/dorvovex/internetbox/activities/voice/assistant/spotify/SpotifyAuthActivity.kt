/*
 * Runs the Spotify login for a voice assistant device. onCreate builds an authorization-code
 * request through SpotifyRetrofitHelper and opens the SDK login screen. onActivityResult takes the
 * returned code and finds the API identifier from the launching intent's DEVICE_ID extra. It swaps
 * the code for tokens and stores them through the voice assistant controller, then finishes with
 * RESULT_OK or RESULT_CANCELED.
 */
package com.dorvovex.internetbox.activities.voice.assistant.spotify

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.spotify.sdk.android.authentication.AuthenticationClient
import com.spotify.sdk.android.authentication.AuthenticationResponse
import com.dorvovex.internetbox.activities.BaseActivity
import com.dorvovex.internetbox.httpclient.SpotifyRetrofitHelper
import com.dorvovex.internetbox.utils.IBAppHolder
import com.weldenor.commonutilityandroid.log.Log

internal class SpotifyAuthActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Type.CODE asks the SDK for an authorization code instead of a token, and getSpotifyToken
        // later swaps that code for tokens.
        val request = SpotifyRetrofitHelper.getInstance().getAuthenticationRequest(AuthenticationResponse.Type.CODE)
        // onActivityResult matches on this request code; a result with any other code falls
        // through the when and does not finish the activity.
        AuthenticationClient.openLoginActivity(this, AUTH_CODE_REQUEST_CODE, request)
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe below is not stored.
     */
    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // getResponse runs before requestCode is checked, so it is called for every result
        // delivered here.
        val response = AuthenticationClient.getResponse(resultCode, data)

        when (requestCode) {
            AUTH_CODE_REQUEST_CODE -> {
                val code = response.code
                Log.d(this, "access code received")

                val voiceAssistantController = IBAppHolder.getVoiceAssistantController()
                // A missing DEVICE_ID extra, or one that is not a String, becomes null through the
                // safe cast before it is passed on.
                val voiceAssistantApi = voiceAssistantController.getVoiceAssistantApiIdentifier(intent.extras?.get("DEVICE_ID") as? String)
                // Without an identifier the activity finishes as cancelled, so the caller still
                // gets a result.
                if (voiceAssistantApi == null) {
                    Log.d(this, "missing device identifier")
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                    return
                }

                // Tokens from getSpotifyToken go through flatMapCompletable into
                // updateSpotifyTokens, so RESULT_OK is set only after both steps finish.
                voiceAssistantController.getSpotifyToken(code).flatMapCompletable {
                            voiceAssistantController.updateSpotifyTokens(it, voiceAssistantApi)
                        }.subscribe({
                            Log.d(this@SpotifyAuthActivity, "getSpotifyToken completed")
                            setResult(Activity.RESULT_OK)
                            finish()
                        }, {
                            // An error from either step ends the activity as cancelled, the same
                            // as a missing identifier.
                            Log.e(this@SpotifyAuthActivity, it)
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        })
            }
        }
    }

    companion object {
        /**
         * Used by both openLoginActivity and onActivityResult, so only its match between the two
         * matters.
         */
        const val AUTH_CODE_REQUEST_CODE = 0x11
    }

}
