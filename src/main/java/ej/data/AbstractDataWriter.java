/*
 * Provides a format-neutral writing API over an output stream. The constructor stores the stream
 * in a field shared with subclasses, and every public method forwards its argument unchanged to a
 * protected abstract method ending in 0, which does the encoding. Nothing here tracks nesting, so
 * the caller must pair each Start with its End. Inside a map, the caller must write each key
 * before its value, as the writes test does.
 */
package ej.data;

import java.io.OutputStream;

public abstract class AbstractDataWriter {

	/**
	 * The stream is stored as given, with no null check; subclasses write their encoded output
	 * here.
	 */
	protected OutputStream os;

	public AbstractDataWriter(OutputStream os) {
		this.os = os;
	}

	public void writeBooleanValue(boolean value) throws Throwable {
		writeBooleanValue0(value);
	}

	public void writeIntValue(int value) throws Throwable {
		writeIntValue0(value);
	}

	public void writeLongValue(long value) throws Throwable {
		writeLongValue0(value);
	}

	public void writeStringValue(String value) throws Throwable {
		writeStringValue0(value);
	}

	public void writeDoubleValue(double value) throws Throwable {
		writeDoubleValue0(value);
	}

	/**
	 * The writer keeps no depth count, so an unmatched Start or End is not detected at this level.
	 */
	public void writeArrayValueStart() throws Throwable {
		writeArrayValueStart0();
	}

	public void writeArrayValueEnd() throws Throwable {
		writeArrayValueEnd0();
	}

	public void writeMapValueStart() throws Throwable {
		writeMapValueStart0();
	}

	public void writeMapValueEnd() throws Throwable {
		writeMapValueEnd0();
	}

	/**
	 * Int and string keys may be mixed within one map, as the writes test does.
	 */
	public void writeIntKey(int value) throws Throwable {
		writeIntKey0(value);
	}

	public void writeStringKey(String value) throws Throwable {
		writeStringKey0(value);
	}

	protected abstract void writeBooleanValue0(boolean value) throws Throwable;
	protected abstract void writeIntValue0(int value) throws Throwable;
	protected abstract void writeLongValue0(long value) throws Throwable;
	protected abstract void writeStringValue0(String value) throws Throwable;
	protected abstract void writeDoubleValue0(double value) throws Throwable;
	protected abstract void writeArrayValueStart0() throws Throwable;
	protected abstract void writeArrayValueEnd0() throws Throwable;
	protected abstract void writeMapValueStart0() throws Throwable;
	protected abstract void writeMapValueEnd0() throws Throwable;
	protected abstract void writeIntKey0(int value) throws Throwable;
	protected abstract void writeStringKey0(String value) throws Throwable;

}
