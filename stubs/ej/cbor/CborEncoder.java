package ej.cbor;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// Stand-in for the outside CBOR library's encoder.
public class CborEncoder {

	private final DataOutputStream out;

	public CborEncoder(OutputStream os) {
		out = new DataOutputStream(os);
	}

	public void writeBoolean(boolean value) throws IOException {
		out.write(value ? 0xF5 : 0xF4);
	}

	public void writeInt(long value) throws IOException {
		writeHead(value < 0 ? 1 : 0, value < 0 ? -1 - value : value);
	}

	private void writeHead(int majorType, long argument) throws IOException {
		int size = argument < 24 ? 0 : argument < 0x100 ? 1 : argument < 0x10000 ? 2 : argument < 0x100000000L ? 4 : 8;
		out.write(majorType << 5 | (size == 0 ? (int) argument : 24 + Integer.numberOfTrailingZeros(size)));
		for (int i = size - 1; i >= 0; i--) {
			out.write((int) (argument >> 8 * i));
		}
	}

	public void writeTextString(String value) throws IOException {
		byte[] bytes = value.getBytes("UTF-8");
		writeHead(3, bytes.length);
		out.write(bytes);
	}

	public void writeDouble(double value) throws IOException {
		out.write(0xFB);
		out.writeDouble(value);
	}

	public void writeArrayStart() throws IOException {
		out.write(0x9F);
	}

	public void writeMapStart() throws IOException {
		out.write(0xBF);
	}

	public void writeBreak() throws IOException {
		out.write(0xFF);
	}

}
