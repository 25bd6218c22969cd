/*
 * Stand-in for the phone's location services, which the JVM does not have (Google Play services' location API
 * and Android's geocoding service): it is not those services, only what the app reaches of them
 * (GoogleApiController, LocationController, GeofenceController, GeocodeRequester), as Robolectric shadows:
 *   the API client   GoogleApiClient.Builder builds a client that is connected as soon as it is asked to connect
 *   the position     the fused provider answers a location request with the phone's position: Robolectric's
 *                    location manager's last fix (a test simulates one), else DEVICE_LOCATION ("lat,lon", which the
 *                    start tool is given); with neither, no answer comes, as with no fix
 *   geofences        the geofencing client takes the geofences asked for and their removal (it sends no transitions)
 *   the geocoder     an address book, addresses.txt beside this file ("street|number|postcode|city|country|lat|lon"):
 *                    a name finds the address whose street, number, postcode and city it holds, a position the
 *                    nearest address within 1 km
 * No map is drawn and nothing is fetched. Used through robolectric.properties' "shadows".
 */
package stubs.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DeviceLocation {

    /** The phone's position: the location manager's last fix, else DEVICE_LOCATION, else none. */
    static Location position() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null) {
                return fix;
            }
        }
        String given = System.getenv("DEVICE_LOCATION");
        if (given == null || !given.contains(",")) {
            return null;
        }
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(given.split(",")[0].trim()));
        fix.setLongitude(Double.parseDouble(given.split(",")[1].trim()));
        fix.setTime(System.currentTimeMillis());
        return fix;
    }

    @Implements(value = GoogleApiClient.Builder.class, isInAndroidSdk = false)
    public static class ShadowGoogleApiClientBuilder {
        @RealObject private GoogleApiClient.Builder real;
        private final List<GoogleApiClient.ConnectionCallbacks> callbacks = new ArrayList<>();

        @Implementation
        protected GoogleApiClient.Builder addConnectionCallbacks(GoogleApiClient.ConnectionCallbacks callback) {
            callbacks.add(callback);
            return real;
        }

        @Implementation
        protected GoogleApiClient.Builder addOnConnectionFailedListener(GoogleApiClient.OnConnectionFailedListener listener) {
            return real; // it never fails
        }

        @Implementation
        protected GoogleApiClient build() {
            return new Client(callbacks);
        }
    }

    /** A client of the location API that connects at once, telling its callbacks on the main thread. */
    static class Client extends GoogleApiClient {
        private final List<ConnectionCallbacks> callbacks;
        private boolean connected;

        Client(List<ConnectionCallbacks> callbacks) {
            this.callbacks = callbacks;
        }

        @Override public void connect() {
            if (!connected) {
                connected = true;
                new Handler(Looper.getMainLooper()).post(() -> {
                    for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                        callback.onConnected(Bundle.EMPTY);
                    }
                });
            }
        }
        @Override public void disconnect() { connected = false; }
        @Override public void reconnect() { disconnect(); connect(); }
        @Override public boolean isConnected() { return connected; }
        /**
         * Always false in this stub, even between connect() and the posted onConnected, unlike the
         * real client, which reports true while a connection is under way.
         */
        @Override public boolean isConnecting() { return false; }
        @Override public ConnectionResult blockingConnect() { connect(); return new ConnectionResult(ConnectionResult.SUCCESS); }
        @Override public ConnectionResult blockingConnect(long time, TimeUnit unit) { return blockingConnect(); }
        @Override public boolean hasConnectedApi(Api<?> api) { return connected; }
        @Override public ConnectionResult getConnectionResult(Api<?> api) { return new ConnectionResult(ConnectionResult.SUCCESS); }
        /**
         * Throws in this stub, unlike the real client, which returns a pending result.
         */
        @Override public PendingResult<Status> clearDefaultAccountAndReconnect() { throw new UnsupportedOperationException(); }
        @Override public void stopAutoManage(androidx.fragment.app.FragmentActivity activity) { }
        @Override public void registerConnectionCallbacks(ConnectionCallbacks callback) { callbacks.add(callback); }
        @Override public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callback) { return callbacks.contains(callback); }
        @Override public void unregisterConnectionCallbacks(ConnectionCallbacks callback) { callbacks.remove(callback); }
        /**
         * The listener is dropped in this stub, unlike the real client, which keeps it to report
         * failed connections.
         */
        @Override public void registerConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) { return false; }
        @Override public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) { }
        @Override public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) { }
    }

    @Implements(value = FusedLocationProviderClient.class, isInAndroidSdk = false)
    public static class ShadowFusedLocationProviderClient {
        @Implementation
        protected Task<Location> getLastLocation() {
            return Tasks.forResult(position());
        }

        @Implementation
        protected Task<Void> requestLocationUpdates(com.google.android.gms.location.LocationRequest request, LocationCallback callback, Looper looper) {
            Location fix = position();
            if (fix != null) {
                // One result is posted, once, when the request is made; the real provider keeps
                // delivering results at the request's interval until removeLocationUpdates, which
                // does nothing in this stub.
                new Handler(looper).post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix))));
            }
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            return Tasks.forResult(null);
        }
    }

    @Implements(value = GeofencingClient.class, isInAndroidSdk = false)
    public static class ShadowGeofencingClient {
        @Implementation
        protected Task<Void> addGeofences(com.google.android.gms.location.GeofencingRequest request, android.app.PendingIntent intent) {
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeGeofences(android.app.PendingIntent intent) {
            return Tasks.forResult(null);
        }
    }

    @Implements(android.location.Geocoder.class)
    public static class ShadowGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max, double lowerLeftLatitude, double lowerLeftLongitude,
                                                    double upperRightLatitude, double upperRightLongitude) throws IOException {
            // The four bounding-box arguments are ignored in this stub; Android's geocoder limits
            // its results to that box.
            String wanted = name.toLowerCase(Locale.ROOT).replaceAll("\\s+", " ");
            List<Address> found = new ArrayList<>();
            for (Address address : book()) {
                if (found.size() < max && wanted.contains((address.getThoroughfare() + " " + address.getSubThoroughfare()).toLowerCase(Locale.ROOT))
                        && wanted.contains((address.getPostalCode() + " " + address.getLocality()).toLowerCase(Locale.ROOT))) {
                    found.add(address);
                }
            }
            return found;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) throws IOException {
            Address nearest = null;
            float[] metres = new float[1];
            float least = 1000;
            for (Address address : book()) {
                Location.distanceBetween(latitude, longitude, address.getLatitude(), address.getLongitude(), metres);
                if (metres[0] <= least) {
                    least = metres[0];
                    nearest = address;
                }
            }
            // At most one address comes back whatever max is, unlike Android's geocoder, which may
            // return up to max addresses.
            return nearest == null || max < 1 ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(nearest));
        }

        private static List<Address> book() throws IOException {
            List<Address> book = new ArrayList<>();
            for (String line : Files.readAllLines(Paths.get("stubs/robolectric/stubs/location/addresses.txt"))) {
                String[] part = line.split("\\|");
                if (part.length == 7) {
                    Address address = new Address(Locale.getDefault());
                    address.setThoroughfare(part[0]);
                    address.setSubThoroughfare(part[1]);
                    address.setPostalCode(part[2]);
                    address.setLocality(part[3]);
                    address.setCountryCode(part[4]);
                    address.setLatitude(Double.parseDouble(part[5]));
                    address.setLongitude(Double.parseDouble(part[6]));
                    book.add(address);
                }
            }
            return book;
        }
    }
}
