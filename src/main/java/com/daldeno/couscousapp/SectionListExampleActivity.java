/*
 * Shows a fixed menu as one sectioned list of header rows and priced entry rows, and forwards the
 * received cart when an entry is chosen. The list is built in onCreate and handed to EntryAdapter.
 * Taps on a header are ignored, and a tap on an entry opens the item details screen with the row
 * position as the item id.
 */
package com.daldeno.couscousapp;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

public class SectionListExampleActivity extends ListActivity {

	/**
	 * Headers and entries share this list, so positions count header rows too.
	 */
	ArrayList<Item> items = new ArrayList<Item>();

	Context context;
	/**
	 * Taken from the "cartData" extra and passed on unchanged; it is null if the extra is absent.
	 */
	Example cart;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// get the cart passed in the intent extras
		cart = (Example) getIntent().getSerializableExtra("cartData");

		items.add(new SectionItem("Nos Best Sellers"));
		items.add(new EntryItem("Tajine de Poulet ", "8.50 €"));
		items.add(new EntryItem("Couscous Poulet ", "11.50 €"));
		items.add(new EntryItem("Couscous Méchoui", "16.50 €"));

		items.add(new SectionItem("Nos Entrees"));
		items.add(new EntryItem("Brick 3 Fromages", "4.20 €"));
		items.add(new EntryItem("Brick Saumon Fumé", "4.20 €"));
		items.add(new EntryItem("Brick du Rif", "4.20 €"));

		items.add(new SectionItem(
				"Nos Tajines (viande ou poisson et ses legumes de saison) "));
		items.add(new EntryItem("Tajine de Kefta ", "8.50 €"));
		items.add(new EntryItem("Tajine de Poulet", "8.50 €"));
		items.add(new EntryItem("Tajine d'Agneau", "9.50 €"));
		items.add(new EntryItem("Tajine de Poisson", "11 €"));
		items.add(new EntryItem("Tajine de Gambas", "11.50 €"));
		items.add(new EntryItem("Tajines de Saint-Jacques", "11.50 €"));
		items.add(new EntryItem("Supplement Semoule ", "4 €"));

		items.add(new SectionItem(
				"Nos Couscous (semoule,legumes, et garniture en viande au choix) "));
		items.add(new EntryItem("Couscous Sans Viande", "8 €"));
		items.add(new EntryItem("Couscous Poulet ", "11.50 €"));
		items.add(new EntryItem("Couscous Kefta", "11.50 €"));
		items.add(new EntryItem("Couscous Merguez", "11.50 €"));
		items.add(new EntryItem("Couscous Agneau", "12.50 €"));
		items.add(new EntryItem("Couscous Royal ", "14.90 €"));
		items.add(new EntryItem("Couscous Gambas ", "14.90 €"));
		items.add(new EntryItem("Couscous Méchoui", "16.50 €"));
		items.add(new EntryItem("Supplément de Légumes ", "5 €"));
		items.add(new EntryItem("Supplément Merguez", "1.50 €"));

		items.add(new SectionItem("Nos Desserts maison "));
		items.add(new EntryItem("Patisseries Marocaines", "4.50 €"));

		EntryAdapter adapter = new EntryAdapter(this, items);

		setListAdapter(adapter);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// get selected items
		if (!items.get(position).isSection()) {
			EntryItem item = (EntryItem) items.get(position);

			// The id is the raw list position with header rows included: the first entry is 1,
			// "Brick 3 Fromages" is 5, and the two "Couscous Poulet " rows get different ids, 2
			// and 18.
			int itemId = position;

			Intent foodItemDetails = new Intent(SectionListExampleActivity.this,
					FoodItemDetails.class);

			foodItemDetails.putExtra("itemId", itemId);
			foodItemDetails.putExtra("cartData", cart);

			startActivity(foodItemDetails);
		}
	}

}
