package com.gn.common.utility.equality;

import com.gn.common.exception.ArgumentNullException;
import com.gn.common.utility.array.ArrayConverter;
import com.gn.common.utility.reflections.ReflectionUtilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Compares two objects field by field through reflection instead of through their equals methods.
 */
public class Comparer
{
	/**
	 * Checks if the passed objects are equal by comparing the object
	 * references, object types and all declared fields (except if they are
	 * annotated with {@link com.gn.common.utility.equality.Equals}) and
	 * optionally the non static fields of the superclasses, if the passed
	 * boolean {@code compareSuperclasses} is set to {@code true}.
	 * 
	 * @param object1
	 *            the first object
	 * @param object2
	 *            the second object
	 * @param compareSuperclasses
	 *            indicates if the fields from the superclasses should been
	 *            included in the comparison process or not.
	 * @return Returns {@code true} when both objects are equal, otherwise the
	 *         method returns {@code false}.
	 * @throws ArgumentNullException
	 *             when the passed objects are both {@code null}.
	 * @throws IllegalArgumentException
	 *             when the comparison of all fields could not been executed,
	 *             because the parameter {@code compareSuperclasses} is set to
	 *             {@code true} and the both passed objects had no superclass,
	 *             for example because both objects were from any interface or
	 *             primitive object type or {@code void} or {@code Object}.
	 */
	public boolean equalsTest(Object object1, Object object2, boolean compareSuperclasses)
	{
		// This must come before the identity check. Two nulls would otherwise be equal by
		// reference and return true instead of throwing.
		if (object1 == null && object2 == null)
		{
			throw new ArgumentNullException();
		}
		else if (object1 == object2)
		{
			return true;
		}
		else if (object1 == null && object2 != null)
		{
			return false;
		}
		else if (object1 != null && object2 == null)
		{
			return false;
		}
		else if (object1.getClass() != object2.getClass())
		{
			// The classes must match exactly, so a subclass instance never equals a superclass
			// instance, even with identical field values.
			return false;
		}
		else
		{
			// getDeclaredFields returns this class's own fields, including private and static
			// ones, but no inherited ones.
			Field[] fields = object1.getClass().getDeclaredFields();
			ArrayList<Field> fieldList = new ArrayList<Field>(Arrays.asList(fields));

			// If needed, then add the non static fields of the superclasses.
			if (compareSuperclasses)
			{
				Class<?> superclass = object1.getClass().getSuperclass();
				// A non-null instance's class is never an interface, a primitive or void, so in
				// practice only a plain Object instance reaches this throw.
				if (superclass == null)
				{
					throw new IllegalArgumentException("Der Vergleich der Felder konnte nicht durchgeführt werden. Es wurde explizit angegeben das die Oberklassen beim Vergleich berücksichtigt werden soll, allerdings hat die übergebene Klasse keine Oberklasse, weil sie entweder vom Typ [Object], [Interface], [primitive Type] oder [void] ist.");
				}

				ReflectionUtilities reflectionUtilities = new ReflectionUtilities();
				fieldList.addAll(reflectionUtilities.retrieveNonStaticFields(superclass));
			}

			// An explicit iterator is needed because removing through a for-each loop would throw
			// ConcurrentModificationException.
			for (Iterator<Field> iterator = fieldList.iterator(); iterator.hasNext();)
			{
				Field field = iterator.next();
				Equals annotation = field.getAnnotation(Equals.class);

				// Fields without the annotation, or with useInEquals true, stay in the comparison.
				if (annotation != null)
				{
					if (annotation.useInEquals() == false)
					{
						iterator.remove();
					}
				}
			}

			for (Field field : fieldList)
			{
				boolean fieldsEqual = false;
				boolean callerAccessibility = field.isAccessible();

				// Without this, field.get on a private field throws IllegalAccessException.
				field.setAccessible(true);

				try
				{
					fieldsEqual = this.fieldsEqualsTest(field, object1, object2);
				}
				catch (IllegalArgumentException exception)
				{
					// Reflection failures are rethrown unchecked, so equalsTest declares no
					// checked exceptions.
					throw new RuntimeException(exception.getMessage(), exception);
				}
				catch (IllegalAccessException exception)
				{

					throw new RuntimeException(exception.getMessage(), exception);
				}

				// The first field that differs decides the result, and the remaining fields are
				// not read.
				if (fieldsEqual == false)
				{
					return false;
				}

				field.setAccessible(callerAccessibility);
			}
		}

		return true;
	}

