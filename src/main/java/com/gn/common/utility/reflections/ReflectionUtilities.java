package com.gn.common.utility.reflections;

import com.gn.common.exception.ArgumentNullException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for reading the members of classes through reflection.
 */
public class ReflectionUtilities
{
	/**
	 * Collects the declared non static fields of the passed class and of all its superclasses, the
	 * fields of the passed class first.
	 * 
	 * @param type
	 *            the class to start with
	 * @return the non static fields, private ones included
	 * @throws ArgumentNullException
	 *             when the passed class is {@code null}.
	 */
	public List<Field> retrieveNonStaticFields(final Class<?> type)
	{
		if (type == null)
		{
			throw new ArgumentNullException();
		}

		final List<Field> result = new ArrayList<Field>();
		for (Class<?> current = type; current != null; current = current.getSuperclass())
		{
			for (final Field field : current.getDeclaredFields())
			{
				if (!Modifier.isStatic(field.getModifiers()))
				{
					result.add(field);
				}
			}
		}

		return result;
	}
}
