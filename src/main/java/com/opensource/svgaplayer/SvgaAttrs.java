package com.opensource.svgaplayer;

/**
 * Keep this order; styled-attribute indexes refer to positions in this array.
 */
public final class SvgaAttrs {
    // Attribute resource IDs read from the view's styled attributes
    public static final int[] ATTR_IDS = {
        2130968634,
        2130968645,
        2130968899,
        2130968900,
        2130969167,
        2130969479,
        2130970053
    };
}
