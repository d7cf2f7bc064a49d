/*
 * Defines a format-neutral reading API in which each public method forwards to a protected
 * abstract method of the same name ending in 0, so a subclass supplies all of the decoding. The
 * class holds no state and checks no call order. Callers open a container with a Start method,
 * read keys and values or loop on hasMoreElements, then close it with the matching End method, as
 * the tests do. Any checks on that sequence belong to the subclass.
 */
package ej.data;

public abstract class AbstractDataReader {

	/**
	 * The tests call this inside an array after its last element, and again at top level after a
	 * map has closed, and expect false both times.
	 */
	public boolean hasMoreElements() throws Throwable {
		return hasMoreElements0();
	}

	public boolean readBooleanValue() throws Throwable {
		return readBooleanValue0();
	}

	public int readIntValue() throws Throwable {
		return readIntValue0();
	}

	public long readLongValue() throws Throwable {
		return readLongValue0();
	}

	public double readDoubleValue() throws Throwable {
		return readDoubleValue0();
	}

	public String readStringValue() throws Throwable {
		return readStringValue0();
	}

	public String readStringKey() throws Throwable {
		return readStringKey0();
	}

	public int readIntKey() throws Throwable {
		return readIntKey0();
	}

	public void readArrayValueStart() throws Throwable {
		readArrayValueStart0();
	}

	public void readArrayValueEnd() throws Throwable {
		readArrayValueEnd0();
	}

	public void readMapValueStart() throws Throwable {
		readMapValueStart0();
	}

	public void readMapValueEnd() throws Throwable {
		readMapValueEnd0();
	}

	/**
	 * Consumes a whole value, including every element of a nested array or map; the skips test
	 * relies on this.
	 */
	public void skipValue() throws Throwable {
		skipValue0();
	}

	/**
	 * Each hook declares Throwable, so a subclass may raise any exception or error, and the public
	 * wrappers pass it on unchanged.
	 */
	protected abstract boolean hasMoreElements0() throws Throwable;
	protected abstract boolean readBooleanValue0() throws Throwable;
	protected abstract int readIntValue0() throws Throwable;
	protected abstract long readLongValue0() throws Throwable;
	protected abstract double readDoubleValue0() throws Throwable;
	protected abstract String readStringValue0() throws Throwable;
	protected abstract String readStringKey0() throws Throwable;
	protected abstract int readIntKey0() throws Throwable;
	protected abstract void readArrayValueStart0() throws Throwable;
	protected abstract void readArrayValueEnd0() throws Throwable;
	protected abstract void readMapValueStart0() throws Throwable;
	protected abstract void readMapValueEnd0() throws Throwable;
	protected abstract void skipValue0() throws Throwable;

}
