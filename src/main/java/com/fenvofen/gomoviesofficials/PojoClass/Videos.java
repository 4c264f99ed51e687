/*
 * Adds nothing; MainActivity parses the "videos" array into this type.
 */
package com.fenvofen.gomoviesofficials.PojoClass;

public class Videos extends AllItems {
}
