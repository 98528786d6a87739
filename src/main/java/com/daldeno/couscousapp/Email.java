package com.daldeno.couscousapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.jalnotor.couscousapp.R;

/**
 * Screen that prefills an email from the order passed in by the launching activity and hands it to
 * a user-chosen email app.
 */
public class Email extends Activity {

	// global EditText variables for the Email

	EditText mailTo;
	EditText mailCc;
	EditText mailBcc;
	EditText mailSubject;
	EditText mailMessage;

	// global String variables for the Email

	String emailTo;
	String emailCc;
	String emailBcc;
	String emailSubject;
	String emailMessage;
	String mNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_email);

		super.onCreate(savedInstanceState);

		// Declaration of EditText variables

		mailTo = (EditText) findViewById(R.id.emailTo);
		mailCc = (EditText) findViewById(R.id.emailCc);
		mailSubject = (EditText) findViewById(R.id.emailSubject);
		mailMessage = (EditText) findViewById(R.id.emailMessage);
		mailBcc = (EditText) findViewById(R.id.emailBcc);

		// Get intent and check to populate the message

		Intent getIntentFromCommande = getIntent();
		// Empty when the launching intent carries no mobileNumber extra.
		mNumber = getIntentFromCommande.getExtras().getString("mobileNumber", "");
		emailMessage = mailMessage.getText().toString()+" " + mNumber;
		if(getIntentFromCommande != null)
		{
			emailMessage = getIntentFromCommande.getExtras().getString("orderContent");
			
			// The number is appended without a separator, for example "Order" and "123" give
			// "Order123"; the order text from PlaceOrder ends with "Mon numero de mobile est: ".
			mailMessage.setText(emailMessage+mNumber);
			
			mailSubject.setText("A emporter");
		}
		
		

		// Use to set the size of font

		mailTo.setTextSize(15);
		mailMessage.setTextSize(14);
		mailSubject.setTextSize(15);
		mailCc.setTextSize(15);
		mailBcc.setTextSize(15);

		// get string from EditText variables

		emailTo = mailTo.getText().toString();
		emailCc = mailCc.getText().toString();
		emailSubject = mailSubject.getText().toString();
		emailBcc = mailBcc.getText().toString();

		// Declaration of button action

		Button emailSendaction = (Button) findViewById(R.id.mailSend);
		Button emailCancelaction = (Button) findViewById(R.id.mailCancel);

		// Button action to send the Email

		emailSendaction.setOnClickListener(new View.OnClickListener() {

			// Main Method to send email

			@Override
			public void onClick(View v) {

				// Creation of variable of type Intent to call another Activity
				// like email.

				Intent email = new Intent(Intent.ACTION_SEND);

				// Declaring the array using string und use the String elements
				// with
				// specific mail

				email.putExtra(Intent.EXTRA_EMAIL,
						new String[] { mailTo.getText().toString() });
				email.putExtra(Intent.EXTRA_BCC,
						new String[] { mailBcc.getText().toString() });
				email.putExtra(Intent.EXTRA_CC,
						new String[] { mailCc.getText().toString() });
				email.putExtra(Intent.EXTRA_SUBJECT, mailSubject.getText()
						.toString());
				email.putExtra(Intent.EXTRA_TEXT, mailMessage.getText()
						.toString());

				// In the setType we can specify different types of messages

				email.setType("message/rfc822");

				// Use to start the email trough return to send the message

				startActivity(Intent.createChooser(email,
						"Choose an Email client :"));
			}
		});

		emailCancelaction.setOnClickListener(new View.OnClickListener()

		{
			@Override
			public void onClick(View v) {

				// Opens Welcome on top; this screen is not finished and stays on the back stack.
				Intent cancelIntent = new Intent(Email.this, Welcome.class);

				startActivity(cancelIntent);

			}

		});

	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.email, menu);
		return true;
	}

}
