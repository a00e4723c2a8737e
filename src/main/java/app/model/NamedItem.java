/*
 * Contract for items that expose two strings, a name and a label.
 */
package app.model;

public interface NamedItem {
	String name();
	String label();
}
