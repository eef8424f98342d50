/*
 * Writes values by name, with one put overload per value type, and returns an IDataset through
 * getDataset.
 */
package com.wellebex.armo.t2sdk.interfaces.share.dataset.writer;

import com.wellebex.armo.t2sdk.interfaces.share.dataset.IDataset;

public interface IMapWriter {

    void put(String name, double value);

    void put(String name, int value);

    void put(String name, long value);

    /**
     * A bare null argument is ambiguous across the reference-type overloads, so callers must cast
     * it.
     */
    void put(String name, Object value);

    void put(String name, String value);

    void put(String name, byte[] value);

    void put(String name, String[] value);

    IDataset getDataset();

}
