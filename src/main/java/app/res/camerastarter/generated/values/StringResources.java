package app.res.camerastarter.generated.values;

/**
 * The ids of the string resources that the camera starter model reads.
 */
public final class StringResources {
	private StringResources() {
	}

	public static final int preferences_is_simple_mode_enabled_key = 0x7f050080;
	public static final int preferences_is_simple_mode_enabled_default_value = 0x7f050081;
}
