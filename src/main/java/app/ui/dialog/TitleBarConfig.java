package app.ui.dialog;

/**
 * A title bar's look as the My tab sets it up: its style number and its background colour (a
 * colour value, not a resource id).
 */
public class TitleBarConfig {

    public final int style;
    /**
     * Already a colour value; it must not be looked up as a resource.
     */
    public final int color;

    public TitleBarConfig(int style, int color) {
        this.style = style;
        this.color = color;
    }
}
