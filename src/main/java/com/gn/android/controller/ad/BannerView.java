/*
 * Base class for banner containers. Each subclass implements load and destroy, and reports results
 * by calling raiseOnAdReceivedEvent or raiseOnAdReceiveFailedEvent. Both forward to every
 * registered BannerListener in the order the listeners were added. A numeric id fixed at
 * construction is returned by getId in place of the usual View id.
 */
package com.gn.android.controller.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.gn.common.exception.ArgumentNullException;

import java.util.LinkedList;

public abstract class BannerView extends FrameLayout {
	
	private final LinkedList<BannerListener> listeners;
	/**
	 * Only the (Context, int) constructor sets this from an argument; the other three store 0.
	 */
	private final int id;
	
	// - Constructors ---------------------------------------------------------
	public BannerView(Context context) {
		super(context);
		
		this.listeners = new LinkedList<BannerListener>();
		this.id = 0;
	}
	public BannerView(Context context, int id) {
		super(context);
		
		this.listeners = new LinkedList<BannerListener>();
		this.id = id;
	}
	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.listeners = new LinkedList<BannerListener>();
		this.id = 0;
	}
	public BannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		this.listeners = new LinkedList<BannerListener>();
		this.id = 0;
	}
	// - Methods --------------------------------------------------------------
	public abstract void load();
	
	public abstract void destroy();
	// - Properties -----------------------------------------------------------
	private LinkedList<BannerListener> getListeners() {
		return this.listeners;
	}
	
	/**
	 * Because getId is overridden, calling setId on this view does not change what getId returns.
	 */
	@Override
	public int getId() {
		return this.id;
	}
	
	/**
	 * Duplicates are allowed, so a listener added twice is notified twice, and removeListener
	 * removes only one of those entries.
	 */
	public void addListener(BannerListener listener) {
		if(listener == null) {
			throw new ArgumentNullException();
		}
		
		this.getListeners().add(listener);
	}
	public void removeListener(BannerListener listener) {
		if(listener == null) {
			throw new ArgumentNullException();
		}
		
		this.getListeners().remove(listener);
	}
	
	protected void raiseOnAdReceivedEvent(Object ad) {
		// A listener that adds or removes listeners inside its callback changes the list during
		// this loop, and the LinkedList iterator then throws ConcurrentModificationException.
		for(BannerListener listener : this.getListeners()) {
			listener.onAdReceived(this, ad);
		}
	}
	protected void raiseOnAdReceiveFailedEvent(Throwable exception) {
		for(BannerListener listener : this.getListeners()) {
			listener.onAdReceiveFailed(this, exception);
		}
	}
}
