/*
 * A keyed context-menu entry with a label, an int leadingIcon and an action callback. toString
 * shows the key, the quoted label and leadingIcon, but not action.
 */
package unnamed;

public final class TextContextMenuItem extends KeyedItemBase {
    public String label;
    public int leadingIcon;
    public ComposeCallback action;

    public TextContextMenuItem(Object key) {
        super(key);
    }

    @Override
    public String toString() {
        String label = this.label;
        int leadingIcon = this.leadingIcon;
        return StringFormatting.appendTail(new StringBuilder("TextContextMenuItem(key=").append(key)
                .append(", label=\"").append(label).append("\", leadingIcon="), leadingIcon, ")");
    }
}
