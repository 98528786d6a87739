/*
 * Marks a list row as a section header or an ordinary entry.
 */
package com.daldeno.couscousapp;

public interface Item {
	public boolean isSection();
}
