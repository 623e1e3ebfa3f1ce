/*
 * Builds the start screen in code and holds the state that Game reads. Each onCreate builds and
 * connects a Games client in a static field, and both the sound flag and the scores sit in the
 * private "higher" preferences file. The sound box writes its flag the moment it changes, and
 * every resume raises the best score to the saved score when the saved one is strictly higher.
 */
package com.garranex.thegot2run;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

// The main menu: Play starts Game, and the sound box sets "vloume", which Game reads.
public class MainActivity extends Activity {
	// Game submits the level to the leaderboard through this client after a loss.
	public static GoogleApiClient mGoogleApiClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each onCreate replaces the static client, so Game always uses the client of the
		// MainActivity created last.
		mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Games.API).build();
		mGoogleApiClient.connect();

		final SharedPreferences settings = getSharedPreferences("higher", Context.MODE_PRIVATE);
		Button play = new Button(this);
		play.setText("Play");
		play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Game.class));
			}
		});
		CheckBox sound = new CheckBox(this);
		sound.setText("Sound");
		// The box starts checked only when the stored flag is exactly 1; a missing key reads as 0,
		// which means off.
		sound.setChecked(settings.getInt("vloume", 0) == 1);
		sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean on) {
				// commit() writes synchronously, so a Game started right after the click already
				// reads the new flag.
				settings.edit().putInt("vloume", on ? 1 : 0).commit();
			}
		});

		LinearLayout menu = new LinearLayout(this);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.addView(play);
		menu.addView(sound);
		setContentView(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Game saves the level it reached as "score"; the best of them is kept as "hscore".
		SharedPreferences settings = getSharedPreferences("higher", Context.MODE_PRIVATE);
		int score = settings.getInt("score", 0);
		// This also runs on the first resume after onCreate. Worked case: score 7 with hscore 4
		// stores 7, and a later score of 2 leaves it at 7. An equal score writes nothing.
		if (score > settings.getInt("hscore", 0)) {
			settings.edit().putInt("hscore", score).commit();
		}
	}
}
