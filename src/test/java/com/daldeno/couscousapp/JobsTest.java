/*
 * Drives the app under Robolectric the way a user would, chaining screens through the intents each
 * one starts. Helpers click a view and take the next intent the activity started, then open that
 * intent as the following activity, so every test follows the app's real extras. poisson and
 * panier build the shared starting points: the details of menu position 12, and the cart holding
 * two of that dish. The tests check what each screen shows, which screen each button opens and
 * what cart each intent carries.
 */
package com.daldeno.couscousapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jalnotor.couscousapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * One test a job of the app, each starting its screen with the intent that the app builds.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	// Row 12 of the menu: "Tajine de Poisson", 11 €.
	static final String POISSON = "Tajine de Poisson Prix: 11 €";

	/**
	 * Opens explicit intents only: the class comes from the intent's component, which an implicit
	 * intent such as a dial lacks, and the intent itself becomes the activity's getIntent.
	 */
	@SuppressWarnings("unchecked")
	static Activity open(Intent intent) throws Exception {
		return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
				intent.getComponent().getClassName()), intent).setup().get();
	}

	/**
	 * Returns null when the click started nothing; each call takes the intent off the shadow's
	 * list, so a later click sees only what it started.
	 */
	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void assertOpens(Class<?> screen, Intent intent) {
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	static Example cart(Intent intent) {
		return (Example) intent.getSerializableExtra("cartData");
	}

	/** The details of menu row 12, reached from the start. */
	static Activity poisson() throws Exception {
		// The menu gets its cart from the welcome screen's intent, as the app does.
		Activity menu = open(click(Robolectric.setupActivity(Welcome.class), R.id.notreCarte));
		// List positions count the header rows too, matching FoodItemDetails' row index.
		shadowOf(((ListActivity) menu).getListView()).performItemClick(12);
		return open(shadowOf(menu).getNextStartedActivity());
	}

	/** The cart holding two of row 12, reached from its details. */
	static Activity panier() throws Exception {
		Activity details = poisson();
		// Two adds, so the cart holds 2 under POISSON and the cart screen's total is 22.0.
		click(details, R.id.addToCart);
		click(details, R.id.addToCart);
		return open(click(details, R.id.backToCart));
	}

	static void clickDialog(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling the main looper runs what the button click posted, so the dialog's action has
		// happened before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void welcomeOpensMenuQuestionCallAndDirections() {
		Welcome welcome = Robolectric.setupActivity(Welcome.class);
		Intent menu = click(welcome, R.id.notreCarte);
		assertOpens(SectionListExampleActivity.class, menu);
		// A new cart starts at zero items.
		assertEquals(0, cart(menu).getTotalitems());
		assertOpens(EmailQuestion.class, click(welcome, R.id.email));
		Intent dial = click(welcome, R.id.telephone);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:0100000000", dial.getDataString());
		assertEquals("http://maps.google.com/maps?daddr=48.000000,2.000000",
				click(welcome, R.id.mapDirections).getDataString());
	}

	@Test
	public void menuShowsDishesAndOpensTheTappedOne() throws Exception {
		ListActivity menu = (ListActivity) open(click(Robolectric.setupActivity(Welcome.class), R.id.notreCarte));
		ListView list = menu.getListView();
		// Position 22 is counted with the headers; the title keeps the row's trailing space.
		View row = list.getAdapter().getView(22, null, list);
		assertEquals("Couscous Royal ", ((TextView) row.findViewById(R.id.list_item_entry_title)).getText());
		assertEquals("14.90 €", ((TextView) row.findViewById(R.id.list_item_entry_summary)).getText());
		assertEquals(R.drawable.couscousroyal, shadowOf(((ImageView) row.findViewById(
				R.id.itemImageViewThumbnail)).getDrawable()).getCreatedFromResId());
		assertEquals("Nos Entrees", ((TextView) list.getAdapter().getView(4, null, list)
				.findViewById(R.id.list_item_section_text)).getText());

		// A tap on a header starts nothing.
		shadowOf(list).performItemClick(4);
		assertNull(shadowOf(menu).getNextStartedActivity());
		shadowOf(list).performItemClick(22);
		Intent details = shadowOf(menu).getNextStartedActivity();
		assertOpens(FoodItemDetails.class, details);
		// The intent carries the list position unchanged as itemId, along with the same empty
		// cart.
		assertEquals(22, details.getIntExtra("itemId", -1));
		assertEquals(0, cart(details).getTotalitems());
	}

	@Test
	public void dishDetailsFillTheCart() throws Exception {
		Activity details = poisson();
		assertEquals("Tajine de Poisson", text(details, R.id.foodItemName));
		assertEquals("11 €", text(details, R.id.itemPrice));
		assertEquals(R.drawable.tajinerouget568_425, shadowOf(((ImageView) details.findViewById(
				R.id.itemImageView)).getDrawable()).getCreatedFromResId());
		assertTrue(text(details, R.id.itemDescription).length() > 0);

		click(details, R.id.addToCart);
		click(details, R.id.addToCart);
		// Two adds and one removal leave one, and the counter shows the cart's total.
		click(details, R.id.clearCartItems);
		assertEquals("Panier: 1 article(s)", text(details, R.id.itemCounter));

		Intent panier = click(details, R.id.backToCart);
		assertOpens(Panier.class, panier);
		assertEquals(Integer.valueOf(1), cart(panier).getCartMap().get(POISSON));
		// 11.0 is "11 €" parsed, and itemId 12 comes back as it was sent.
		assertEquals(11.0, panier.getDoubleExtra("itemPrice", 0), 0);
		assertEquals(12, panier.getIntExtra("itemId", 0));
		Intent menu = click(details, R.id.panierMenu);
		assertOpens(SectionListExampleActivity.class, menu);
		// The menu intent carries the same cart, still at one item.
		assertEquals(1, cart(menu).getTotalitems());
	}

	@Test
	public void cartChangesCountsEmptiesCallsAndOrders() throws Exception {
		Activity panier = panier();
		TableRow row = (TableRow) ((TableLayout) ((LinearLayout) panier.findViewById(R.id.itemsContainer))
				.getChildAt(0)).getChildAt(0);
		// The first child joins the count and the trimmed name; the second shows the part of the
		// key from "Prix:" on.
		assertEquals("2 Tajine de Poisson  ", ((TextView) row.getChildAt(0)).getText());
		assertEquals("\t\t(Prix: 11 €)\t\t", ((TextView) row.getChildAt(1)).getText());
		// 2 × 11.0 = 22.0, with the price read from the key.
		assertEquals("Total: 22.0 €", text(panier, R.id.totalItemsCost));
		// The row's fifth child adds one (3 × 11 = 33.0) and its third takes one away, back to
		// 22.0.
		row.getChildAt(4).performClick();
		assertEquals("3 Tajine de Poisson  ", ((TextView) row.getChildAt(0)).getText());
		assertEquals("Total: 33.0 €", text(panier, R.id.totalItemsCost));
		row.getChildAt(2).performClick();
		assertEquals("Total: 22.0 €", text(panier, R.id.totalItemsCost));

		assertOpens(FoodItemDetails.class, click(panier, R.id.backToFoodItemDetails));
		assertEquals("tel:0199001234", click(panier, R.id.doTelephone).getDataString());
		Intent order = click(panier, R.id.datePicker);
		assertOpens(PlaceOrder.class, order);
		assertEquals(Integer.valueOf(2), cart(order).getCartMap().get(POISSON));

		// Emptying asks first; only the dialog's positive button clears the cart, and the empty
		// total is written with two decimals.
		click(panier, R.id.emptyCart);
		clickDialog(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("Total: 0.00 €", text(panier, R.id.totalItemsCost));
		assertEquals(0, cart(order).getTotalitems());
	}

	@Test
	public void orderPicksPickupTimeAndMailsTheOrder() throws Exception {
		// Set before the order screen opens, so that its location has a GPS reading to take.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(48.8);
		here.setLongitude(2.1);
		shadowOf((LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		Activity order = open(click(panier(), R.id.datePicker));
		assertEquals("Total: 22.0 €", text(order, R.id.getDescription));

		((DatePicker) order.findViewById(R.id.datePicker1)).updateDate(2027, 0, 15);
		TimePicker time = (TimePicker) order.findViewById(R.id.timePicker1);
		time.setHour(14);
		time.setMinute(45);
		assertTrue(text(order, R.id.getDes), text(order, R.id.getDes).endsWith("Friday, 15 Jan  14hr 45"));

		// The order button asks for a phone number in a dialog; confirming it sends the order text
		// and that number to the Email screen.
		click(order, R.id.placeOrderMail);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("0612345678");
		clickDialog(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent email = shadowOf(order).getNextStartedActivity();
		assertOpens(Email.class, email);
		String content = email.getStringExtra("orderContent");
		// The order text has one line per dish, count then cart key, and the total runs straight
		// into the pickup label.
		assertTrue(content, content.contains("2 " + POISSON + "\n"));
		assertTrue(content, content.contains("Total:22.0 €" + text(order, R.id.getDes)));
		assertEquals("0612345678", email.getStringExtra("mobileNumber"));

		// The start point is the location set above, the end the restaurant's.
		assertEquals("http://maps.google.com/maps?saddr=48.8,2.1&daddr=48.000000,2.000000",
				click(order, R.id.locMap).getDataString());
		assertEquals("tel:0100000000", click(order, R.id.teleCall).getDataString());
		assertOpens(Welcome.class, click(order, R.id.goWelComeButton));
		Intent back = click(order, R.id.backPanierAction);
		assertOpens(Panier.class, back);
		// Back to the cart screen with the same two items and the unit price.
		assertEquals(2, cart(back).getTotalitems());
		assertEquals(11.0, back.getDoubleExtra("itemPrice", 0), 0);
	}

	@Test
	public void orderMailSendsTheOrderAndCancelGoesHome() throws Exception {
		// Built by hand, so the screen's content comes only from these two extras.
		Intent order = new Intent(RuntimeEnvironment.getApplication(), Email.class);
		order.putExtra("orderContent", "Commande ");
		order.putExtra("mobileNumber", "0612345678");
		Activity email = open(order);
		// The message is the order text with the number appended.
		assertEquals("Commande 0612345678", text(email, R.id.emailMessage));
		assertEquals("A emporter", text(email, R.id.emailSubject));
		((EditText) email.findViewById(R.id.emailTo)).setText("resto@example.com");
		((EditText) email.findViewById(R.id.emailCc)).setText("cc@example.com");

		// Sending wraps an ACTION_SEND in a chooser; To and Cc go as one-element arrays.
		Intent send = click(email, R.id.mailSend);
		assertEquals(Intent.ACTION_CHOOSER, send.getAction());
		Intent mail = send.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("resto@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("cc@example.com", mail.getStringArrayExtra(Intent.EXTRA_CC)[0]);
		assertEquals("A emporter", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Commande 0612345678", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertOpens(Welcome.class, click(email, R.id.mailCancel));
	}

	@Test
	public void questionMailPassesBccAndCancelGoesHome() throws Exception {
		Activity question = open(click(Robolectric.setupActivity(Welcome.class), R.id.email));
		// Opened with no extras, so the message starts empty.
		assertEquals("", text(question, R.id.questionMessage));
		((EditText) question.findViewById(R.id.questionBcc)).setText("bcc@example.com");
		((EditText) question.findViewById(R.id.questionMessage)).setText("Ouvert lundi ?");
		Intent mail = click(question, R.id.questionSend).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("bcc@example.com", mail.getStringArrayExtra(Intent.EXTRA_BCC)[0]);
		assertEquals("Ouvert lundi ?", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertOpens(Welcome.class, click(question, R.id.questionCancel));
	}

	@Test
	public void everyScreenInflatesItsOptionsMenu() throws Exception {
		Activity panier = panier();
		// The order screen and the Email screen are opened from the cart screen's intents, the
		// Email one with an empty order text and no number.
		for (Activity screen : new Activity[] { Robolectric.setupActivity(Welcome.class), poisson(), panier,
				open(click(panier, R.id.datePicker)), Robolectric.setupActivity(EmailQuestion.class),
				open(new Intent(panier, Email.class).putExtra("orderContent", "")) }) {
			// PopupMenu serves only to get a Menu to inflate into.
			assertTrue(screen.onCreateOptionsMenu(new PopupMenu(screen, null).getMenu()));
		}
	}

}
