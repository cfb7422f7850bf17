/*
 * Wraps Context file-mode constants as an enum; getValue returns the raw int flag for APIs that
 * take an integer mode.
 */
package com.gn.android.model.setting;

import android.annotation.SuppressLint;
import android.content.Context;

public enum SettingsMode {
	PRIVATE(Context.MODE_PRIVATE),
	
	@Deprecated
	WORLD_READABLE(Context.MODE_WORLD_READABLE),
	
	@Deprecated
	WORLD_WRITEABLE(Context.MODE_WORLD_WRITEABLE),
	
	/**
	 * MODE_MULTI_PROCESS needs API 11, so the inlined-constant lint warning is suppressed.
	 */
	@SuppressLint("InlinedApi")
	MULTI_PROCESS(Context.MODE_MULTI_PROCESS);
	
	
	private final int value;
	
	private SettingsMode(final int value){		
		this.value = value;
	}
	
	
	public int getValue(){
		return this.value;
	}
}
