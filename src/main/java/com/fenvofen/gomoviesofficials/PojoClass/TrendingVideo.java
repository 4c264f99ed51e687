/*
 * Adds nothing; MainActivity parses the "trendingVideos" array into this type.
 */
package com.fenvofen.gomoviesofficials.PojoClass;

public class TrendingVideo extends AllItems {
}
