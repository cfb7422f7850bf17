package com.gn.common.utility.array;

import com.gn.common.exception.ArgumentNullException;

/**
 * Converts arrays of primitive values into arrays of their wrapper objects, element by element.
 */
public class ArrayConverter
{
	/**
	 * Wraps each {@code boolean} of the passed array into a {@link Boolean}.
	 * 
	 * @param values
	 *            the primitive values
	 * @return a new array of the same length with the wrapped values
	 * @throws ArgumentNullException
	 *             when the passed array is {@code null}.
	 */
	public static Boolean[] booleanWrapper(final boolean[] values)
	{
		if (values == null)
		{
			throw new ArgumentNullException();
		}

		final Boolean[] result = new Boolean[values.length];
		for (int i = 0; i < values.length; i++)
		{
			result[i] = values[i];
		}

		return result;
	}

	/**
	 * Wraps each {@code char} of the passed array into a {@link Character}.
	 * 
	 * @param values
	 *            the primitive values
	 * @return a new array of the same length with the wrapped values
	 * @throws ArgumentNullException
	 *             when the passed array is {@code null}.
	 */
	public static Character[] characterWrapper(final char[] values)
	{
		if (values == null)
		{
			throw new ArgumentNullException();
		}

		final Character[] result = new Character[values.length];
		for (int i = 0; i < values.length; i++)
		{
			result[i] = values[i];
		}

		return result;
	}

	/**
	 * Wraps each {@code byte} of the passed array into a {@link Byte}.
	 * 
	 * @param values
	 *            the primitive values
	 * @return a new array of the same length with the wrapped values
	 * @throws ArgumentNullException
	 *             when the passed array is {@code null}.
	 */
	public static Byte[] byteWrapper(final byte[] values)
	{
		if (values == null)
		{
			throw new ArgumentNullException();
		}

		final Byte[] result = new Byte[values.length];
		for (int i = 0; i < values.length; i++)
		{
			result[i] = values[i];
		}

		return result;
	}

	/**
	 * Wraps each {@code short} of the passed array into a {@link Short}.
	 * 
	 * @param values
	 *            the primitive values
	 * @return a new array of the same length with the wrapped values
	 * @throws ArgumentNullException
	 *             when the passed array is {@code null}.
	 */
	public static Short[] shortWrapper(final short[] values)
	{
		if (values == null)
		{
			throw new ArgumentNullException();
		}

		final Short[] result = new Short[values.length];
		for (int i = 0; i < values.length; i++)
		{
			result[i] = values[i];
		}

		return result;
	}

	/**
	 * Wraps each {@code int} of the passed array into a {@link Integer}.
	 * 
	 * @param values
	 *            the primitive values
	 * @return a new array of the same length with the wrapped values
	 * @throws ArgumentNullException
	 *             when the passed array is {@code null}.
	 */
	public static Integer[] integerWrapper(final int[] values)
	{
		if (values == null)
		{
			throw new ArgumentNullException();
		}

		final Integer[] result = new Integer[values.length];
		for (int i = 0; i < values.length; i++)
		{
			result[i] = values[i];
		}

		return result;
	}

	/**
	 * Wraps each {@code long} of the passed array into a {@link Long}.
	 * 
	 * @param values
	 *            the primitive values
	 * @return a new array of the same length with the wrapped values
	 * @throws ArgumentNullException
	 *             when the passed array is {@code null}.
	 */
	public static Long[] longWrapper(final long[] values)
	{
		if (values == null)
		{
			throw new ArgumentNullException();
		}

		final Long[] result = new Long[values.length];
		for (int i = 0; i < values.length; i++)
		{
			result[i] = values[i];
		}

		return result;
	}

	/**
	 * Wraps each {@code float} of the passed array into a {@link Float}.
	 * 
	 * @param values
	 *            the primitive values
	 * @return a new array of the same length with the wrapped values
	 * @throws ArgumentNullException
	 *             when the passed array is {@code null}.
	 */
	public static Float[] floatWrapper(final float[] values)
	{
		if (values == null)
		{
			throw new ArgumentNullException();
		}

		final Float[] result = new Float[values.length];
		for (int i = 0; i < values.length; i++)
		{
			result[i] = values[i];
		}

		return result;
	}

	/**
	 * Wraps each {@code double} of the passed array into a {@link Double}.
	 * 
	 * @param values
	 *            the primitive values
	 * @return a new array of the same length with the wrapped values
	 * @throws ArgumentNullException
	 *             when the passed array is {@code null}.
	 */
	public static Double[] doubleWrapper(final double[] values)
	{
		if (values == null)
		{
			throw new ArgumentNullException();
		}

		final Double[] result = new Double[values.length];
		for (int i = 0; i < values.length; i++)
		{
			result[i] = values[i];
		}

		return result;
	}
}
