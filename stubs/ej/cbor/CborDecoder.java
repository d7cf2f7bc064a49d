package ej.cbor;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

// Stand-in for the outside CBOR library's decoder.
public class CborDecoder {

	private final DataInputStream in;
	private CborType next;

	public CborDecoder(InputStream is) {
		in = new DataInputStream(is);
	}

	public CborType peekType() throws IOException {
		if (next == null) {
			int initialByte = in.read();
			next = initialByte < 0 ? null : new CborType(initialByte);
		}
		return next;
	}

	private long readHead(int majorType) throws IOException {
		if (peekType() == null || next.getMajorType() != majorType) {
			throw new IOException("not major type " + majorType);
		}
		int info = next.getAdditionalInfo();
		next = null;
		return switch (info) {
		case 24 -> in.readUnsignedByte();
		case 25 -> in.readUnsignedShort();
		case 26 -> in.readInt() & 0xFFFFFFFFL;
		case 27 -> in.readLong();
		case 31 -> -1;
		default -> info;
		};
	}

	public boolean readBoolean() throws IOException {
		return readHead(7) == 21;
	}

	public long readInt() throws IOException {
		return peekType() != null && next.getMajorType() == 1 ? -1 - readHead(1) : readHead(0);
	}

	public double readDouble() throws IOException {
		return Double.longBitsToDouble(readHead(7));
	}

	public String readTextString() throws IOException {
		return new String(in.readNBytes((int) readHead(3)), "UTF-8");
	}

	public long readArrayLength() throws IOException {
		return readHead(4);
	}

	public long readMapLength() throws IOException {
		return readHead(5);
	}

	public void readBreak() throws IOException {
		readHead(7);
	}

}
