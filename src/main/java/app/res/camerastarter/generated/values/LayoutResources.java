package app.res.camerastarter.generated.values;

/**
 * The ids of the layouts that the camera starter screen inflates.
 */
public final class LayoutResources {
	private LayoutResources() {
	}

	public static final int activity_camera_chooser = 0x7f030020;
}
