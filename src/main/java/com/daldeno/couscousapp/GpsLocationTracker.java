/*
 * Reads a single last-known location when constructed and keeps it in plain fields; nothing
 * updates it afterwards. Callers check canGetLocation and, when it is false, may call
 * showSettingsAlert, which needs mContext to be able to show a dialog and start an activity.
 */
package com.daldeno.couscousapp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * The phone's last known location, read once from the GPS or, failing that, the network provider.
 */
public class GpsLocationTracker {

	private final Context mContext;
	private boolean canGetLocation;
	private double latitude;
	private double longitude;

	// The manifest asks for ACCESS_FINE_LOCATION.
	@SuppressLint("MissingPermission")
	public GpsLocationTracker(Context context) {
		mContext = context;
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// GPS is tried before the network; an enabled provider with no stored location lets the
		// loop go on to the next one.
		for (String provider : new String[] { LocationManager.GPS_PROVIDER,
				LocationManager.NETWORK_PROVIDER }) {
			if (locationManager.isProviderEnabled(provider)) {
				// Set for any enabled provider, even when none yields a location, in which case
				// latitude and longitude stay 0.0.
				canGetLocation = true;
				Location location = locationManager.getLastKnownLocation(provider);
				if (location != null) {
					latitude = location.getLatitude();
					longitude = location.getLongitude();
					break;
				}
			}
		}
	}

	/**
	 * False when neither the GPS nor the network provider is enabled.
	 */
	public boolean canGetLocation() {
		return canGetLocation;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/**
	 * Offers the location settings, for when no provider is enabled.
	 */
	public void showSettingsAlert() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
		alertDialog.setTitle("Localisation désactivée");
		alertDialog.setMessage("Activez le GPS ou le réseau pour l'itinéraire depuis votre position.");
		alertDialog.setPositiveButton("Paramètres", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
			}
		});
		alertDialog.setNegativeButton("Annuler", null);
		alertDialog.show();
	}

}
