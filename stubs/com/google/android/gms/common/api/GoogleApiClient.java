// Stand-in for the Play Games client (no registry here serves play-services): it signs in no
// account and talks to no server. connect() connects it when it was built with an API.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
	private final List<Object> apis;
	private boolean connected;

	private GoogleApiClient(List<Object> apis) {
		this.apis = apis;
	}

	public void connect() {
		// Connects at once here, whereas the real client's connect() returns at once and connects
		// in the background.
		connected = !apis.isEmpty();
	}

	public boolean isConnected() {
		return connected;
	}

	public static class Builder {
		private final List<Object> apis = new ArrayList<Object>();

		public Builder(Context context) {
		}

		public Builder addApi(Object api) {
			apis.add(api);
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(apis);
		}
	}
}
