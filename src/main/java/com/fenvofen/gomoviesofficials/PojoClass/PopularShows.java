/*
 * Adds nothing; MainActivity parses the "popularShows" array into this.
 */
package com.fenvofen.gomoviesofficials.PojoClass;

public class PopularShows extends AllItems {
}
