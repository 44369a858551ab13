/*
 * Groups raw attribute ids into arrays passed to obtainStyledAttributes, so each value's index in
 * the returned TypedArray is its position in its array.
 */
package com.gallalor.client_android;

/**
 * Encapsulates attribute sets and their respective attributes.
 */

public final class AttrIds {

    /**
     * The bottom-sheet behavior reads index 2 as a pixel size and index 1 as a boolean.
     */
    public static final int[] behaviorAttrs = {
            2130968661,
            2130968662,
            2130968664,
            2130968666,
    };

    /**
     * Index 0 is read as a dimension and index 1 as an integer state.
     */
    public static final int[] behaviorPeekAttrs = {
            2130968624,
            2130968884,
    };

    public static final int[] layoutAttrs = {
            2130968576,
            2130968577,
            2130968578,
            2130968890,
            2130968891,
            2130968892,
            2130968893,
            2130968894,
            2130968895,
            2130968896,
            2130969131,
            2130969149,
            2130969188,
            2130969189,
    };
}
