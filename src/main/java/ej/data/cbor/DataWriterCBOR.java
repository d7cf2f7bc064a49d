/*
 * Writes values for the abstract writer as CBOR through an encoder on the same stream passed to
 * the superclass. Arrays and maps open with a start marker and close with a break, the
 * indefinite-length form the reader expects.
 */
package ej.data.cbor;

import ej.cbor.CborEncoder;
import ej.data.AbstractDataWriter;

import java.io.OutputStream;

public class DataWriterCBOR extends AbstractDataWriter {

	CborEncoder encoder;

	public DataWriterCBOR(OutputStream os) {
		super(os);
		encoder = new CborEncoder(os);
	}

	@Override
	public void writeBooleanValue0(boolean value) throws Throwable {
		encoder.writeBoolean(value);
	}

	@Override
	public void writeIntValue0(int value) throws Throwable {
		encoder.writeInt(value);
	}

	@Override
	public void writeLongValue0(long value) throws Throwable {
		// Longs and ints share one integer encoding, so the reader's readLongValue0 recovers the
		// full 64-bit value.
		encoder.writeInt(value);
	}

	@Override
	public void writeStringValue0(String value) throws Throwable {
		encoder.writeTextString(value);
	}

	@Override
	public void writeDoubleValue0(double value) throws Throwable {
		encoder.writeDouble(value);
	}

	@Override
	public void writeArrayValueStart0() throws Throwable {
		encoder.writeArrayStart();
	}

	@Override
	public void writeArrayValueEnd0() throws Throwable {
		// The break closes whichever container was opened last, so start and end calls must nest
		// in order.
		encoder.writeBreak();
	}

	@Override
	public void writeMapValueStart0() throws Throwable {
		encoder.writeMapStart();
	}

	@Override
	public void writeMapValueEnd0() throws Throwable {
		encoder.writeBreak();
	}

	@Override
	protected void writeIntKey0(int value) throws Throwable {
		// Integer keys use the same integer encoding as values, while string keys use text strings.
		encoder.writeInt(value);
	}

	@Override
	protected void writeStringKey0(String value) throws Throwable {
		encoder.writeTextString(value);
	}

}
