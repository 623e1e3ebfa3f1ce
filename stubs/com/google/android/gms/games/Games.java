// Stand-in for Play Games (no registry here serves play-services-games): the leaderboard keeps
// each score it is given, in the log and in submitted, instead of sending it to a server.
package com.google.android.gms.games;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public final class Games {
	/**
	 * API is a plain string here, whereas the real Games.API is an Api object.
	 */
	public static final Object API = "Games.API";

	public static final class Leaderboards {
		/** Each submission as "leaderboardId=score", oldest first. */
		public static final List<String> submitted = new ArrayList<String>();

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			submitted.add(leaderboardId + "=" + score);
			Log.i("Games", "submitScore " + leaderboardId + " " + score);
		}
	}
}
