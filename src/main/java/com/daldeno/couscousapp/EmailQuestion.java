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
 * Same compose flow as Email, but nothing is prefilled from the intent and Bcc is also passed.
 */
public class EmailQuestion extends Activity {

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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Content view is set after super.onCreate and before any findViewById lookup.
		setContentView(R.layout.activity_email_question);

		// Declaration of EditText variables

		mailTo = (EditText) findViewById(R.id.questionTo);
		mailCc = (EditText) findViewById(R.id.questionCc);
		mailSubject = (EditText) findViewById(R.id.questionSubject);
		mailMessage = (EditText) findViewById(R.id.questionMessage);
		mailBcc = (EditText) findViewById(R.id.questionBcc);

		// get string from EditText variables

		emailMessage = mailMessage.getText().toString();
		emailTo = mailTo.getText().toString();
		emailCc = mailCc.getText().toString();
		emailSubject = mailSubject.getText().toString();
		emailBcc = mailBcc.getText().toString();

		// Declaration of button action

		Button emailSendaction = (Button) findViewById(R.id.questionSend);
		Button emailCancelaction = (Button) findViewById(R.id.questionCancel);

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
				// Each field becomes a one-element array, so an empty field is still passed as an
				// empty address.
				email.putExtra(Intent.EXTRA_CC,
						new String[] { mailCc.getText().toString() });
				email.putExtra(Intent.EXTRA_BCC,
						new String[] { mailBcc.getText().toString() });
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

				// Opens Welcome on top without finishing this screen, so Back returns here.
				Intent cancelIntent = new Intent(EmailQuestion.this,
						Welcome.class);

				startActivity(cancelIntent);

			}

		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.email_question, menu);
		return true;
	}

}
