package com.gn.common.exception;

/**
 * Thrown when an argument is {@code null} although the method needs a value.
 */
public class ArgumentNullException extends IllegalArgumentException
{
	private static final long serialVersionUID = 1L;

	/**
	 * Creates the exception with a message that names the cause.
	 */
	public ArgumentNullException()
	{
		super("A passed argument is null.");
	}
}
