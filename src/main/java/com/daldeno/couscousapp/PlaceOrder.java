/*
 * Shows the checkout screen for a cart received from the calling activity. It sums the cart's
 * prices into a total, lets the user pick a pickup day and time, and turns the cart into an order
 * message. The total is computed once in onCreate and kept in oldTotal, which later feeds the
 * label, the outgoing message and the swipe-back intent. The date and time listeners share
 * dateDetails and write to the same label, and the order dialog reads that label when confirmed.
 * Other buttons dial a phone number, open a maps route from the tracked location, or return to the
 * home and cart screens.
 */
package com.daldeno.couscousapp;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.DatePicker.OnDateChangedListener;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.TimePicker.OnTimeChangedListener;

import com.jalnotor.couscousapp.R;

import java.lang.reflect.Field;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

@SuppressLint({ "NewApi", "SimpleDateFormat" })
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PlaceOrder extends Activity {
	// Thirty labels alternating "00" and "30", one for each position of the minute spinner once
	// its range is set to 0..29, so every position reads as a full or half hour; e.g. position 3
	// displays "30".
	private static final String[] DISPLAYED_MINS = new String[] { "00", "30",
			"00", "30", "00", "30", "00", "30", "00", "30", "00", "30", "00",
			"30", "00", "30", "00", "30", "00", "30", "00", "30", "00", "30",
			"00", "30", "00", "30", "00", "30" };
	TimePicker tp;
	AlertDialog.Builder alert;
	String orderSummary;
	// Cart passed in through the "cartData" extra; its map keys are item labels carrying a price
	// and its values are quantities.
	Example cart;
	double total1;
	String mobileNumberToEmail;
	TextView delDateTime;
	String itemTitle;
	String itemDescription;
	double priceItem;
	int count;
	// Start point of the maps route; these stay 0 when the tracker cannot get a location, because
	// they are only assigned in that branch.
	double latitude;
	double longitude;
	double total;
	String dateDetails;
	int itemId;
	// Running sum of line totals built in onCreate; it starts at 0 as a field default and, after
	// the loop, holds the cart total that is shown and sent on.
	double oldTotal;
	double costOfItem;
	DatePicker dp;
	String oldcount;

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_place_order);

		// Location is read only once, at creation, and reused later by the map button.
		GpsLocationTracker mGpsLocationTracker = new GpsLocationTracker(this);
		if (mGpsLocationTracker.canGetLocation()) {
			latitude = mGpsLocationTracker.getLatitude();
			longitude = mGpsLocationTracker.getLongitude();
		} else {

			// can't get location
			// GPS or Network is not enabled
			// Ask user to enable GPS/network in settings
			mGpsLocationTracker.showSettingsAlert();

		}

		Intent commande = getIntent();
		itemTitle = commande.getExtras().getString("itemTitle");
		itemId = commande.getIntExtra("itemId", 0);
		// The cart is required here: the loop below and the order dialog both call getCartMap on
		// it.
		cart = (Example) commande.getSerializableExtra("cartData");
		priceItem = commande.getDoubleExtra("itemPrice", 0);
		itemDescription = commande.getExtras().getString("itemDescription");

		dp = (DatePicker) findViewById(R.id.datePicker1);
		tp = (TimePicker) findViewById(R.id.timePicker1);
		// May be null when reflection cannot reach the picker's internal minute spinner; the
		// spinner then keeps normal minutes and the time listener falls back to the raw minute.
		final NumberPicker startMinSpiner = this.getMinuteSpinner(tp);
		if (startMinSpiner != null) {
			startMinSpiner.setMinValue(0);
			startMinSpiner.setMaxValue(DISPLAYED_MINS.length - 1);
			startMinSpiner.setDisplayedValues(DISPLAYED_MINS);
		}

		tp.setIs24HourView(true);

		boolean firstFlag = true;

		for (Map.Entry<String, Integer> en : cart.getCartMap().entrySet()) {
			// Loop through the cart map to get the original price of
			// the item, multiply it by its quantity (en.getValue) and
			// add all items up into the complete purchase total

			if (en.getKey() != null) {
				String tmpstr = en.getKey();

				try {
					// The price is the text between the first ':' and the first '€', trimmed; e.g.
					// a key "Couscous Royal : 14.90 €" with quantity 2 gives costOfItem 14.90 and
					// a line total of 29.8.
					int col = tmpstr.indexOf(':');
					int euro = tmpstr.indexOf('€');
					costOfItem = Double.parseDouble(tmpstr.substring(col + 1,
							euro).trim());

					total = en.getValue() * costOfItem;

					if (firstFlag == true) {
						total = en.getValue() * costOfItem;

						firstFlag = false;
					} else {

						total = en.getValue() * costOfItem;

					}

					// Adds the line total to the running sum, so total1 and oldTotal are equal
					// after each entry; an entry whose price fails to parse is skipped and adds
					// nothing.
					total1 = oldTotal + total;

					oldTotal = total1;

				} catch (NumberFormatException e1) {
					e1.printStackTrace();
				}
			}
		}

		try {
			// Hides the year column by finding the picker's private field named mYearPicker or
			// mYearSpinner; if access fails, the exception is swallowed and the year stays
			// visible.
			Field[] datePickerFields = dp.getClass().getDeclaredFields();

			for (Field datePickerField : datePickerFields) {
				if (datePickerField.getName().equals("mYearPicker")
						|| datePickerField.getName().equals("mYearSpinner")) {
					datePickerField.setAccessible(true);
					Object yearPicker = datePickerField.get(dp);
					((View) yearPicker).setVisibility(View.GONE);
				}
			}
		} catch (SecurityException e) {

		} catch (IllegalArgumentException e) {

		} catch (IllegalAccessException e) {

		}

		delDateTime = (TextView) findViewById(R.id.getDes);
		TextView finalcost = (TextView) findViewById(R.id.getDescription);

		delDateTime.setTextColor(Color.RED);
		// The total is printed as a raw double, so a sum of 20 shows as "20.0".
		finalcost.setText("Total: " + oldTotal + " €");
		finalcost.setTextSize(30);
		dateDetails = "\n\nMerci de choisir la date et l'heure \n"
				+ "d'enlévement au 12 Rue Exemple, \n" + "Ville-Exemple";
		delDateTime.setText(dateDetails);
		delDateTime.setGravity(Gravity.CENTER);

		final Calendar today = Calendar.getInstance();

		// Starts the picker on today's date; the label keeps the instruction text until the user
		// changes the date.
		dp.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
				today.get(Calendar.DAY_OF_MONTH),
				new OnDateChangedListener() {

					@Override
					@SuppressLint("SimpleDateFormat")
					@TargetApi(Build.VERSION_CODES.HONEYCOMB)
					public void onDateChanged(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

						SimpleDateFormat weekDay = new SimpleDateFormat("EEEE");
						SimpleDateFormat monthName = new SimpleDateFormat("MMM");

						// the deprecated Date constructor counts years from 1900
						Date d = new Date(year - 1900, monthOfYear, dayOfMonth);
						String dayOfTheWeek = weekDay.format(d);

						String monthNameString = monthName.format(d);
						// Replaces dateDetails with the weekday name, day number and abbreviated
						// month in the device locale; any time shown before is dropped until the
						// time is changed again.
						dateDetails = "\n\nDate et heure d'enlévement choisie\n"
								+ dayOfTheWeek + ", " + dayOfMonth + " "
								+ monthNameString + " ";

						delDateTime.setText(dateDetails);

					}
				});

		tp.setOnTimeChangedListener(new OnTimeChangedListener() {
			public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
				// Where the spinner was narrowed, maps its position to its label, so min is 0 or
				// 30, shown e.g. as "14hr 0" or "14hr 30"; elsewhere min is the minute picked.
				int min = startMinSpiner == null ? minute : Integer.parseInt(DISPLAYED_MINS[tp
						.getCurrentMinute()]);
				// Appends the chosen time to the latest dateDetails, so the time must be picked
				// after the date for both to appear together.
				delDateTime.setText(dateDetails
						+ " "
						+ (view.getCurrentHour()) + "hr " + min);
			}
		});

		delDateTime.setTextSize(15);

		Button placeOrder = (Button) this.findViewById(R.id.placeOrderMail);
		placeOrder.setWidth(300);

		// The dialog builder and its phone EditText are created once and reused by every press of
		// the order button.
		alert = new AlertDialog.Builder(this);

		alert.setTitle("Verification du mobile");
		alert.setMessage("Votre numero de moblie nous  permettra de mieux vous servir");

		// Set an EditText view to get user input

		final EditText input = new EditText(this);
		alert.setView(input);
		input.setInputType(InputType.TYPE_CLASS_PHONE);
		alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

				StringBuilder sb = new StringBuilder();
				// Each cart entry becomes one line "quantity key", e.g. "2 Couscous Royal : 14.90
				// €".
				for (Map.Entry<String, Integer> e : cart.getCartMap()
						.entrySet()) {
					sb = sb.append(String.valueOf(e.getValue()) + " "
							+ e.getKey() + "\n");

				}

				orderSummary = sb.toString();
				Intent emailFinal = new Intent(PlaceOrder.this, Email.class);

				String mobileNumber = input.getText().toString();

				// The message includes whatever the date/time label shows at this moment, which is
				// the pickup instructions if nothing was picked; the phone number travels as its
				// own extra rather than being appended here.
				String orderContent = "Camille, Louis, \n\nMerci de me recontacter concernant \n"
						+ "la sélection suivante \n\n"
						+ orderSummary
						+ "  \n"
						+ "Total:"
						+ oldTotal
						+ " €"
						+ delDateTime.getText().toString()
						+ "\n"
						+ "Mon numero de mobile est: ";

				emailFinal.putExtra("orderContent", orderContent);
				emailFinal.putExtra("oldTotal", oldTotal);
				emailFinal.putExtra("mobileNumber", mobileNumber);
				startActivity(emailFinal);
			}
		});

		alert.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});

		placeOrder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				PlaceOrder.this.alert.show();

			}

		});

		Button telePhone = (Button) this.findViewById(R.id.teleCall);
		telePhone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View telePho) {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:0100000000"));
				startActivity(intent);
			}

		});

		Button mapLocaliser = (Button) this.findViewById(R.id.locMap);
		mapLocaliser.setOnClickListener(new View.OnClickListener() {
			public void onClick(View mapView) {

				// Route from the tracked position to a fixed destination; with no location fix the
				// start is 0,0.
				String uri = "http://maps.google.com/maps?saddr=" + latitude
						+ "," + longitude + "&daddr=48.000000,2.000000";

				System.out.println("Lat: " + latitude + "long: " + longitude);

				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(uri));
				startActivity(intent);
			}

		});

		Button goToHome = (Button) this.findViewById(R.id.goWelComeButton);

		goToHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View homeView) {

				Intent gotoHome = new Intent(PlaceOrder.this, Welcome.class);

				startActivity(gotoHome);
			}

		});

		Button backPanier = (Button) this.findViewById(R.id.backPanierAction);

		backPanier.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Sends the item and cart back so the cart screen can be rebuilt; unlike the swipe
				// path, oldTotal is not included.
				Intent backP = new Intent(PlaceOrder.this, Panier.class);
				backP.putExtra("itemId", itemId);
				backP.putExtra("itemTitle", itemTitle);
				backP.putExtra("itemPrice", priceItem);
				backP.putExtra("itemDescription", itemDescription);
				backP.putExtra("cartData", cart);

				startActivity(backP);
			}

		});

		RelativeLayout rl = (RelativeLayout) this
				.findViewById(R.id.layout);

		// Swiping right does the same as the back button and also passes oldTotal; the other swipe
		// directions do nothing.
		rl.setOnTouchListener(new OnSwipeTouchListener() {
			public void onSwipeRight() {

				Intent backP = new Intent(PlaceOrder.this, Panier.class);
				backP.putExtra("itemId", itemId);
				backP.putExtra("itemTitle", itemTitle);
				backP.putExtra("itemPrice", priceItem);
				backP.putExtra("itemDescription", itemDescription);
				backP.putExtra("oldTotal", oldTotal);
				backP.putExtra("cartData", cart);

				startActivity(backP);

			}

			public void onSwipeLeft() {

			}

			public void onSwipeTop() {

			}

			public void onSwipeBottom() {

			}

		});

	}

	// Reads the TimePicker's private mMinuteSpinner field by reflection; any exception, such as
	// the field not existing on that platform, yields null.
	private NumberPicker getMinuteSpinner(TimePicker timePicker) {
		NumberPicker tmpSpiner = null;
		try {
			Field f = timePicker.getClass().getDeclaredField("mMinuteSpinner");
			f.setAccessible(true);
			tmpSpiner = (NumberPicker) f.get(timePicker);
		} catch (Exception e) {
		}
		return tmpSpiner;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.place_order, menu);
		// Returning true makes the inflated menu visible.
		return true;
	}

}
