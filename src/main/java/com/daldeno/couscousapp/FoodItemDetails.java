/*
 * Looks up one menu row by the intent's index, fills the screen from it, and lets the buttons
 * change the cart that arrived in the same intent. The row gives the shown name, price, image and
 * description, and it also gives the trimmed name and the parsed unit price, which build the cart
 * key once in onCreate. Add and remove change that one key's count and refresh the counter, which
 * shows the whole cart's total. The two navigation buttons hand the cart on to the cart screen or
 * the menu, so its changes travel only inside intents.
 */
package com.daldeno.couscousapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotor.couscousapp.R;

/**
 * One dish of the menu, chosen by "itemId", with buttons that put it in or take it out of the cart.
 */
public class FoodItemDetails extends Activity {

	// The rows of SectionListExampleActivity's menu, headers included (null), so that "itemId"
	// indexes them: name and price as the menu shows them, the menu's image, a description.
	private static final Object[][] MENU_ROWS = {
			null,
			{ "Tajine de Poulet ", "8.50 €", R.drawable.tajinepoulet, "Poulet aux citrons confits et aux olives." },
			{ "Couscous Poulet ", "11.50 €", R.drawable.couscouspoulet568_425, "Semoule, légumes et cuisse de poulet." },
			{ "Couscous Méchoui", "16.50 €", R.drawable.couscousmechoui, "Semoule, légumes et épaule d'agneau rôtie." },
			null,
			{ "Brick 3 Fromages", "4.20 €", R.drawable.bricfromages, "Feuille de brick croustillante aux trois fromages." },
			{ "Brick Saumon Fumé", "4.20 €", R.drawable.bricsaumon, "Feuille de brick au saumon fumé." },
			{ "Brick du Rif", "4.20 €", R.drawable.brickdurif, "Feuille de brick à la viande hachée et aux épices." },
			null,
			{ "Tajine de Kefta ", "8.50 €", R.drawable.tajinekafta568_425, "Boulettes de boeuf épicées, sauce tomate et oeuf." },
			{ "Tajine de Poulet", "8.50 €", R.drawable.tajinepoulet, "Poulet et légumes de saison." },
			{ "Tajine d'Agneau", "9.50 €", R.drawable.tajineagneau568_425, "Agneau mijoté aux légumes de saison." },
			{ "Tajine de Poisson", "11 €", R.drawable.tajinerouget568_425, "Poisson du jour à la chermoula." },
			{ "Tajine de Gambas", "11.50 €", R.drawable.tajinegambas568_425, "Gambas et légumes de saison." },
			{ "Tajines de Saint-Jacques", "11.50 €", R.drawable.tajinecabillaud568_425, "Noix de Saint-Jacques et légumes de saison." },
			{ "Supplement Semoule ", "4 €", R.drawable.supplementsemoule, "Une part de semoule en plus." },
			null,
			{ "Couscous Sans Viande", "8 €", R.drawable.couscoussansviandes, "Semoule, légumes et pois chiches." },
			{ "Couscous Poulet ", "11.50 €", R.drawable.couscouspoulet568_425, "Semoule, légumes et cuisse de poulet." },
			{ "Couscous Kefta", "11.50 €", R.drawable.couscousboulettes, "Semoule, légumes et boulettes de boeuf." },
			{ "Couscous Merguez", "11.50 €", R.drawable.couscousmerguez, "Semoule, légumes et merguez grillées." },
			{ "Couscous Agneau", "12.50 €", R.drawable.couscousagneaumijote, "Semoule, légumes et agneau mijoté." },
			{ "Couscous Royal ", "14.90 €", R.drawable.couscousroyal, "Semoule, légumes, poulet, agneau et merguez." },
			{ "Couscous Gambas ", "14.90 €", R.drawable.couscousgambas, "Semoule, légumes et gambas." },
			{ "Couscous Méchoui", "16.50 €", R.drawable.couscousmechoui, "Semoule, légumes et épaule d'agneau rôtie." },
			{ "Supplément de Légumes ", "5 €", R.drawable.couscouspouletmijote, "Une part de légumes en plus." },
			{ "Supplément Merguez", "1.50 €", R.drawable.couscousmerguez, "Une merguez en plus." },
			null,
			{ "Patisseries Marocaines", "4.50 €", R.drawable.patisserie568_425, "Assortiment de pâtisseries au miel et aux amandes." } };

