/*
 * Wires four buttons, each starting one activity; only the menu button passes a cart, and the dial
 * and map buttons hand fixed data to whatever app handles the intent.
 */
package com.daldeno.couscousapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.jalnotor.couscousapp.R;

/**
 * The launcher screen: the menu, a question by e-mail, a call and directions to the restaurant.
 */
public class Welcome extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		Button notreCarte = (Button) findViewById(R.id.notreCarte);
		notreCarte.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The menu starts with a new, empty cart.
				Intent menu = new Intent(Welcome.this, SectionListExampleActivity.class);
				menu.putExtra("cartData", new Example());
				startActivity(menu);
			}
		});

		Button email = (Button) findViewById(R.id.email);
		email.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The question screen gets no extras, so its message field starts empty.
				startActivity(new Intent(Welcome.this, EmailQuestion.class));
			}
		});

		Button telephone = (Button) findViewById(R.id.telephone);
		telephone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same number as PlaceOrder's call; the dialer opens with it filled in.
				Intent intent = new Intent(Intent.ACTION_DIAL);
				// ACTION_DIAL only fills in the dialer, so no call permission is involved.
				intent.setData(Uri.parse("tel:0100000000"));
				startActivity(intent);
			}
		});

		Button mapDirections = (Button) findViewById(R.id.mapDirections);
		mapDirections.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// PlaceOrder's destination; without a start the map starts from where the phone is.
				startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://maps.google.com/maps?daddr=48.000000,2.000000")));
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true is what lets the inflated menu show.
		getMenuInflater().inflate(R.menu.welcome, menu);
		return true;
	}

}
