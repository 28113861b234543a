package unnamed;

/**
 * Items supply label, description, icon and order, and draw themselves through bind.
 */
public interface MenuItemSpec {
    String getLabel();
    String getDescription();
    void bind(z00 composer, int changed);

    qb1 getIcon();
    int getOrder();
}
