/*
 * Converts long, int and short values to byte arrays and reads them back through ByteBuffer, all
 * using one shared static byte order.
 */
package com.wellebex.message.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteUtils {
	/**
	 * Public and mutable; it defaults to little-endian, and a change affects every later call,
	 * e.g. toBytes(1) gives {1,0,0,0} until then.
	 */
	public static ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;

	public static byte[] toBytes(long l) {
		ByteBuffer temp = ByteBuffer.wrap(new byte[8]);
		temp.order(byteOrder);
		temp.asLongBuffer().put(l);
		return temp.array();
	}
	
	public static byte[] toBytes(int i) {
		ByteBuffer temp = ByteBuffer.wrap(new byte[4]);
		temp.order(byteOrder);
		temp.asIntBuffer().put(i);
		return temp.array();

	}
	
	public static byte[] toBytes(short s) {
		ByteBuffer temp = ByteBuffer.wrap(new byte[2]);
		temp.order(byteOrder);
		temp.asShortBuffer().put(s);
		return temp.array();
	}
	
	public static long readLong(byte[] data, int start) {
		return readLong(data,start,8);
	}	
	
	public static long readLong(byte[] data, int start, int len) {
		// The window must hold enough bytes for the value, here 8, or getLong throws
		// BufferUnderflowException; a window past the array end throws IndexOutOfBoundsException.
		ByteBuffer buf = ByteBuffer.wrap(data,start,len);		
		buf.order(byteOrder);
		return buf.getLong();
	}

	public static int readInt(byte[] data, int start) {
		return readInt(data,start,4);
	}
	
	public static int readInt(byte[] data, int start, int len) {
		ByteBuffer buf = ByteBuffer.wrap(data,start,len);
		buf.order(byteOrder);
		return buf.getInt();
	}
	
	public static short readShort(byte[] data, int start) {
		return readShort(data,start,2);
	}
	
	public static short readShort(byte[] data, int start, int len) {
		ByteBuffer buf = ByteBuffer.wrap(data,start,len);
		buf.order(byteOrder);
		return buf.getShort();
	}
	
}
