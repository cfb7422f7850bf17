package com.gn.common.exception;

/**
 * Thrown when a value is {@code null} although the code needs one.
 */
public class NullValueException extends NullPointerException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Creates the exception with a message that names the cause.
	 */
	public NullValueException()
	{
		super("A value is null.");
	}
}
