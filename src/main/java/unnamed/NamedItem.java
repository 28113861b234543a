/*
 * Base item built from text and desc. Its a() returns the name field, which stays null until it is
 * assigned.
 */
package unnamed;

public abstract class NamedItem extends l11 {
    public String name;

    @Override
    public final String a() {
        return name;
    }

    public static final b21 Companion = new b21();

    public NamedItem(String text, String desc) {
        super(text, desc);
    }
}
