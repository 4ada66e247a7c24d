/*
 * Represents a non-empty, ordered list of socket addresses plus an attribute map, with value
 * equality over both. The constructor copies the list into an unmodifiable one and caches its
 * hash. hashCode returns only that cached address hash, so groups that differ only in attributes
 * share a hash yet compare unequal.
 */
package rpc.core;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import qd.MediaUtils;

public final class AddressGroup {
    public final List addresses;
    public final AttributeMap attributes;
    public final int hash;
    public static final AttributeKey authorityOverrideKey = new AttributeKey("io.grpc.EquivalentAddressGroup.ATTR_AUTHORITY_OVERRIDE");

    public AddressGroup(SocketAddress address) {
        this(Collections.singletonList(address), AttributeMap.EMPTY);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AddressGroup)) {
            return false;
        }
        AddressGroup e = (AddressGroup) other;
        List list = this.addresses;
        int size = list.size();
        List list2 = e.addresses;
        if (size != list2.size()) {
            return false;
        }
        // Addresses are compared position by position, so the same addresses in a different order
        // make two groups unequal.
        for (int i = 0; i < list.size(); i++) {
            if (!((SocketAddress) list.get(i)).equals(list2.get(i))) {
                return false;
            }
        }
        if (!this.attributes.equals(e.attributes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return "[" + this.addresses + "/" + this.attributes + "]";
    }

    public AddressGroup(List list, AttributeMap attributeMap) {
        MediaUtils.checkArgument(!list.isEmpty(), "addrs is empty");
        // Because of this copy, later changes to the caller's list leave this group and its cached
        // hash unchanged.
        this.addresses = Collections.unmodifiableList(new ArrayList(list));
        MediaUtils.checkNotNull(attributeMap, "attrs");
        this.attributes = attributeMap;
        this.hash = this.addresses.hashCode();
    }
}
