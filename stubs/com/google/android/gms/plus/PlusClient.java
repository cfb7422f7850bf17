// Stand-in for the Google+ client: no sign-in service here, so connecting always fails.
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;

/**
 * A Google+ client. connect reports {@link ConnectionResult#SERVICE_MISSING} to the failure
 * listener at once; as it never connects, disconnect has nothing to close.
 */
public class PlusClient implements GooglePlayServicesClient {

	/**
	 * Builds a client.
	 */
	public static class Builder {

		private final GooglePlayServicesClient.OnConnectionFailedListener connectionFailedListener;

		/**
		 * Starts a client that reports to the given callbacks and failure listener. The connection
		 * callbacks are never called, as the client never connects.
		 */
		public Builder(final Context context, final GooglePlayServicesClient.ConnectionCallbacks connectionCallbacks,
				final GooglePlayServicesClient.OnConnectionFailedListener connectionFailedListener) {
			this.connectionFailedListener = connectionFailedListener;
		}

		/**
		 * Would drop the scopes the client asks for; no scope is asked for here.
		 */
		public Builder clearScopes() {
			return this;
		}

		/**
		 * Returns the client.
		 */
		public PlusClient build() {
			return new PlusClient(this.connectionFailedListener);
		}
	}

	private final GooglePlayServicesClient.OnConnectionFailedListener connectionFailedListener;

	private PlusClient(final GooglePlayServicesClient.OnConnectionFailedListener connectionFailedListener) {
		this.connectionFailedListener = connectionFailedListener;
	}

	/**
	 * Tells the failure listener that the service is missing.
	 */
	@Override
	public void connect() {
		this.connectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
	}

	/**
	 * Does nothing: the client is never connected.
	 */
	@Override
	public void disconnect() {
	}
}
