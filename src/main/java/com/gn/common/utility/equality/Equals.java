package com.gn.common.utility.equality;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field for {@link Comparer}: with {@code useInEquals = false} the field is left out of
 * the field by field comparison.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Equals
{
	/**
	 * @return {@code true} if the field is compared, {@code false} if it is left out.
	 */
	boolean useInEquals() default true;
}
