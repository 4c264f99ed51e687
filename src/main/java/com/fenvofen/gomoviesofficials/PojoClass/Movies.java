/*
 * Adds nothing; MainActivity parses the "bollywood" array into this type.
 */
package com.fenvofen.gomoviesofficials.PojoClass;

public class Movies extends AllItems {
}
