/*
 * Checks MainActivity under Robolectric and follows what it stores into Game, reusing GameTest's
 * helpers and its static controller. Children of the menu are found by position: Play first, then
 * the sound box. Preferences are read from the application's "higher" file, the one both
 * activities open, so values written by one are seen by the other.
 */
package com.garranex.thegot2run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static ViewGroup menu(ActivityController<MainActivity> controller) {
		return (ViewGroup) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("higher", Context.MODE_PRIVATE);
	}

	@After
	public void stopLoop() throws InterruptedException {
		// The new GameTest is only a handle, since stopLoop works on the static controller that
		// GameTest.start set.
		new GameTest().stopLoop();
	}

	@Test
	public void menuOpensAndPlayStartsGame() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(MainActivity.mGoogleApiClient.isConnected());
		Button play = (Button) menu(controller).getChildAt(0);
		assertTrue(menu(controller).getChildAt(1) instanceof CheckBox);
		play.performClick();
		Intent started = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Game.class.getName(), started.getComponent().getClassName());
		Game game = Robolectric.buildActivity(Game.class, started).setup().get();
		Game.GameView view = GameTest.view(game);
		assertNotNull(view.cup);
		assertNotNull(view.star3);
	}

	@Test
	public void aHigherSavedScoreBecomesTheBest() {
		// Worked case: best 4 and saved 7 make the best 7 on the first resume. A later 2 leaves it
		// at 7 through pause and resume, and Game then shows "Best Score :: 7".
		prefs().edit().putInt("hscore", 4).putInt("score", 7).commit();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(7, prefs().getInt("hscore", 0));
		prefs().edit().putInt("score", 2).commit();
		controller.pause().resume();
		assertEquals(7, prefs().getInt("hscore", 0));
		Game.GameView view = GameTest.start();
		assertTrue(GameTest.draw(view).contains("Best Score :: 7"));
	}

	@Test
	public void theSoundSettingReachesTheCupClick() throws InterruptedException {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		CheckBox sound = (CheckBox) menu(controller).getChildAt(1);
		assertFalse(sound.isChecked());
		sound.performClick();
		assertEquals(1, prefs().getInt("vloume", 0));
		Game.GameView view = GameTest.start();
		GameTest.shuffle(view);
		GameTest.pick(view, 0);
		// select is Game's player for the cup click, and it plays after a pick only while the flag
		// is 1.
		assertTrue(GameTest.controller.get().select.isPlaying());
		// Ends the first Game's loop before a second Game takes over the same static controller.
		stopLoop();

		sound.performClick();
		// The default of 1 makes the check fail if the key were missing, so 0 must really have
		// been stored.
		assertEquals(0, prefs().getInt("vloume", 1));
		view = GameTest.start();
		GameTest.shuffle(view);
		GameTest.pick(view, 0);
		assertFalse(GameTest.controller.get().select.isPlaying());
	}
}
