/*
 * Stand-in for the push service's sign-in behind com.google.firebase.iid.FirebaseInstanceId (Firebase Cloud
 * Messaging hands each app instance a token through Play services, which the JVM does not have, and the
 * push project's settings name no real project: getToken answers null there). It is not that service: a
 * Robolectric shadow of getToken that hands this app instance a token of its own, made once (random) and
 * kept for the life of the process, so the app sends its VoIP, camera and geofencing registrations. No
 * push is ever sent to it. Used through robolectric.properties' "shadows".
 */
package stubs.firebase;

import com.google.firebase.iid.FirebaseInstanceId;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.SecureRandom;

@Implements(value = FirebaseInstanceId.class, isInAndroidSdk = false)
public class ShadowFirebaseInstanceId {
    private static String token;

    @Implementation
    protected String getToken() {
        return token();
    }

    private static synchronized String token() {
        if (token == null) {
            byte[] bytes = new byte[24];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b));
            }
            token = hex.toString();
        }
        return token;
    }
}