	/**
	 * Compares the passed objects with the passed {@code field} by comparing
	 * the object references, object types and values from the {@code field} of
	 * both objects.
	 * 
	 * @param field
	 *            the field which will been included in the comparison process
	 * @param object1
	 *            the first object
	 * @param object2
	 *            the second object
	 * @return {@code true} if the objects and the passed field from each object
	 *         are equal, otherwise the method returns {@code false}.
	 * @throws ArgumentNullException
	 *             when the passed objects are both {@code null} or when the
	 *             field is {@code null}.
	 * @throws IllegalArgumentException
	 *             when the passed field is not possible to get the field value
	 *             from the respective object, for example because the field is
	 *             from different object type.
	 * @throws IllegalAccessException
	 *             when the field is not accessible, for example because it's
	 *             private.
	 * 
	 */
	boolean fieldsEqualsTest(Field field, Object object1, Object object2) throws IllegalArgumentException, IllegalAccessException
	{
		if (object1 == null && object2 == null)
		{
			throw new ArgumentNullException();
		}
		else if (object1 == object2)
		{
			return true;
		}
		else if (object1 == null && object2 != null)
		{
			return false;
		}
		else if (object1 != null && object2 == null)
		{
			return false;
		}
		else if (object1.getClass() != object2.getClass())
		{
			return false;
		}
		else
		{
			// The field is checked only after the objects, so a null field with identical or
			// null-mismatched objects returns without throwing.
			if (field == null)
			{
				throw new ArgumentNullException();
			}

			// Primitive fields come back boxed, so an int field is compared with Integer.equals.
			Object value1 = field.get(object1);
			Object value2 = field.get(object2);

			if (value1 == null && value2 == null)
			{
				return true;
			}
			else if (value1 != null && value2 == null)
			{
				return false;
			}
			else if (value1 == null && value2 != null)
			{
				return false;
			}
			else if (value1 != null && value2 != null)
			{
				// Arrays are compared by content, because equals on an array compares only
				// references.
				if (value1.getClass().isArray() && value2.getClass().isArray())
				{
					// Primitive arrays are wrapped first because Arrays.deepEquals takes Object[].
					// For example, int[]{1,2} is compared as boxed elements 1 and 2.
					if (value1.getClass().equals(boolean[].class))
					{
						return Arrays.deepEquals(ArrayConverter.booleanWrapper((boolean[]) value1), ArrayConverter.booleanWrapper((boolean[]) value2));
					}
					else if (value1.getClass().equals(char[].class))
					{
						return Arrays.deepEquals(ArrayConverter.characterWrapper((char[]) value1), ArrayConverter.characterWrapper((char[]) value2));
					}
					else if (value1.getClass().equals(byte[].class))
					{
						return Arrays.deepEquals(ArrayConverter.byteWrapper((byte[]) value1), ArrayConverter.byteWrapper((byte[]) value2));
					}
					else if (value1.getClass().equals(short[].class))
					{
						return Arrays.deepEquals(ArrayConverter.shortWrapper((short[]) value1), ArrayConverter.shortWrapper((short[]) value2));
					}
					else if (value1.getClass().equals(int[].class))
					{
						return Arrays.deepEquals(ArrayConverter.integerWrapper((int[]) value1), ArrayConverter.integerWrapper((int[]) value2));
					}
					else if (value1.getClass().equals(long[].class))
					{
						return Arrays.deepEquals(ArrayConverter.longWrapper((long[]) value1), ArrayConverter.longWrapper((long[]) value2));
					}
					else if (value1.getClass().equals(float[].class))
					{
						return Arrays.deepEquals(ArrayConverter.floatWrapper((float[]) value1), ArrayConverter.floatWrapper((float[]) value2));
					}
					else if (value1.getClass().equals(double[].class))
					{
						return Arrays.deepEquals(ArrayConverter.doubleWrapper((double[]) value1), ArrayConverter.doubleWrapper((double[]) value2));
					}
					else
					{
						// deepEquals also descends into nested arrays, so int[][] values are
						// compared element by element.
						return Arrays.deepEquals((Object[]) value1, (Object[]) value2);
					}
				}
				else
				{
					return value1.equals(value2);
				}
			}
		}

		return true;
	}

	/**
	 * Checks if the passed objects are equal by comparing the object
	 * references, object types and all declared fields (except if they are
	 * annotated with {@link com.gn.common.utility.equality.Equals}) and
	 * optionally the non static fields of the superclasses, if the passed
	 * boolean <i>compareSuperclasses</i> is set to {@code true}.
	 * 
	 * @param object1
	 *            the first object
	 * @param object2
	 *            the second object
	 * @param compareSuperclasses
	 *            indicates if the fields from the superclasses should been
	 *            included in the comparison process or not.
	 * @return Returns {@code true} when both objects are equal, otherwise the
	 *         method returns {@code false}.
	 * @throws ArgumentNullException
	 *             when the passed objects are both {@code null}.
	 * @throws IllegalArgumentException
	 *             when the comparison of all fields could not been executed,
	 *             because the parameter {@code compareSuperclasses} is set to
	 *             {@code true} and the both passed objects had no superclass,
	 *             for example because both objects were from any interface or
	 *             primitive object type or {@code void} or {@code Object}.
	 */
	public static boolean equals(Object object1, Object object2, boolean compareSuperclasses)
	{
		// Comparer holds no state, so each call uses a fresh instance.
		Comparer tester = new Comparer();
		return tester.equalsTest(object1, object2, compareSuperclasses);
	}
}
