/*
 * A menu row that is not a header: isSection is always false, and both fields are fixed when it is
 * built.
 */
package com.daldeno.couscousapp;

/**
 * A dish row of the menu: its name and its price as shown.
 */
public class EntryItem implements Item {

	public final String title;
	public final String subtitle;

	public EntryItem(String title, String subtitle) {
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	public boolean isSection() {
		return false;
	}

}
