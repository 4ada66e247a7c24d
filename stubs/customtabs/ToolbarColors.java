package customtabs;

// Stand-in for the colour scheme of AndroidX Browser's custom tab builder (renamed; not served
// here): the toolbar's colour and the second toolbar colour, unset until given.
public final class ToolbarColors {
    public Integer toolbarColor;
    public Integer titleColor;
}
