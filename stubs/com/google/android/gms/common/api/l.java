// Tient lieu de GoogleApiClient.OnConnectionFailedListener (services Google Play).
package com.google.android.gms.common.api;

public interface l {

    void a(com.google.android.gms.common.a_2 result);
}
