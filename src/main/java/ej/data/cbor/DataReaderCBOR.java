/*
 * Reads CBOR-encoded data for the abstract reader by forwarding each typed read to a decoder over
 * the given stream. Arrays and maps are read in indefinite-length form: a start reads the header,
 * elements are read while the next item is neither null nor a break code, and the end consumes the
 * break. skipValue0 reuses this loop recursively to discard a whole value.
 */
package ej.data.cbor;

import ej.cbor.CborDecoder;
import ej.cbor.CborType;
import ej.data.AbstractDataReader;

import java.io.InputStream;

/**
 * Implementation of a DataReader for the CBOR format.
 *
 */
public class DataReaderCBOR extends AbstractDataReader {

	/**
	 * Created once in the constructor and shared by every read, so each call advances the same
	 * stream position.
	 */
	CborDecoder decoder;

	/**
	 * A {@link DataReaderCBOR} is built from an {@link InputStream}.
	 * 
	 * @param is
	 *            the input stream containing data in CBOR format.
	 */
	public DataReaderCBOR(InputStream is) {
		decoder = new CborDecoder(is);
	}

	@Override
	protected boolean hasMoreElements0() throws Throwable {
		// Peeking does not consume the item, so the next read still sees it.
		CborType type = decoder.peekType();
		if (type == null || isBreak(type)) {
			return false;
		}
		return true;
	}

	private boolean isBreak(CborType type) {
		// major type 7 with additional info 31 is the "break" stop code
		if (type.getMajorType() == 7 && type.getAdditionalInfo() == 31) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean readBooleanValue0() throws Throwable {
		return decoder.readBoolean();
	}

	@Override
	protected int readIntValue0() throws Throwable {
		// The narrowing cast keeps only the low 32 bits; integers outside int range wrap instead
		// of failing.
		return (int) decoder.readInt();
	}

	@Override
	protected long readLongValue0() throws Throwable {
		return decoder.readInt();
	}

	@Override
	protected double readDoubleValue0() throws Throwable {
		return decoder.readDouble();
	}

	@Override
	protected String readStringValue0() throws Throwable {
		return decoder.readTextString();
	}

	@Override
	protected String readStringKey0() throws Throwable {
		return decoder.readTextString();
	}

	@Override
	protected int readIntKey0() throws Throwable {
		return (int) decoder.readInt();
	}

	@Override
	protected void readArrayValueStart0() throws Throwable {
		// The returned length is discarded; the element count comes from hasMoreElements0 and the
		// closing break instead.
		decoder.readArrayLength();
	}

	@Override
	protected void readArrayValueEnd0() throws Throwable {
		decoder.readBreak();
	}

	@Override
	protected void readMapValueStart0() throws Throwable {
		decoder.readMapLength();
	}

	@Override
	protected void readMapValueEnd0() throws Throwable {
		decoder.readBreak();
	}

	@Override
	public void skipValue0() throws Throwable {
		CborType type = decoder.peekType();
		int majorType = type.getMajorType();
		// Each element is skipped recursively, so nested containers are consumed depth-first up to
		// their matching break.
		if (majorType == 4) { // array
			readArrayValueStart0();
			while (hasMoreElements0()) {
				skipValue0();
			}
			readArrayValueEnd0();
		} else if (majorType == 5) { // map (object)
			readMapValueStart0();
			while (hasMoreElements0()) {
				// A map entry is a key followed by its value, so two items are skipped per
				// iteration.
				skipValue0();
				skipValue0();
			}
			readMapValueEnd0();
		} else if (majorType == 0 || majorType == 1) { // int
			decoder.readInt();
		} else if (majorType == 3) { // text string
			decoder.readTextString();
		} else if (majorType == 7) {
			int info = type.getAdditionalInfo();
			// Only additional info 27, 20 and 21 are handled here; any other value, or another
			// major type such as byte strings or tags, raises AssertionError.
			if (info == 27) { // double
				decoder.readDouble();
			} else if (info == 21 || info == 20) { // true - false
				decoder.readBoolean();
			} else {
				throw new AssertionError();
			}
		} else {
			throw new AssertionError();
		}

	}

}
