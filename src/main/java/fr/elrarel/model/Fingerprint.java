/*
 * Reads the device manufacturer, model and build fingerprint once, when constructed, and joins
 * them with a fixed resolution value into a URL path.
 */
package fr.elrarel.model;

import android.os.Build;

public class Fingerprint {

	private String mManufacturer;
	private String mModel;
	private String mResolution;
	private String mFingerprint;
	
	public Fingerprint() {
		mManufacturer = Build.MANUFACTURER;
		mModel = Build.MODEL;
		mFingerprint = Build.FINGERPRINT;
		// Slashes become tildes so the fingerprint stays a single path segment.
		mFingerprint = mFingerprint.replaceAll("/", "~");
		mResolution = "2";
	}
	
	public String getPropertiesAsUrl() {
		// For example, a device might give "/2/maker/model/a~b~c".
		return "/"+ mResolution + "/"+ mManufacturer +"/"+ mModel + "/" + mFingerprint;
	}
}
