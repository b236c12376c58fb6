// Tient lieu de Crashlytics : le service de rapports de plantage n'est pas reconstruit.
package com.crashlytics.android;

public class Crashlytics {
}
