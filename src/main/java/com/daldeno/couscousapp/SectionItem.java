/*
 * A header row: it only holds its title and always answers true to isSection.
 */
package com.daldeno.couscousapp;

/**
 * A header row of the menu; EntryAdapter shows its title and the menu ignores taps on it.
 */
public class SectionItem implements Item {

	private final String title;

	public SectionItem(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public boolean isSection() {
		return true;
	}

}
