/*
 * Holds named attributes in a map that callers edit in place.
 */
package cXML;

import java.util.HashMap;

public class node {

	private HashMap<String, Object> attributs = new HashMap<String, Object>();

	public HashMap<String, Object> getAttributs() {
		return attributs;
	}
}
