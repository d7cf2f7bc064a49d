/*
 * Checks the CBOR writer and reader against one fixed encoding. writes builds a map whose string
 * key holds an array of mixed values and whose int key holds a string; reads decodes the same
 * bytes in the same order. skips checks that one call passes over a whole nested map.
 */
package ej.data.cbor;

import static org.junit.Assert.*;

import java.io.*;
import java.util.HexFormat;

import org.junit.Test;

public class DataCBORTest {

	/**
	 * Serves as both the expected output of writes and the input of reads, so both directions are
	 * held to the same bytes.
	 */
	static final String MAP = "bf61619ff5293901f3fb3ff8000000000000ff016178ff";

	static DataReaderCBOR reader(String hex) {
		return new DataReaderCBOR(new ByteArrayInputStream(HexFormat.of().parseHex(hex)));
	}

	@Test
	public void writes() throws Throwable {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataWriterCBOR writer = new DataWriterCBOR(out);
		writer.writeMapValueStart();
		writer.writeStringKey("a");
		writer.writeArrayValueStart();
		writer.writeBooleanValue(true);
		writer.writeIntValue(-10);
		writer.writeLongValue(-500);
		writer.writeDoubleValue(1.5);
		writer.writeArrayValueEnd();
		writer.writeIntKey(1);
		writer.writeStringValue("x");
		writer.writeMapValueEnd();
		// HexFormat.of() formats lowercase hex, so the expected string must be lowercase too.
		assertEquals(MAP, HexFormat.of().formatHex(out.toByteArray()));
	}

	@Test
	public void reads() throws Throwable {
		DataReaderCBOR reader = reader(MAP);
		reader.readMapValueStart();
		assertEquals("a", reader.readStringKey());
		reader.readArrayValueStart();
		assertTrue(reader.readBooleanValue());
		assertEquals(-10, reader.readIntValue());
		assertEquals(-500, reader.readLongValue());
		// A delta of 0 demands an exact match, which holds because 1.5 is exactly representable in
		// binary.
		assertEquals(1.5, reader.readDoubleValue(), 0);
		assertFalse(reader.hasMoreElements());
		reader.readArrayValueEnd();
		assertEquals(1, reader.readIntKey());
		assertEquals("x", reader.readStringValue());
		reader.readMapValueEnd();
		assertFalse(reader.hasMoreElements());
	}

	@Test
	public void skips() throws Throwable {
		// Makes MAP the first element of an array whose next element must read as 7, which shows
		// that skipValue consumed exactly the map.
		DataReaderCBOR reader = reader("9f" + MAP + "07ff");
		reader.readArrayValueStart();
		reader.skipValue();
		assertEquals(7, reader.readIntValue());
		assertThrows(AssertionError.class, () -> reader("f6").skipValue());
	}

}
