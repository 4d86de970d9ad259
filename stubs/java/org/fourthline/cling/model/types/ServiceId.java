// Stand-in for Cling's ServiceId: namespace + id of a service; equal ids find the same service.
package org.fourthline.cling.model.types;

import java.util.Objects;

public class ServiceId {
    private final String namespace;
    private final String id;

    /**
     * Unlike Cling's ServiceId, this constructor does not reject a namespace or id with illegal
     * characters.
     */
    public ServiceId(String namespace, String id) {
        this.namespace = namespace;
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ServiceId && ((ServiceId) o).namespace.equals(namespace) && ((ServiceId) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, id);
    }

    @Override
    public String toString() {
        return "urn:" + namespace + ":serviceId:" + id;
    }
}
