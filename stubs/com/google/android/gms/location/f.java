// Tient lieu de LocationServices (services Google Play) : la dernière position vient du LocationManager d'Android.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.i;

public final class f {

    /** L'API de localisation, à ajouter au client. */
    public static final Api a = new Api();

    /** La localisation « fusionnée ». */
    public static final FusedLocation b = new FusedLocation();

    public static final class Api {
    }

    public static final class FusedLocation {

        /** La plus récente des dernières positions connues de l'appareil, ou null. */
        public Location a(i client) {
            LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        }
    }
}
