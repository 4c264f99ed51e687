/*
 * Adds nothing; MainActivity parses the "popularMovies" array into this.
 */
package com.fenvofen.gomoviesofficials.PojoClass;

public class PopularMovies extends AllItems {
}