	/**
	 * Carried in and out through the "cartData" extra; onCreate needs it, since showCount reads it
	 * at once.
	 */
	Example cart;
	/**
	 * itemTitle is the row's name without its surrounding spaces; cartKey is fixed once per
	 * screen, so add and remove always touch the same entry.
	 */
	String itemTitle, itemDescription, cartKey;
	double priceItem;
	int itemId;
	TextView itemCounter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_food_item_details);

		Intent intent = getIntent();
		// Must be the position of a dish, not of a header, because header rows hold null.
		itemId = intent.getIntExtra("itemId", 0);
		cart = (Example) intent.getSerializableExtra("cartData");
		Object[] dish = MENU_ROWS[itemId];
		// Trimmed for the cart key and the Panier extra, while the name view at the top shows the
		// row's text as it is, trailing spaces included.
		itemTitle = ((String) dish[0]).trim();
		String priceString = (String) dish[1];
		// Everything before the '€' becomes the unit price, e.g. "14.90 €" gives 14.9 and "11 €"
		// gives 11.0; every price in MENU_ROWS must therefore hold a '€' with a plain decimal
		// number before it.
		priceItem = Double.parseDouble(priceString.substring(0, priceString.indexOf('€')).trim());
		itemDescription = (String) dish[3];

		TextView priceTitle = (TextView) findViewById(R.id.priceTitle);
		((TextView) findViewById(R.id.foodItemName)).setText((String) dish[0]);
		((ImageView) findViewById(R.id.itemImageView)).setImageResource((Integer) dish[2]);
		((TextView) findViewById(R.id.itemPrice)).setText(priceString);
		((TextView) findViewById(R.id.itemDescription)).setText(itemDescription);
		// Must be found before showCount runs, as showCount writes into it.
		itemCounter = (TextView) findViewById(R.id.itemCounter);
		showCount();

		// Panier and PlaceOrder read the unit price between the key's ':' and '€', and Panier takes
		// the four characters before ':' with it, e.g. "Couscous Royal Prix: 14.90 €".
		cartKey = itemTitle + " " + priceTitle.getText() + " " + priceString;

		Button addToCart = (Button) findViewById(R.id.addToCart);
		addToCart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap adds one of this dish under cartKey; the counter then shows the total
				// over all dishes, not this dish's count.
				cart.addToCart(cartKey);
				showCount();
			}
		});

		Button clearCartItems = (Button) findViewById(R.id.clearCartItems);
		clearCartItems.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Takes one away from this dish; RulesTest shows the entry going once it reaches
				// zero, and nothing changing for a dish not in the cart.
				cart.deleteFromCart(cartKey);
				showCount();
			}
		});

		Button backToCart = (Button) findViewById(R.id.backToCart);
		backToCart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent panier = new Intent(FoodItemDetails.this, Panier.class);
				panier.putExtra("itemTitle", itemTitle);
				// The whole cart's item count, not this dish's.
				panier.putExtra("itemCount", cart.getTotalitems());
				panier.putExtra("itemPrice", priceItem);
				panier.putExtra("itemDescription", itemDescription);
				panier.putExtra("itemId", itemId);
				// The cart travels with the intent, so the cart screen sees every tap made here.
				panier.putExtra("cartData", cart);
				startActivity(panier);
			}
		});

		Button panierMenu = (Button) findViewById(R.id.panierMenu);
		panierMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent menu = new Intent(FoodItemDetails.this, SectionListExampleActivity.class);
				// Back to the menu with the same cart, so the next dish adds to it.
				menu.putExtra("cartData", cart);
				startActivity(menu);
			}
		});
	}

	private void showCount() {
		itemCounter.setText("Panier: " + cart.getTotalitems() + " article(s)");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.food_item_details, menu);
		return true;
	}

}
