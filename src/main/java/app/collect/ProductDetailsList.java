package app.collect;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The products of a product details query.
 */
public final class ProductDetailsList extends ArrayList {
    public ProductDetailsList(Collection products) {
        super(products);
    }

    public final ItemIterator itemIterator() {
        return new ListItemIterator(this);
    }
}
