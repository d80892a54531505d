/*
 * Serializable pairing of a contact list with a count, both fixed at construction and read through
 * getters; the count is stored as given, not taken from the list.
 */
package com.dorrario.app.automatic.call.recorder.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ComplexObject  implements Serializable {

	private static final long serialVersionUID = 1L;

	private int count = 0;

	private ArrayList<ContactInfo> contacts;

	public ComplexObject(ArrayList<ContactInfo> contacts, int count) {
		this.contacts =contacts;
		this.count= count;
	}

	public ArrayList<ContactInfo> getContacts() {
		return contacts;
	}


	public int getCount() {
		return count;
	}

}
