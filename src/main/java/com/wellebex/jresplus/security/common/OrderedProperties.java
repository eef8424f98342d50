package com.wellebex.jresplus.security.common;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Properties that keep the order in which the keys were read or put (for writing the file back
 * in its own order).
 */
public class OrderedProperties extends java.util.Properties {

    private final LinkedHashSet<Object> order = new LinkedHashSet<>();

    @Override
    public synchronized Object put(Object key, Object value) {
        order.add(key);
        return super.put(key, value);
    }

    @Override
    public synchronized Object remove(Object key) {
        order.remove(key);
        return super.remove(key);
    }

    @Override
    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(order);
    }

    @Override
    public Set<Object> keySet() {
        return Collections.unmodifiableSet(order);
    }

    @Override
    public Set<String> stringPropertyNames() {
        Set<String> names = new LinkedHashSet<>();
        for (Object k : order) {
            if (k instanceof String) {
                names.add((String) k);
            }
        }
        return names;
    }
}
