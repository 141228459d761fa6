/*
 * Attribute id arrays passed when reading styled attributes. The order of each array sets the
 * index of each value in the resulting TypedArray, so reordering shifts every lookup. Some entries
 * are literal numbers rather than R.attr references and are kept as they stand.
 */
package widget.pager;

import com.playhotmusic.android.app.R;

/**
 * Attribute id arrays used to read styled attributes.
 */
public final class ThemeAttributes {
    public static final int[] attrsPrimary = {
            R.attr.dotsColor,
            R.attr.dotsCornerRadius,
            R.attr.dotsSize,
            R.attr.dotsSpacing,
            R.attr.dotsWidthFactor,
            R.attr.progressMode,
            R.attr.selectedDotColor
    };

    public static final int[] attrsExtended = {
            2130903243,
            R.attr.dotsColor,
            R.attr.dotsCornerRadius,
            R.attr.dotsSize,
            R.attr.dotsSpacing,
            2130903262,
            2130903263,
            2130903603
    };

    public static final int[] attrsBasic = {
            R.attr.dotsColor,
            R.attr.dotsCornerRadius,
            R.attr.dotsSize,
            R.attr.dotsSpacing,
            2130903262,
            2130903263
    };
}
