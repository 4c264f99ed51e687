/*
 * Adds nothing; MainActivity parses the "webSeries" array into this type.
 */
package com.fenvofen.gomoviesofficials.PojoClass;

public class WebSeries extends AllItems {
}
