/*
 * Holds one datagram as a window of a byte array, from offset for length bytes. DataInput and
 * DataOutput calls run over two private streams that share one pointer counted from offset. Reads
 * stop at length, while each write sets length to the pointer, so writing after setData or reset
 * builds the payload from its start. setData and reset move the pointer back to 0; setLength does
 * not.
 */
package org.pelbelix.microedition.io;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Datagram;

/** One datagram: a part of a buffer, read and written from a shared pointer, and the address it goes to or came from. */
class DatagramImpl implements Datagram {

	private byte[] data;

	private int offset;

	private int length;

	private String address;

	// The read/write pointer, counted from offset.
	private int pointer;

	private final DataInputStream in = new DataInputStream(new InputStream() {
		@Override
		public int read() {
			// Bytes come back as 0..255, and -1 at length. DataInputStream therefore throws
			// EOFException when a read needs bytes past the payload, for example readInt with two
			// bytes left.
			return pointer < length ? data[offset + pointer++] & 0xff : -1;
		}
	});

	// Writing moves the pointer, and what was written is the datagram's length.
	private final DataOutputStream out = new DataOutputStream(new OutputStream() {
		@Override
		public void write(int b) {
			data[offset + pointer++] = (byte) b;
			// Length follows the pointer, not the highest byte ever written: starting from pointer
			// 0, writing 2 bytes into a 10-byte datagram leaves length 2.
			length = pointer;
		}
	});

	DatagramImpl(byte[] data, int length) {
		setData(data, 0, length);
	}

	@Override
	public String getAddress() {
		return address;
	}

	@Override
	public byte[] getData() {
		return data;
	}

	@Override
	public int getLength() {
		return length;
	}

	@Override
	public int getOffset() {
		return offset;
	}

	@Override
	public void setAddress(String addr) throws IOException {
		if (!addr.startsWith("datagram://")) {
			throw new IllegalArgumentException(addr);
		}
		address = addr;
	}

	@Override
	public void setAddress(Datagram reference) {
		// The reference's address is copied as is, without the prefix check, and may be null.
		address = reference.getAddress();
	}

	@Override
	public void setLength(int len) {
		// The check uses the current offset; for example, offset 4 in a 10-byte array allows
		// lengths 0 to 6.
		if (len < 0 || offset + len > data.length) {
			throw new IllegalArgumentException(String.valueOf(len));
		}
		length = len;
	}

	@Override
	public void setData(byte[] buffer, int offset, int len) {
		// For a 10-byte buffer at offset 4, len 6 passes and len 7 throws.
		if (offset < 0 || len < 0 || offset + len > buffer.length) {
			throw new IllegalArgumentException(String.valueOf(len));
		}
		this.data = buffer;
		this.offset = offset;
		this.length = len;
		pointer = 0;
	}

	@Override
	public void reset() {
		// The array and address stay; only the window and the pointer go back to empty at index 0.
		offset = 0;
		length = 0;
		pointer = 0;
	}

	@Override
	public void readFully(byte[] b) throws IOException {
		in.readFully(b);
	}

	@Override
	public void readFully(byte[] b, int off, int len) throws IOException {
		in.readFully(b, off, len);
	}

	@Override
	public int skipBytes(int n) throws IOException {
		return in.skipBytes(n);
	}

	@Override
	public boolean readBoolean() throws IOException {
		return in.readBoolean();
	}

	@Override
	public byte readByte() throws IOException {
		return in.readByte();
	}

	@Override
	public int readUnsignedByte() throws IOException {
		return in.readUnsignedByte();
	}

	@Override
	public short readShort() throws IOException {
		return in.readShort();
	}

	@Override
	public int readUnsignedShort() throws IOException {
		return in.readUnsignedShort();
	}

	@Override
	public char readChar() throws IOException {
		return in.readChar();
	}

	@Override
	public int readInt() throws IOException {
		return in.readInt();
	}

	@Override
	public long readLong() throws IOException {
		return in.readLong();
	}

	@Override
	public float readFloat() throws IOException {
		return in.readFloat();
	}

	@Override
	public double readDouble() throws IOException {
		return in.readDouble();
	}

	@SuppressWarnings("deprecation")
	@Override
	public String readLine() throws IOException {
		// DataInputStream.readLine takes each byte as one char and ends at a newline, a carriage
		// return or the end of the payload.
		return in.readLine();
	}

	@Override
	public String readUTF() throws IOException {
		return in.readUTF();
	}

	@Override
	public void write(int b) throws IOException {
		out.write(b);
	}

	@Override
	public void write(byte[] b) throws IOException {
		out.write(b);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		out.write(b, off, len);
	}

	@Override
	public void writeBoolean(boolean v) throws IOException {
		out.writeBoolean(v);
	}

	@Override
	public void writeByte(int v) throws IOException {
		out.writeByte(v);
	}

	@Override
	public void writeShort(int v) throws IOException {
		out.writeShort(v);
	}

	@Override
	public void writeChar(int v) throws IOException {
		out.writeChar(v);
	}

	@Override
	public void writeInt(int v) throws IOException {
		out.writeInt(v);
	}

	@Override
	public void writeLong(long v) throws IOException {
		out.writeLong(v);
	}

	@Override
	public void writeFloat(float v) throws IOException {
		out.writeFloat(v);
	}

	@Override
	public void writeDouble(double v) throws IOException {
		out.writeDouble(v);
	}

	@Override
	public void writeBytes(String s) throws IOException {
		// Only the low byte of each char is written; writeChars writes two bytes per char.
		out.writeBytes(s);
	}

	@Override
	public void writeChars(String s) throws IOException {
		out.writeChars(s);
	}

	@Override
	public void writeUTF(String s) throws IOException {
		// Writes a two-byte length and then the string in modified UTF-8, as readUTF expects.
		out.writeUTF(s);
	}
}
