/*
 * Keeps a serializable cart that maps each item name to its quantity. Adding a name counts up from
 * 1, deleting counts down and drops the name at zero, and the total sums every quantity.
 */
package com.daldeno.couscousapp;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class Example implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String, Integer> cartMap = new HashMap<>();

	public Map<String, Integer> getCartMap() {
		return cartMap;
	}

	public void setCartMap(Map<String, Integer> cartMap) {
		this.cartMap = cartMap;
	}

	public void addToCart(String nameOfItem) {
		Integer itemNumber = cartMap.get(nameOfItem);
		if (itemNumber != null) {
			itemNumber++;
			cartMap.put(nameOfItem, itemNumber);
		}
		else {
			cartMap.put(nameOfItem, 1);
		}
	}

	/**
	 * Deleting a name that is absent leaves the map unchanged, and a count of 1 removes the entry
	 * instead of storing 0.
	 */
	public void deleteFromCart(String nameOfItem) {
		Integer itemNumber = cartMap.get(nameOfItem);
		if (itemNumber != null) {
			itemNumber--;
			if (itemNumber == 0) {
				cartMap.remove(nameOfItem);
			} else {
				cartMap.put(nameOfItem, itemNumber);
			}
		} else {
			cartMap.remove(nameOfItem);
		}

	}

	public int getTotalitems() {
		int items = 0;
		for (Map.Entry<String, Integer> e : cartMap.entrySet())
			items = items + e.getValue();
		return items;
	}

}
