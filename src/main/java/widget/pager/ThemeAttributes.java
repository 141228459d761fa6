package widget.pager;

/**
 * Attribute id arrays used to read styled attributes.
 */
public final class ThemeAttributes {
    /**
     * Ids stay in ascending order, as styled attribute lookups expect. The values are read back by
     * position, so keep the order.
     */
    public static final int[] attrsPrimary = {
            2130903258,
            2130903259,
            2130903260,
            2130903261,
            2130903264,
            2130903549,
            2130903575
    };

    public static final int[] attrsExtended = {
            2130903243,
            2130903258,
            2130903259,
            2130903260,
            2130903261,
            2130903262,
            2130903263,
            2130903603
    };

    public static final int[] attrsBasic = {
            2130903258,
            2130903259,
            2130903260,
            2130903261,
            2130903262,
            2130903263
    };
}
