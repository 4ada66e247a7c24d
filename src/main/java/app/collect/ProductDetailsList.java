/*
 * An ArrayList of product entries with a copying constructor, a one-product constructor, and an
 * iterator that walks it by index.
 */
package app.collect;

import java.util.ArrayList;
import java.util.Collection;

import playbilling.ProductDetailsParams;

/**
 * The products of a product details query.
 */
public final class ProductDetailsList extends ArrayList {
    public ProductDetailsList(Collection products) {
        super(products);
    }

    /** The list of one product. */
    public ProductDetailsList(ProductDetailsParams product) {
        // Starts empty with the default capacity and adds the single product.
        add(product);
    }

    public final ItemIterator itemIterator() {
        return new ListItemIterator(this);
    }
}
