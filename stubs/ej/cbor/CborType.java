package ej.cbor;

// Stand-in for the outside CBOR library's item type.
public class CborType {

	private final int initialByte;

	public CborType(int initialByte) {
		this.initialByte = initialByte;
	}

	public int getMajorType() {
		return initialByte >> 5;
	}

	public int getAdditionalInfo() {
		return initialByte & 0x1F;
	}

}
