/*
 * Shows the shopping cart screen: it reads the cart and the current item's details from the
 * launching intent, builds one table row per cart entry with plus and minus images, and keeps a
 * running euro total on screen. Each cart key is text holding an item label and a price written
 * between a colon and a '€' sign, and that price is parsed out of the key both for the first total
 * and on every plus or minus tap. The cart object and the running total oldTotal are shared by
 * onCreate, calculateTotal and all click handlers, so calculateTotal must run while oldTotal is
 * still zero. Buttons, swipes and a confirmation dialog hand the cart to the item details or order
 * screens, open the phone dialer, or empty the cart.
 */
package com.daldeno.couscousapp;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jalnotor.couscousapp.R;

import java.util.Iterator;
import java.util.Map;

public class Panier extends Activity {

	Bundle extras, extrasToDetails;
	String itemTitle;
	TextView rowTextView, priceTextView, spaceViewForButtons, totalCost;
	String priceString, str, itemDescription;
	double priceItem;
	int itemId;
	Bitmap bmp;
	ImageView addBtn, minusBtn;
	/**
	 * Cart passed in by the intent; the plus, minus and clear handlers change it in place, and it
	 * is forwarded as an extra to the next screen.
	 */
	Example cart;

	/**
	 * oldTotal is the running cart total shown in totalCost; costOfItem holds the last unit price
	 * parsed and is shared by every row's handlers.
	 */
	double count, oldTotal, costOfItem, total, total1, newTotal, foodItemCost, oldcount;
	/**
	 * Built once in onCreate and reused: each tap on the empty-cart button creates and shows a new
	 * dialog from it.
	 */
	AlertDialog.Builder customBuilder;
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_panier);
		TextView panierTitle = (TextView)findViewById(R.id.panierTitle);
		panierTitle.setTextAppearance(getApplicationContext(), R.style.boldText);
		TextView comment = (TextView)findViewById(R.id.panierComment);
		Button backtoFoodItem = (Button)findViewById(R.id.backToFoodItemDetails);
		String commentString = "Nos plats sont uniquement à emporter et \nsont servis dans des barquettes spèciales." +
				"\n\nNous sommes situès à Marly-Le-Roi (7kms de Versailles).\n ";
        comment.setText(commentString);
        comment.setTextSize(14);
        totalCost = (TextView)findViewById(R.id.totalItemsCost);
        /* getting extras from intent */
        Intent getintent = getIntent();
    	// The intent must carry extras including cartData; otherwise these reads, or
    	// calculateTotal just below, fail with a NullPointerException.
    	Bundle getExtras = getintent.getExtras();
    	itemTitle = getExtras.getString("itemTitle");
    	count = getExtras.getInt("itemCount");
		priceItem = getintent.getDoubleExtra("itemPrice", 0);
		itemDescription = getExtras.getString("itemDescription");
		itemId = getintent.getIntExtra("itemId", 0);
		cart = (Example) getintent.getSerializableExtra("cartData");
		
		/* Calling custom function for total */
		oldTotal = calculateTotal();
		/* Display total cost of all items */
		totalCost.setText("Total: "+Double.toString(oldTotal)+" €");
		/* displaying the item title for back button */
		backtoFoodItem.setText(itemTitle);
		/* Adding linear layout where to inject the programmatically created views */	
		LinearLayout ll;
		ll = (LinearLayout) findViewById(R.id.itemsContainer);
		// A single table holds every row, which lets the clear-cart dialog remove all rows by
		// emptying it.
		final TableLayout tb = new TableLayout(this);
	     {
			    // The entry is final so each row's handlers keep their own key; the map is walked
			    // once, so the rows reflect the cart as it was when the screen opened.
			    for (final Map.Entry<String, Integer> e : cart.getCartMap().entrySet()) {
			    	final TableRow tr = new TableRow(this);
					TableRow.LayoutParams lp = new TableRow.LayoutParams(
							TableRow.LayoutParams.WRAP_CONTENT);
					tr.setLayoutParams(lp);
					tr.setClickable(true);
					int pIndex = e.getKey().indexOf(':');
					int euroIndex = e.getKey().indexOf('€');
				    /* Creating new views for every item entered into the map */
					rowTextView = new TextView(this);
					priceTextView = new TextView(this);
					spaceViewForButtons = new TextView(this);
					// The price part runs from four characters before the first ':' through the
					// first '€'; for a key "Plat Prix: 12.5€" it is "Prix: 12.5€". A key with
					// fewer than four characters before ':' or no '€' after it makes substring
					// throw here, outside any try.
					priceString = e.getKey().substring(pIndex-4, euroIndex+1);
					// Label is the quantity followed by the key with its price part replaced by a
					// space; quantity 2 and the key above give "2 Plat  ".
					rowTextView.setText(e.getValue()+" "+e.getKey().replace(priceString, " "));
					// Every row's label gets the same id; handlers search only inside their own
					// row, so each finds its own label.
					rowTextView.setId(123);
					rowTextView.setTextSize(13);
					priceTextView.setText("\t\t("+priceString+")\t\t");
					priceTextView.setTextSize(13);
					spaceViewForButtons.setText("\t");
		    			/* Plus and Minus buttons imported as images */
		    			addBtn = new ImageView(Panier.this);
		    			// After the loop, addBtn and minusBtn point at the last row's pair of
		    			// images.
		    			addBtn.setImageResource(R.drawable.add_green_plus);
		    			minusBtn = new ImageView(Panier.this);
		    			minusBtn.setImageResource(R.drawable.minus_red_minus);
		    			/* NOTE: these are for aesthetic */
		    			addBtn.setClickable(true);
		    			minusBtn.setClickable(true);
		    			rowTextView.setTypeface(null, Typeface.BOLD);
		    			rowTextView.setMaxWidth(300);
		    			priceTextView.setTypeface(null, Typeface.BOLD);
		    			/* Aligning text to left */
		    			rowTextView.setGravity( Gravity.LEFT);
		    			/* Aligning text to right */
		    			priceTextView.setGravity( Gravity.RIGHT);
		    			
		    			/* Adding all the views into single row now*/
		    			tr.addView(rowTextView);
		    			// Column order in each row: label, price, minus, spacer, plus.
		    			tr.addView(priceTextView);
		    			tr.addView(minusBtn);
		    			tr.addView(spaceViewForButtons);
		    			tr.addView(addBtn);
		    			/* Adding row correctly created to table layout */
		    			tb.addView(tr, lp);
		    			
		    			/* Handlers for add and minus button */
		    			addBtn.setOnClickListener(new OnClickListener() {
		    				
		    	            @Override
		    	            public void onClick(View v) {
		    	            	// Adds one unit of this key to the cart, then refreshes the label
		    	            	// and adds one unit price to the total.
		    	            	cart.addToCart(e.getKey());
		    		        	int pIndex = e.getKey().indexOf(':');
		    		        	int euroIndex = e.getKey().indexOf('€');
		    		        	TextView tv = (TextView) tr.findViewById(123);
		    					priceString = e.getKey().substring(pIndex-4, euroIndex+1);
		    		        	tv.setText(e.getValue()+" "+e.getKey().replace(priceString, "")+ " ");
		    		        	/* Obtaining cost of each item and passing it to a global variable */
		      				    try {
		      				    	int col = priceString.indexOf(':');
		      				    	int euro = priceString.indexOf('€');
		      				    	// Takes the text between ':' and '€' and trims it; "Prix:
		      				    	// 12.5€" yields "12.5", parsed to 12.5.
		      				    	String newstr = priceString.substring(col+1, euro).trim(); 
		      						costOfItem =  Double.parseDouble(newstr);
		      					} catch (Exception exc) {
		      						exc.printStackTrace();
		      					}
		      				    // One unit price is added per tap: a total of 25.0 with a unit
		      				    // price of 12.5 becomes 37.5.
		      				    oldTotal = costOfItem + oldTotal;
								totalCost.setText("Total: "+Double.toString(oldTotal)+" €");
		    	            }
		    	        });
		    			
		    			minusBtn.setOnClickListener(new OnClickListener() {
		    	              @Override
		    	              public void onClick(View v) {
		    	            	  // Removes one unit of this key; the count read back from the map
		    	            	  // afterwards decides whether the row stays visible.
		    	            	  cart.deleteFromCart(e.getKey());
		    	            	  int pIndex = e.getKey().indexOf(':');
		    			          int euroIndex = e.getKey().indexOf('€');
		    			          priceString = e.getKey().substring(pIndex-4, euroIndex+1);
		    			          Integer j = cart.getCartMap().get(e.getKey());
		    			          /* Obtaining cost of each item and passing it to a global variable */
		    			          TextView tv = (TextView) tr.findViewById(123);
		    					    try {
		    					    	int col = priceString.indexOf(':');
		    					    	int euro = priceString.indexOf('€');
		    					    	String newstr = priceString.substring(col+1, euro).trim(); 
		    							costOfItem =  Double.parseDouble(newstr);
		    						} catch (Exception exc) {
		    							exc.printStackTrace();
		    						}
		    					// A missing or zero count hides the row rather than removing it
		    					// from the table; in both branches one unit price is subtracted
		    					// from the total.
		    					if (j == null || j == 0) {
		    			        	tr.setVisibility(View.GONE);
		    			        	oldTotal = oldTotal - costOfItem ;
		    			        	totalCost.setText("Total: "+Double.toString(oldTotal)+" €");
		    			        } else {
		    			        	tv.setText(e.getValue()+" "+e.getKey().replace(priceString, "")+ " ");
		    			        	oldTotal = oldTotal - costOfItem ;
		    			        	totalCost.setText("Total: "+Double.toString(oldTotal)+" €");
		    			        }
		    	    }
		    	});
			  }
			    
		    // The table is attached to the container only after all rows are built.
		    ll.addView(tb);
	    }
	    /* Back to item details on button click */
		backtoFoodItem.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View backToItemDetails) {
				// Returns to the item details screen with the same item extras and the current,
				// possibly changed, cart.
				Intent backToItem = new Intent(Panier.this, FoodItemDetails.class);
				backToItem.putExtra("itemTitle", itemTitle);
		    	backToItem.putExtra("itemPrice", priceItem);
		    	backToItem.putExtra("itemDescription", itemDescription);
				backToItem.putExtra("cartData", cart);
		    	backToItem.putExtra("itemId", itemId);
				startActivity(backToItem);
			}
			
		});
		Button datePicker = (Button)findViewById(R.id.datePicker);
		datePicker.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View datePickerView) {
				Intent dateSelector = new Intent(Panier.this, PlaceOrder.class);
				dateSelector.putExtra("itemId", itemId);
				dateSelector.putExtra("itemTitle", itemTitle);
				dateSelector.putExtra("itemPrice", priceItem);
		    	dateSelector.putExtra("itemDescription", itemDescription);
				// The order screen receives the running total as oldTotal along with the cart.
				dateSelector.putExtra("oldTotal", oldTotal);
				dateSelector.putExtra("cartData", cart);
				startActivity(dateSelector);
			}
		});
		
		
		Button doTele = (Button)findViewById(R.id.doTelephone);
		doTele.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View teleCall) {
				// ACTION_DIAL opens the dialer with the number filled in; the user still has to
				// place the call.
				Intent teleIntent = new Intent(Intent.ACTION_DIAL);
				teleIntent.setData(Uri.parse("tel:0199001234"));
				startActivity(teleIntent);
			}
		});
		
		 customBuilder = new AlertDialog.Builder(
				 new ContextThemeWrapper(Panier.this,
				    			android.R.style.Theme_Dialog));
				    	customBuilder.setTitle("Voulez-vous vraiment supprimer la selection?");
				    	// The negative button only closes the dialog, which dialog buttons do by
				    	// default.
				    	customBuilder.setNegativeButton("Non, ramenez-moi au menu",
				    			new DialogInterface.OnClickListener() {
				    		@Override
				    		public void onClick(DialogInterface dialog, int which) {
				    		}
				    	});
				    	customBuilder.setPositiveButton("Oui, effacez le panier\n          ",
				    			new DialogInterface.OnClickListener() {

				    				@Override
				    				public void onClick(DialogInterface dialog, int which) {

				    					// Clears the shared cart map itself, so screens opened
				    					// afterwards receive an empty cart.
				    					cart.getCartMap().clear();
				    					totalCost.setText("Total: 0.00 €");
				    					/* Buttons exist only when the cart had items */
				    					if (minusBtn != null) {
				    						minusBtn.setVisibility(View.GONE);
				    					}
				    					if (addBtn != null) {
				    						addBtn.setVisibility(View.GONE);
				    					}
				    					/* Removing rows from table layout */
				    					while(tb.getChildCount() > 0){
										    // Removes child 0 until none remain, emptying the
										    // table of every row.
										    tb.removeViewAt(0);
										}
				    					// Total reset to match the empty cart and the 0.00 already
				    					// displayed.
				    					oldTotal = 0;
				    					}

				    			});
				    	
		/* Handler for emptying entire cart */
		Button emptyCart = (Button)findViewById(R.id.emptyCart);
		emptyCart.setOnClickListener(new OnClickListener() {
			// setBackground needs API 16, hence the target annotation; getDrawable(int) is
			// deprecated, hence the suppression.
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				AlertDialog dialog = customBuilder.create();
			    // getButton returns the dialog's buttons only once it has been shown, so the
			    // button styling below has to come after show(); the null checks cover a missing
			    // button.
			    dialog.show();
			    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			    Button n = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
			    if (n != null) {
			        n.setBackground(getResources().getDrawable(R.drawable.btn_green));
			    }

			    Button p = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
			    if (p != null) {
			        p.setBackground(getResources().getDrawable(R.drawable.btn_red));
			    }
			}
		});
		
		RelativeLayout rl = (RelativeLayout)findViewById(R.id.layout);
		rl.setOnTouchListener(new OnSwipeTouchListener() {
			@Override
			public void onSwipeRight() {
		    	// Swiping right does the same as the back button.
		    	Intent backToItem = new Intent(Panier.this, FoodItemDetails.class);
				backToItem.putExtra("itemTitle", itemTitle);
		    	backToItem.putExtra("itemPrice", priceItem);
		    	backToItem.putExtra("itemDescription", itemDescription);
		    	backToItem.putExtra("cartData", cart);
		    	backToItem.putExtra("itemId", itemId);
				startActivity(backToItem);
		    }
			
			@Override
		    public void onSwipeLeft() {
				// Swiping left opens the order screen like the date button, but without the
				// oldTotal extra.
				Intent dateSelector = new Intent(Panier.this, PlaceOrder.class);
				dateSelector.putExtra("itemId", itemId);
				dateSelector.putExtra("itemTitle", itemTitle);
				dateSelector.putExtra("itemPrice", priceItem);
		    	dateSelector.putExtra("itemDescription", itemDescription);
				dateSelector.putExtra("cartData", cart);
				startActivity(dateSelector);
		    }
			
			@Override
		    public void onSwipeTop() {
		    	
		    }
			
			@Override
		    public void onSwipeBottom() {
		    	
		    }
			
		});
		
	}
		
	/* Method to calculate total in the cart */
	public double calculateTotal() {
		// Sums count times unit price over every cart entry into oldTotal and returns it; the sum
		// starts from oldTotal's current value, so it equals the cart total only when oldTotal is
		// zero, as on the call from onCreate. Example: entries 2 × 12.5 and 1 × 8.0 give 25.0 +
		// 8.0 = 33.0.
		boolean firstFlag = true;

		Iterator<Map.Entry<String, Integer>> it = cart.getCartMap().entrySet().iterator();
			while(it.hasNext()) {
				Map.Entry<String, Integer> en = it.next();

		// Null keys are skipped.
		if(en.getKey() != null) {
			String tmpstr = en.getKey();
		    try {
		    		int col = tmpstr.indexOf(':');
		    		int euro = tmpstr.indexOf('€');
		    		// Only NumberFormatException is caught, so an entry whose price text is not a
		    		// number is skipped; a key with no '€', or with '€' before ':', makes
		    		// substring throw out of the method.
		    		String newstr = tmpstr.substring(col+1, euro).trim(); 
		    		
					costOfItem =  Double.parseDouble(newstr);
					total = en.getValue()*costOfItem;
					if (firstFlag) {
						total = en.getValue()*costOfItem;
						firstFlag = false;
					} else {
						total = en.getValue()*costOfItem;
					}
					// Accumulating into the field keeps the running total available to the row
					// handlers.
					total1 = oldTotal + total;
					oldTotal = total1;
				
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
					}
			    }     
			}
		
		return oldTotal;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.panier, menu);
		// Returning true lets the menu inflated from the panier menu resource be shown.
		return true;
	}
	
}
