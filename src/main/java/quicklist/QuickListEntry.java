/*
 * A dual-use entry. As a quick list document it keeps kind, category name and word ids, and toMap
 * turns the last two into document fields. As a billing product it is filled through productId and
 * productType, and build turns it into ProductDetailsParams.
 */
package quicklist;

import java.util.HashMap;

import playbilling.ProductDetailsParams;

/**
 * A quick list document (a staple category and its word ids), or, built field by field, a
 * product of a billing product query.
 */
public class QuickListEntry {
    /** The callers pass 1 for a quick list document. */
    public int kind;
    public String categoryName;
    /** The word ids, comma separated. */
    public String wordIds;
    public String productId;
    public String productType;

    public QuickListEntry() {
    }

    public QuickListEntry(int kind, String categoryName, String wordIds) {
        this.kind = kind;
        this.categoryName = categoryName;
        this.wordIds = wordIds;
    }

    /** The document fields, as the quick list sync reads them back. */
    public HashMap toMap() {
        HashMap map = new HashMap();
        map.put("cat_name", categoryName);
        map.put("entity_list", wordIds);
        return map;
    }

    /**
     * Unset product fields pass through as null.
     */
    public ProductDetailsParams build() {
        return new ProductDetailsParams(productId, productType);
    }
}
