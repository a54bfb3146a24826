/*
 * Widens a search bar's handwriting area sideways by the given offsets, leaving top and bottom
 * unchanged.
 */
package app.ui4;

import com.google.android.material.search.SearchBar;

public final class SearchBarBounds {

    public static void setHandwritingOffsets(SearchBar searchBar, float left, float right) {
        searchBar.setHandwritingBoundsOffsets(left, 0f, right, 0f);
    }
}
