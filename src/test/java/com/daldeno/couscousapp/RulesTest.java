/*
 * Checks the rules under the screens one at a time, starting each screen from a hand-built intent
 * instead of from the welcome screen. cartIntent gives Panier and PlaceOrder a three-item cart,
 * and swipe drives the touch listener a screen sets on its root view. The location test sets the
 * providers of Robolectric's LocationManager before the tracker or the order screen reads them.
 */
package com.daldeno.couscousapp;

import static com.daldeno.couscousapp.JobsTest.POISSON;
import static com.daldeno.couscousapp.JobsTest.assertOpens;
import static com.daldeno.couscousapp.JobsTest.click;
import static com.daldeno.couscousapp.JobsTest.clickDialog;
import static com.daldeno.couscousapp.JobsTest.open;
import static com.daldeno.couscousapp.JobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.jalnotor.couscousapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The rules that the jobs rest on: the cart's counts, the totals parsed from its keys, the swipe
 * directions and where the order screen's location comes from.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * Same key format as FoodItemDetails builds, with 4.50 as the price read back.
	 */
	static final String PATISSERIES = "Patisseries Marocaines Prix: 4.50 €";

	@Test
	public void cartCountsEachNameAndDropsItAtZero() {
		Example cart = new Example();
		cart.addToCart(POISSON);
		cart.addToCart(POISSON);
		cart.addToCart(PATISSERIES);
		assertEquals(3, cart.getTotalitems());
		cart.deleteFromCart(POISSON);
		// Each removal takes one away; the second drops the name altogether.
		assertEquals(Integer.valueOf(1), cart.getCartMap().get(POISSON));
		cart.deleteFromCart(POISSON);
		assertFalse(cart.getCartMap().containsKey(POISSON));
		// An unknown name is ignored and the total stays 1.
		cart.deleteFromCart("Inconnu");
		assertEquals(1, cart.getTotalitems());
	}

	static Intent cartIntent(Class<?> screen) {
		Example cart = new Example();
		// 2 × 11 + 4.50 = 26.5, the total both screens show.
		cart.addToCart(POISSON);
		cart.addToCart(POISSON);
		cart.addToCart(PATISSERIES);
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("cartData", cart)
				.putExtra("itemTitle", "Tajine de Poisson").putExtra("itemId", 12);
	}

	/** A fling of dx, dy pixels in 100 ms on the listener that the screen set on its root. */
	static void swipe(Activity activity, float dx, float dy) {
		View root = activity.findViewById(R.id.layout);
		long t = SystemClock.uptimeMillis();
		View.OnTouchListener listener = shadowOf(root).getOnTouchListener();
		listener.onTouch(root, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 300, 0));
		// The move halfway gives the detector a velocity: 250 pixels in 100 ms is about 2500
		// pixels per second, far above the 100 threshold.
		listener.onTouch(root, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300 + dy / 2, 0));
		listener.onTouch(root, MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
	}

	@Test
	public void totalsSumEachLineAndSwipesMoveBetweenCartAndOrder() throws Exception {
		Activity panier = open(cartIntent(Panier.class));
		assertEquals("Total: 26.5 €", text(panier, R.id.totalItemsCost));

		// An upward swipe and a 50-pixel one, under the 100-pixel threshold, start nothing on the
		// cart screen.
		swipe(panier, 0, -250);
		swipe(panier, 50, 0);
		assertNull(shadowOf(panier).getNextStartedActivity());
		// Right goes to the dish details, left to the order screen, and right on the order screen
		// back to the cart, each carrying the cart.
		swipe(panier, 250, 0);
		assertOpens(FoodItemDetails.class, shadowOf(panier).getNextStartedActivity());
		swipe(panier, -250, 0);
		Activity order = open(shadowOf(panier).getNextStartedActivity());
		assertEquals("Total: 26.5 €", text(order, R.id.getDescription));

		swipe(order, 250, 0);
		Activity back = open(shadowOf(order).getNextStartedActivity());
		assertEquals("Total: 26.5 €", text(back, R.id.totalItemsCost));
	}

	@Test
	public void locationFallsBackToNetworkOrOffersTheSettings() throws Exception {
		ShadowLocationManager locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE));
		// GPS off and network on, so the tracker falls through to the network location.
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		Location here = new Location(LocationManager.NETWORK_PROVIDER);
		here.setLatitude(48.8);
		here.setLongitude(2.1);
		locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
		GpsLocationTracker tracker = new GpsLocationTracker(RuntimeEnvironment.getApplication());
		assertTrue(tracker.canGetLocation());
		assertEquals(48.8, tracker.getLatitude(), 0);

		// With no provider enabled, the order screen's map link starts from 0.0,0.0, the tracker's
		// untouched fields, and a dialog offers the location settings.
		locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		Activity order = open(cartIntent(PlaceOrder.class));
		assertTrue(click(order, R.id.locMap).getDataString().contains("saddr=0.0,0.0&"));
		// Its positive button opens the system's location settings.
		clickDialog(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
				shadowOf(order).getNextStartedActivity().getAction());
	}

}
