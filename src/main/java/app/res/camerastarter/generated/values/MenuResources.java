package app.res.camerastarter.generated.values;

/**
 * The ids of the menus that the camera starter screen inflates.
 */
public final class MenuResources {
	private MenuResources() {
	}

	public static final int menu_activity_camera_chooser = 0x7f070001;
}
