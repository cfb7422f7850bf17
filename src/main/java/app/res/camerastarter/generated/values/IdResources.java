package app.res.camerastarter.generated.values;

import software.gn.android.camerastarter.R;

/**
 * The ids of the views and menu items that the camera starter screen looks up.
 */
public final class IdResources {
	private IdResources() {
	}

	public static final int activity_camera_chooser_pager = R.id.camera_chooser_pager;
	public static final int activity_camera_chooser_tablayout = 0x7f080041;
	public static final int activity_camera_chooser_ad_container = 0x7f080042;
	public static final int menu_item_activity_camera_chooser_support = 0x7f080043;
	public static final int menu_item_activity_camera_chooser_information = 0x7f080044;
}
