package com.gn.android.model.information;

import com.gn.common.exception.ArgumentNullException;

import java.util.Map;
import java.util.Properties;

/**
 * Converts maps into other forms.
 */
public class MapConverter {

	/**
	 * Copies each entry of the map into properties, the value as its string form ("null" for a
	 * null value).
	 * @param map The map to convert.
	 * @return The properties with the same keys.
	 */
	public Properties convertMap(final Map<String, Object> map) {
		if (map == null) {
			throw new ArgumentNullException();
		}

		final Properties properties = new Properties();
		for (final Map.Entry<String, Object> entry : map.entrySet()) {
			properties.setProperty(entry.getKey(), String.valueOf(entry.getValue()));
		}

		return properties;
	}
}
