/*
 * Adds nothing; MainActivity parses the "trailers" array into this type.
 */
package com.fenvofen.gomoviesofficials.PojoClass;

public class Trailer extends AllItems {
}
