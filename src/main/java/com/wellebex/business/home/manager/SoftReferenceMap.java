/*
 * Caches values through soft references so the garbage collector may reclaim them under memory
 * pressure. Entries live in a private map of SoftValue wrappers, not in the inherited HashMap
 * storage. Each wrapper is registered with a reference queue, and containsKey, get and remove
 * first drain that queue to drop keys whose values were reclaimed.
 */
package com.wellebex.business.home.manager;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 以软引用保存值的Map，值被GC回收后，对应的条目会在下次访问时被清除。
 */

public class SoftReferenceMap<K, V> extends HashMap<K, V> {
    private HashMap<K, SoftValue<K, V>> temp = new HashMap<>();
    private ReferenceQueue<V> queue = new ReferenceQueue<>();

    @Override
    public boolean containsKey(Object key) {
        clearMap();
        return temp.containsKey(key);
    }

    @Override
    public V get(Object key) {
        clearMap();
        V result = null;
        // A referent can be cleared before it is enqueued, so get may return null even right after
        // containsKey returned true.
        SoftReference<V> reference = temp.get(key);
        if (reference != null) {
            result = reference.get();
        }
        return result;
    }

    @Override
    public V put(K key, V value) {
        SoftValue<K, V> softValue = new SoftValue<>(key, value, queue);
        temp.put(key, softValue);
        return null;
    }

    @Override
    public V remove(Object key) {
        clearMap();
        SoftValue<K, V> softValue = temp.remove(key);
        return softValue != null ? softValue.get() : null;
    }

    @Override
    public void clear() {
        super.clear();
        temp.clear();
    }

    /**
     * 清除不再使用的对象
     */
    @SuppressWarnings("unchecked")
    private void clearMap() {
        SoftValue<K, V> sv = null;
        while ((sv = (SoftValue<K, V>) queue.poll()) != null) {
            temp.remove(sv.key);
        }
    }

    private class SoftValue<K, V> extends SoftReference<V> {
        /*
         * 保存引用值的key，GC回收该值后可据此删除相应的条目。
         */
        private K key;

        public SoftValue(K key, V referent, ReferenceQueue<? super V> q) {
            super(referent, q);
            this.key = key;
        }
    }
}
