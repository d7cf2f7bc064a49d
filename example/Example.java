/*
 * Encodes the command-line arguments as one CBOR array of strings in a memory buffer and prints
 * those bytes as hex. It then decodes the same bytes and prints each string in order.
 */
import ej.data.cbor.DataReaderCBOR;
import ej.data.cbor.DataWriterCBOR;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HexFormat;

public class Example {

	public static void main(String[] args) throws Throwable {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataWriterCBOR writer = new DataWriterCBOR(out);
		writer.writeArrayValueStart();
		for (String arg : args) {
			writer.writeStringValue(arg);
		}
		writer.writeArrayValueEnd();
		System.out.println(HexFormat.of().formatHex(out.toByteArray()));
		// toByteArray returns a copy of the buffer, so the reader gets its own stream over the
		// finished bytes.
		DataReaderCBOR reader = new DataReaderCBOR(new ByteArrayInputStream(out.toByteArray()));
		reader.readArrayValueStart();
		// Reads strings until hasMoreElements reports that the array holds no more elements.
		while (reader.hasMoreElements()) {
			System.out.println(reader.readStringValue());
		}
	}

}
