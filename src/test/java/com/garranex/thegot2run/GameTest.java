/*
 * Drives Game under Robolectric the way a player would. open builds the activity, and surface
 * fires the holder callbacks by hand to start or end its gameloop thread. tap, check and draw then
 * touch, read or render the view one whole frame at a time. start, shuffle and lose chain these
 * into the states the tests need: cups risen, shuffle finished, and a round lost. The static
 * controller ties each test to stopLoop, which ends the loop thread afterwards so no thread
 * outlives its test.
 */
package com.garranex.thegot2run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.games.Games;

import java.security.Permission;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Set by open and cleared by stopLoop; MainActivityTest reaches the running Game through this
	 * same field.
	 */
	static ActivityController<Game> controller;

	/** Opens Game as the system does, with cointake known to the fake media player. */
	static Game.GameView open() {
		// Tells the fake media player the cointake resource lasts 100 ms and prepares with no
		// delay, so Game's player for it can be prepared.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.garranex.thegot2run/" + R.raw.cointake),
				new ShadowMediaPlayer.MediaInfo(100, 0));
		// setup() takes the activity through create, start, resume and visible, as the system
		// would.
		controller = Robolectric.buildActivity(Game.class).setup();
		return view(controller.get());
	}

	static Game.GameView view(Game game) {
		// The GameView is expected to be the only child of the content frame.
		return (Game.GameView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void surface(Game.GameView view, boolean created) {
		// The fake holder keeps the callbacks the view registered, and calling them here replaces
		// the system creating or destroying the surface.
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			if (created) callback.surfaceCreated(view.getHolder());
			else callback.surfaceDestroyed(view.getHolder());
		}
	}

	/** Opens Game and lets its gameloop run on the new surface until "tap to" shows. */
	static Game.GameView start() {
		Game.GameView view = open();
		surface(view, true);
		// cupDrop starts at the cup height (see the first test), and the cups are up once it
		// reaches 0 or below.
		await(view, () -> view.cupDrop <= 0);
		return view;
	}

	// Taps and checks hold the lock that gameloop holds for each frame, so they see whole frames.
	static void tap(Game.GameView view, int x, int y) {
		synchronized (view.getHolder()) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		}
	}

	static boolean check(Game.GameView view, BooleanSupplier condition) {
		synchronized (view.getHolder()) {
			return condition.getAsBoolean();
		}
	}

	static void await(Game.GameView view, BooleanSupplier condition) {
		// Sets a 10-second limit in nanoseconds, measured with nanoTime so that wall-clock changes
		// cannot end the wait early or late.
		long end = System.nanoTime() + 10_000_000_000L;
		while (!check(view, condition)) {
			if (System.nanoTime() > end) fail("timed out");
			try {
				// The short sleep leaves the loop thread free to take the holder lock between
				// checks.
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Taps with the cups up and waits for the shuffle to end with "choose". */
	static void shuffle(Game.GameView view) {
		tap(view, view.sx / 2, view.sy / 3);
		// The shuffle is over once noOfMoves passes totalnoOfMoves; in round one that means 4
		// against 3.
		await(view, () -> view.show == 1 && view.noOfMoves > view.totalnoOfMoves);
	}

	static void pick(Game.GameView view, int cup) {
		// Taps the centre of a cup at its resting x (fixCupX) and at the y that all cups share.
		tap(view, view.fixCupX[cup] + view.cup.getWidth() / 2, view.cupY[0] + view.cup.getHeight() / 2);
	}

	static Game.GameView lose() {
		Game.GameView view = start();
		shuffle(view);
		// (getpos + 1) % 3 never names the ball's cup: a ball at 2 gives 0, and a ball at 0 gives
		// 1.
		pick(view, (view.getpos + 1) % 3);
		await(view, () -> view.show == 2 && !view.showanim);
		return view;
	}

	static String draw(Game.GameView view) {
		// Robolectric's canvas records calls, not pixels. Its description lists each bitmap and
		// where it was drawn, and the loop below adds every drawn string on its own line.
		Canvas canvas = new Canvas(Bitmap.createBitmap(view.sx, view.sy, Bitmap.Config.ARGB_8888));
		synchronized (view.getHolder()) {
			view.onDraw(canvas);
		}
		String drawn = shadowOf(canvas).getDescription();
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) drawn += shadowOf(canvas).getDrawnTextEvent(i).text + "\n";
		return drawn;
	}

	static SharedPreferences prefs() {
		return controller.get().getSharedPreferences("higher", Context.MODE_PRIVATE);
	}

	@After
	public void stopLoop() throws InterruptedException {
		// Tests that never opened Game leave controller null, so there is no loop to stop.
		if (controller == null) return;
		Game game = controller.get();
		surface(view(game), false);
		// Destroying the surface is what ends the loop (see leavingAndComingBack…). join waits at
		// most 2 seconds and does not fail if the thread still runs.
		game.gameLoopThread.join(2000);
		controller = null;
	}

	@Test
	public void startShowsFullScreenRisingCupsAndScores() {
		Game.GameView view = open();
		assertTrue((controller.get().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(view.cup.getHeight(), view.cupDrop);
		surface(view, true);
		assertTrue(controller.get().gameLoopThread.isAlive());
		await(view, () -> view.cupDrop <= 0);
		String drawn = draw(view);
		assertTrue(drawn, drawn.contains("drawable/tapto"));
		assertTrue(drawn, drawn.contains("Level :: 1"));
		assertTrue(drawn, drawn.contains("Best Score :: 0"));
	}

	@Test
	public void pickingTheBallWinsTheRound() {
		Game.GameView view = start();
		shuffle(view);
		// Round one shuffles 3 times and round two 4 times, so each win adds one move.
		assertEquals(3, view.totalnoOfMoves);
		assertEquals(view.totalnoOfMoves + 1, view.noOfMoves);
		assertTrue(draw(view).contains("drawable/choose"));
		pick(view, view.getpos);
		// Level stays 0 until a win, and one right pick makes it 1 after showcount has reached at
		// least 15.
		await(view, () -> view.Level == 1);
		assertTrue(view.showcount >= 15);
		assertEquals(0, view.show);
		assertEquals(0, view.noOfMoves);
		shuffle(view);
		assertEquals(4, view.totalnoOfMoves);
	}

	@Test
	public void pickingAnEmptyCupShowsTheBallAndButtons() {
		Game.GameView view = lose();
		assertTrue(view.showcount >= 15);
		assertEquals(0, view.Level);
		String drawn = draw(view);
		assertTrue(drawn, drawn.contains("drawable/ball at"));
		assertTrue(drawn, drawn.contains("drawable/tryagain"));
		assertTrue(drawn, drawn.contains("drawable/mainmenu"));
	}

	@Test
	public void tryAgainSubmitsTheLevelThroughTheConnectedClient() {
		// MainActivity is created first so that its static client exists and is connected when
		// Game submits.
		Robolectric.buildActivity(MainActivity.class).setup();
		Games.Leaderboards.submitted.clear();
		Game.GameView view = lose();
		// (sx/3+1, sy/6+1) falls in the upper button, which is tryagain after a loss and resume
		// while paused; (sx/3+1, sy/2+1) falls in the lower button, mainmenu.
		tap(view, view.sx / 3 + 1, view.sy / 6 + 1);
		// Level is 0 after the loss, yet 1 is submitted, the same number the screen shows as
		// "Level :: 1".
		assertEquals("[LEADERBOARD_ID_PLACEHOLDER=1]", Games.Leaderboards.submitted.toString());
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void mainMenuAfterALossSavesTheScore() {
		Game.GameView view = lose();
		tap(view, view.sx / 3 + 1, view.sy / 2 + 1);
		assertEquals(1, prefs().getInt("score", 0));
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void pauseHoldsTheShuffleUntilResume() throws InterruptedException {
		Game.GameView view = start();
		tap(view, view.sx / 2, view.sy / 3);
		// The bottom-right corner pauses, and pausing alone already stores score 1.
		tap(view, view.sx - 1, view.sy - 1);
		assertTrue(view.pause);
		assertEquals(1, prefs().getInt("score", 0));
		int moves = view.noOfMoves, x = view.cupX[0];
		// The loop keeps running for 100 ms, yet neither the move count nor cup 0's x changes, so
		// frames drawn while paused do not advance the shuffle.
		Thread.sleep(100);
		assertTrue(check(view, () -> view.noOfMoves == moves && view.cupX[0] == x));
		assertTrue(draw(view).contains("drawable/resume"));
		tap(view, view.sx / 3 + 1, view.sy / 6 + 1);
		assertFalse(view.pause);
		await(view, () -> view.noOfMoves > view.totalnoOfMoves);
		tap(view, view.sx - 1, view.sy - 1);
		tap(view, view.sx / 3 + 1, view.sy / 2 + 1);
		assertTrue(controller.get().isFinishing());
		assertEquals(MainActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void speedFollowsTheLevel() {
		Game.GameView view = open();
		// With no surface there is no loop, and cupDrop 0 lets the tap start a shuffle that Move
		// then drives by hand.
		view.cupDrop = 0;
		// The pairs sit on either side of two limits: one Move call shifts cup 0 by 24 at Level
		// 35, by 28 at 36 and 50, and by 32 at 51.
		int[][] levelSpeed = { { 35, 24 }, { 36, 28 }, { 50, 28 }, { 51, 32 } };
		for (int[] pair : levelSpeed) {
			view.Level = pair[0];
			view.show = 0;
			tap(view, view.sx / 2, view.sy / 3);
			view.Move(view.firstSecond);
			assertEquals(view.fixCupX[0] + pair[1], view.cupX[0]);
			// Puts cup 0 back at rest so the next pair measures from the same start.
			view.cupX[0] = view.fixCupX[0];
		}
	}

	@Test
	public void leavingAndComingBackHoldsAndRestartsTheLoop() throws InterruptedException {
		Game.GameView view = start();
		gameloop first = controller.get().gameLoopThread;
		controller.pause();
		// pause and resume only toggle isPaused on the same thread. Only a destroyed surface ends
		// the thread, and a new surface starts a fresh gameloop that can still shuffle.
		assertTrue(first.isPaused);
		controller.resume();
		assertFalse(first.isPaused);
		surface(view, false);
		first.join(2000);
		assertFalse(first.isAlive());
		surface(view, true);
		gameloop second = controller.get().gameLoopThread;
		assertNotSame(first, second);
		assertTrue(second.isAlive());
		shuffle(view);
	}

	@Test
	public void aRingingCallEndsTheProcess() {
		open();
		TelephonyManager phone = controller.get().getSystemService(TelephonyManager.class);
		// Game ends the process on a ringing call. Refusing exit turns System.exit into an
		// exception carrying the status, so the test JVM keeps running, and the empty
		// checkPermission refuses nothing else.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
			shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
	}

	@Test
	public void eachSwapTakesTheBallWithIt() {
		Game.GameView view = open();
		// For Move 0 to 5, the two slots it swaps.
		int[][] swapped = { { 0, 1 }, { 1, 2 }, { 0, 2 }, { 0, 1 }, { 1, 2 }, { 0, 2 } };
		for (int move = 0; move < 6; move++) {
			for (int ball = 0; ball < 3; ball++) {
				view.getpos = ball;
				int moves = view.noOfMoves;
				while (view.noOfMoves == moves) view.Move(move);
				int[] pair = swapped[move];
				// The ball follows its cup: Move 2 swaps slots 0 and 2, so ball 0 ends at 2, ball
				// 2 ends at 0, and ball 1 stays.
				int expected = ball == pair[0] ? pair[1] : ball == pair[1] ? pair[0] : ball;
				assertEquals("move " + move + " ball " + ball, expected, view.getpos);
				assertEquals(view.fixCupX[pair[0]], view.cupX[pair[0]]);
				assertEquals(view.fixCupX[pair[1]], view.cupX[pair[1]]);
			}
		}
	}

	@Test
	public void theLoopRunsTheTwelveStepMoveCycle() {
		Game.GameView view = open();
		view.show = 1;
		view.cupDrop = view.cup.getHeight();
		view.totalnoOfMoves = 12;
		// show 1 with moveCup set skips the tap, so the loop runs a 12-move shuffle from its first
		// step.
		view.moveCup = true;
		surface(view, true);
		Map<Integer, Integer> moveAtStep = new HashMap<>();
		await(view, () -> {
			int move = view.getdisplacement, step = view.noOfMoves;
			// Keeps the last move seen at each step until the count passes 12.
			if (step <= 12) moveAtStep.put(step, move);
			return step > 12;
		});
		// Steps 0 to 11 use each of the six moves exactly twice, and step 12 repeats move 0.
		int[] expected = { 0, 0, 1, 2, 3, 3, 1, 4, 2, 5, 4, 5, 0 };
		for (int step = 0; step <= 12; step++) {
			assertEquals("step " + step, expected[step], (int) moveAtStep.get(step));
		}
	}

	@Test
	public void randomIndexStaysWithinItsRange() {
		Game.GameView view = open();
		int[] next = { Integer.MIN_VALUE, -7, -1, 3, 5, -4 };
		view.rand = new Random() {
			int i;

			@Override
			public int nextInt() {
				return next[i++];
			}
		};
		// The fake Random hands these raw values out in order. With (3, 0), MIN_VALUE gives 2, -7
		// and -1 give 1, 3 gives 0 and 5 gives 2; then -4 with (5, 2) gives 3.
		int[] expected = { 2, 1, 1, 0, 2 };
		for (int value : expected) assertEquals(value, view.getNextRandomIndex(3, 0));
		assertEquals(3, view.getNextRandomIndex(5, 2));
	}
}
