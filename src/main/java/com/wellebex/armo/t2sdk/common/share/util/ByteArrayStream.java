package com.wellebex.armo.t2sdk.common.share.util;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * This class implements a buffer in which the data is written into a
 * byte array. The buffer automatically grows as data is written to it. The
 * data can be retrieved using <code>toByteArray()</code> and
 * <code>toString()</code>.
 * 
 */

public class ByteArrayStream {

	/**
	 * The buffer where data is stored.
	 */
	protected byte buffer[];

	/**
	 * The number of valid bytes in the buffer.
	 */
	protected int count;

	/**
	 * Creates a new byte array stream. The buffer capacity is initially
	 * 32 bytes, though its size increases if necessary.
	 */
	public ByteArrayStream() {
		// The first growth doubles the buffer to 64 bytes, unless a single write needs more.
		this(32);
	}

	/**
	 * Creates a new byte array stream, with a buffer capacity of the
	 * specified size, in bytes.
	 * 
	 * @param size
	 *            the initial size.
	 * @exception IllegalArgumentException
	 *                if size is negative.
	 */
	public ByteArrayStream(int size) {
		if (size < 0) {
			throw new IllegalArgumentException("Negative initial size: " + size);
		}
		buffer = new byte[size];
	}

	public void writeByte(int b){
		int newcount = count + 1;
		if (newcount > buffer.length) {
			// Grows to double the current size or to exactly what is needed, whichever is larger,
			// which keeps appends amortized O(1).
			byte newbuf[] = new byte[Math.max(buffer.length << 1, newcount)];
			System.arraycopy(buffer, 0, newbuf, 0, count);
			buffer = newbuf;
		}
		buffer[count] = (byte) b;
		count = newcount;
	}

	public void write(byte[] b){
		writeBytes(b, 0, b.length);
	}

	public void writeBytes(byte[] b, int off, int len){
		// The check on off + len < 0 catches int overflow when off and len are both large.
		if ((off < 0) || (off > b.length) || (len < 0) ||
				((off + len) > b.length) || ((off + len) < 0)) {
			throw new IndexOutOfBoundsException();
		} else if (len == 0) {
			// Zero-length writes return before any growth, so the buffer is never reallocated for
			// them.
			return;
		}
		int newcount = count + len;
		if (newcount > buffer.length) {
			byte newbuf[] = new byte[Math.max(buffer.length << 1, newcount)];
			System.arraycopy(buffer, 0, newbuf, 0, count);
			buffer = newbuf;
		}
		System.arraycopy(b, off, buffer, count, len);
		count = newcount;
	}

	/**
	 * Writes the complete contents of this byte array stream to the
	 * specified output stream argument, as if by calling the output stream's
	 * write method using <code>out.write(buf, 0, count)</code>.
	 * 
	 * @param out
	 *            the output stream to which to write the data.
	 * @exception IOException
	 *                if an I/O error occurs.
	 */
	public void writeTo(OutputStream out) throws IOException {
		out.write(buffer, 0, count);
	}

	/**
	 * Resets the <code>count</code> field of this byte array stream
	 * to zero, so that all currently accumulated data is
	 * discarded. The stream can be used again, reusing the already
	 * allocated buffer space.
	 */
	public void reset() {
		// The buffer is kept at its size and old bytes stay in it until they are overwritten.
		count = 0;
	}

	/**
	 * Creates a newly allocated byte array. Its size is the current size of
	 * this stream and the valid contents of the buffer have been copied
	 * into it.
	 * 
	 * @return the current contents of this stream, as a byte array.
	 */
	public byte toByteArray()[] {
		byte newbuf[] = new byte[count];
		System.arraycopy(buffer, 0, newbuf, 0, count);
		return newbuf;
	}

	/**
	 * Returns the current size of the buffer.
	 * 
	 * @return the value of the <code>count</code> field, which is the number
	 *         of valid bytes in this stream.
	 */
	public int size() {
		return count;
	}

	/**
	 * Converts the buffer's contents into a string, translating bytes into
	 * characters according to the platform's default character encoding.
	 * 
	 * @return String translated from the buffer's contents.
	 */
	@Override
	public String toString() {
		// Uses the platform default charset, so the output depends on the JVM's settings.
		return new String(buffer, 0, count);
	}

	/**
	 * Converts the buffer's contents into a string by decoding the bytes using
	 * the named {@link java.nio.charset.Charset charset}.
	 * 
	 * @param charsetName
	 *            The name of a supported {@link java.nio.charset.Charset
	 *            charset}
	 * @return String decoded from the buffer's contents.
	 * @exception UnsupportedEncodingException
	 *                If the named charset is not supported
	 */
	public String toString2(String charsetName) throws UnsupportedEncodingException {
		// Throws for an unknown charset name, unlike PackV2.setTag, which falls back to UTF-8.
		return new String(buffer, 0, count, charsetName);
	}

	/**
	 * Does nothing.
	 */
	public void flush() throws IOException {
	}
}
