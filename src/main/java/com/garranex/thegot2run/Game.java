package com.garranex.thegot2run;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.games.Games;

import java.util.Random;

public class Game extends Activity {
	gameloop gameLoopThread;
	MediaPlayer select;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// for full view
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(new GameView(this));

	}

	@Override
	protected void onPause() {
		super.onPause();
		gameLoopThread.setPause(1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		gameLoopThread.setPause(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		select.release();
	}

	private void showBanner() {

	}

	public class GameView extends SurfaceView {
		// this var used for pressed x and y axis.
		private int getx, gety;
		boolean moveCup, pause;
		public Random rand;
		int score;
		boolean showanim;
		int volume;
		private int x = 0, y = 0, z = 0, delay = 0;
		// this var is detected the sound now ( mute now or not) if equal to 1
		// not mute.
		private int sound = 1;
		// show variable detect the which time the app show now (change
		// positions or show ball and cup or choice)
		int show = 0;
		// cupX this var is used for x-axis for cups as [0], [1] and [2] for seprate cups
		// cupY this var is used for y-axis for cups as [0], [1] and [2] for seprate cups
		// fixCupX[0], [1], [2] it used for fixed point for every cup and save the start point of cups.
		int[] cupX = { 0, 0, 0 }, fixCupX = { 0, 0, 0 }, cupY = { 0, 0, 0 };
		int ballY = 0,ballX=0, getpos = 0, playerResult = 0, cupDrop = 0;
		long ticksPS = 10;
		int Level = 0,showcount=0;//level defines the level that player reach in it.
		Paint paint = null;
		public final int firstSecond = 0, SecondThird = 1, FirstThird = 2,
				SecondFirst = 3, ThirdSecond = 4, ThirdFirst = 5;
		// noOfMoves this var to detect the number of moves the cups change positions.
		// totalnoOfMoves this var to detect the number of moves the stop should stopping. 
		public int noOfMoves = 0, totalnoOfMoves = 0, Yd = 0, Yc = 0,getdisplacement=0;
		int speed = 0;// get the right speed move for cup
		private SurfaceHolder holder;
		Bitmap background, ball, cup,tapto,choose,tryagain,resume,mainmenu,pauseim,star1,star2,star3,ball1,ball2;
		int sx,sy,hscore;
	
		@SuppressLint("NewApi")
		public GameView(Context context) {
			super(context);
			gameLoopThread = new gameloop(this);
			holder = getHolder();
			holder.addCallback(new SurfaceHolder.Callback() {
				
				@Override
				public void surfaceDestroyed(SurfaceHolder holder) {
					gameLoopThread.setRunning(false);
				}

				@Override
				@SuppressLint("WrongCall")
				public void surfaceCreated(SurfaceHolder holder) {
					// The loop runs only while the surface exists; a surface made again gets a fresh thread.
					if (gameLoopThread.getState() != Thread.State.NEW) gameLoopThread = new gameloop(GameView.this);
					gameLoopThread.setRunning(true);
					gameLoopThread.start();
				}

				@Override
				public void surfaceChanged(SurfaceHolder holder, int format,int width, int height) {
				}
			});

	       ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(new TeleListener(), PhoneStateListener.LISTEN_CALL_STATE);
	       Display display= getWindowManager().getDefaultDisplay();
			
			background = BitmapFactory.decodeResource(getResources(),
					R.drawable.bg);
			ball = BitmapFactory.decodeResource(getResources(), R.drawable.ball);
			cup = BitmapFactory.decodeResource(getResources(), R.drawable.cup);
			tapto = BitmapFactory.decodeResource(getResources(), R.drawable.tapto);
			choose = BitmapFactory.decodeResource(getResources(), R.drawable.choose);
			tryagain = BitmapFactory.decodeResource(getResources(), R.drawable.tryagain);
			resume= BitmapFactory.decodeResource(getResources(), R.drawable.resume);
			mainmenu= BitmapFactory.decodeResource(getResources(), R.drawable.mainmenu);
			pauseim= BitmapFactory.decodeResource(getResources(), R.drawable.pause);
			star1= BitmapFactory.decodeResource(getResources(), R.drawable.star_1);
			star2= BitmapFactory.decodeResource(getResources(), R.drawable.star_2);
			star3= BitmapFactory.decodeResource(getResources(), R.drawable.star_3);
			ball1=BitmapFactory.decodeResource(getResources(), R.drawable.ball_1);
			ball2=BitmapFactory.decodeResource(getResources(), R.drawable.ball_2);
		
			select = MediaPlayer.create(Game.this, R.raw.cointake);
			paint = new Paint();
           
			Point size = new Point();
			display.getSize(size);
			sx=size.x;
			sy=size.y;
			
		
			// The slots are a twelfth of the width apart plus one cup width each: sx 1200 and
			// width 200 give 100, 400 and 700. fixCupX keeps these as home positions.
			cupX[0]=sx/12;
			cupX[1]=(sx*2/12)+(cup.getWidth()*1);
			cupX[2]=(sx*3/12)+(cup.getWidth()*2);
			
			fixCupX[0]=sx/12;
			fixCupX[1]=(sx*2/12)+(cup.getWidth()*1);
			fixCupX[2]=(sx*3/12)+(cup.getWidth()*2);
		
			speed=24;
			
			cupY[0]=sy/2-cup.getHeight()/2;
			cupY[1]=sy/2-cup.getHeight()/2;
			cupY[2]=sy/2-cup.getHeight()/2;
			// Puts the bottom of the ball level with the bottom of a resting cup.
			ballY=(cupY[0]+cup.getHeight())-ball.getHeight();
			
			// cupDrop is how far the cups sit below their lifted height. Equal to the cup height rests
			// them over the ball, and 0 lifts them one cup height. It starts down, so the first
			// round opens by lifting them.
			cupDrop = cup.getHeight();
			// The ball starts under a random cup, 0 to 2.
			getpos = getNextRandomIndex(3, 0);
			totalnoOfMoves = 2;
			
	       SharedPreferences settings = getApplicationContext().getSharedPreferences("higher",Context.MODE_PRIVATE);
			hscore= settings.getInt("hscore",0);

		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				getx = (int) event.getX();
				gety = (int) event.getY();
				//  pause variable is for pause and resume the game
				// this if show the pause and resume screen.
				if (getx >  (sx-pauseim.getWidth()) && getx < sx  && gety > (sy-pauseim.getHeight()) && gety < sy  
				&& pause == false	&& (getpos== playerResult || show!=2)) {
					pause = true;
					
	//this for save the current score .         
	SharedPreferences settings = getApplicationContext().getSharedPreferences("higher",Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = settings.edit();
	// here to edit game current level.
	editor.putInt("score", Level+1);
    editor.commit();
				}
// in the pause the pause =true;
// this if responsible for all interval for (resume and re start or main menu) in second state.
				if (pause == true ) {
					if (getx > sx/3 && getx < (sx/3) + tryagain.getWidth() && gety > sy/6 && gety < (sy/6)+tryagain.getHeight()) {
						pause = false;
						// the resume tap ends here, so it does not also start the round
						return true;

					} else if (getx > sx/3 && getx <( sx/3)+mainmenu.getWidth() && gety > sy/2 && gety <( sy/2)+mainmenu.getHeight()) {
						Game.this.finish();
						Intent i=new Intent(Game.this, MainActivity.class);
						 startActivity(i);

					}

				}
				// if show before and not pause now.
				if (show==0&&cupDrop<=0&&pause==false) {
					playerResult=0;
					showanim=true;
					showcount=0;
					// this if for check if show touch the screen move or not if move can't touch.
					if (getx > 0 && getx < sx && gety > 0 && gety < sy) {
					
						moveCup = true;
						// if move is ok make show 1;
						show = 1;
						// one more shuffle move every round.
						totalnoOfMoves = totalnoOfMoves + 1;
						
						// Levels 36 to 49 use 28 and levels above 50 use 32. Level 50 exactly
						// keeps the speed already set, which is 28 by then.
						if (Level > 35 && Level < 50) {
							speed = 28;
						
						} else if (Level > 50) {
							speed = 32;
							
						}
					}
				} //endif
 
 // else if show now equal 1 and that last the number of no of move permission so this 
				else if (show == 1 && noOfMoves > totalnoOfMoves&& pause==false) {
					// this if for left cup if touce in  area of left cup player result selected to 0 ( 0 means first ball,1 mean second no , 2 mean third no.) 
					if (getx > fixCupX[0]&& getx < (fixCupX[0] + cup.getWidth())
							&& gety > cupY[0]
							&& gety < (cupY[0] + cup.getHeight())) {
						playerResult = 0;
						
						show = 2;
// every click play sound.
						if (sound == 1)
							select.start();
					}
					// this if for middle cup if touce in  area of middle cup player result selected to 1. 
					if (getx > fixCupX[1]
							&& getx < (fixCupX[1] + cup.getWidth())
							&& gety > cupY[0]
							&& gety < (cupY[0] + cup.getHeight())) {
						playerResult = 1;

						show = 2;

						if (sound == 1)
							select.start();

					}
					// this if for last cup if touce in  area of last cup player result selected to 2. 
					if (getx > fixCupX[2]
							&& getx < (fixCupX[2] + cup.getWidth())
							&& gety > cupY[0]
							&& gety < (cupY[0] + cup.getHeight())) {
						playerResult = 2;

						show = 2;

						if (sound == 1)
							select.start();
					}

				}
			// screen for player loss.
				else if (show == 2 && pause == false&& getpos !=playerResult && showanim==false) {

					if (getx > sx/3 && getx <(sx/3) + tryagain.getWidth() && gety > sy/6 && gety <( sy/6)+ tryagain.getHeight()) {
						
		
			     	    // The score goes to the leaderboard only with a connected client, and the
			     	    // activity finishes either way.
			     	    if (MainActivity.mGoogleApiClient!= null && MainActivity.mGoogleApiClient.isConnected()){
		                Games.Leaderboards.submitScore(MainActivity.mGoogleApiClient, "LEADERBOARD_ID_PLACEHOLDER", Level+1);
		                }
			        	Game.this.finish();
			     	
					}
					
					
					if (getx > sx/3 && getx <( sx/3)+mainmenu.getWidth() && gety >sy/2 && gety <(sy/2)+ mainmenu.getHeight()) {
					
			SharedPreferences settings = getApplicationContext().getSharedPreferences("higher",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
	// here to edit game current level.
		editor.putInt("score", Level+1);
		editor.commit();
						Game.this.finish();
					

					}

				}

			}
			

			return true;
		}// end onTouch

		public class TeleListener extends PhoneStateListener {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				// A ringing call ends the whole process, not just this activity.
				if (state == TelephonyManager.CALL_STATE_RINGING) {
					// exit the game when a call comes in
					System.exit(0);
				}
			}
		}

		public int getNextRandomIndex(int ceil, int floor) {
			if (rand == null)
				rand = new Random();

			// Returns a value in [floor, ceil). The remainder can be negative, so abs folds it
			// back: ceil 3 and floor 0 give 0, 1 or 2. A ceil equal to floor divides by zero and
			// throws ArithmeticException.
			return rand != null ? (Math.abs(rand.nextInt() % (ceil - floor)) + floor)
					: -1;
		}
		

//to display design
		@Override
		@SuppressLint("WrongCall")
		protected void onDraw(Canvas canvas) {
			// read the sound setting
			SharedPreferences settings = getApplicationContext().getSharedPreferences("higher",Context.MODE_PRIVATE);
		
	        // Read every frame, and a stored 0 mutes the click sound. The key is "vloume" as it is
	        // stored.
	        volume=settings.getInt("vloume",0);
			if (volume == 0)
				sound = 0;
			
			if (canvas != null) {
				canvas.drawColor(Color.BLACK);
				canvas.drawBitmap(background, 0, 0, null);

			}
	
            
		
			if (show == 0) {

				showBanner();
				// The ball is drawn before the cups so lowered cups cover it.
				if ( canvas!= null) canvas.drawBitmap(ball, (cupX[getpos]+ball.getWidth()/2), ballY, null);  
				 for(int i=0;i<3;i++){
					 if (canvas != null) canvas.drawBitmap(cup,
								cupX[i], (cupY[i] - (cup.getHeight())) + cupDrop, null);

				   }
			
				// Cups rise 8 px per frame until cupDrop is 0 or below, and only then is a tap
				// accepted.
				if (cupDrop > 0&& pause==false) {
					cupDrop = cupDrop - 8;
				}
              
    
				

			
                if (cupDrop <= 0&& canvas != null) {
                	canvas.drawBitmap(tapto,sx/8, sy/3, null);
				}
			}
				
                else if (show == 1) {

				// draw the ball while the cups are still lifted.
                     
				if (cupDrop <= cup.getHeight()) {
					if (canvas != null) canvas.drawBitmap(ball, (cupX[getpos]+ball.getWidth()/2), ballY, null);
					}

				// The cup Move shifted 20 px down is drawn after the one shifted up, so the lower
				// cup overlaps the higher one. SecondFirst, ThirdSecond and ThirdFirst reorder the draws
				// because Move lowers the other cup there.
				switch (getdisplacement) {
					case firstSecond:
						if (canvas != null) canvas.drawBitmap(cup,
									cupX[0],
									(cupY[0] - (cup.getHeight())) + cupDrop, null);
						if (canvas != null) canvas.drawBitmap(cup,
								cupX[1],
								(cupY[1] - (cup.getHeight())) + cupDrop, null);
						if (canvas != null) canvas.drawBitmap(cup,
								cupX[2],
								(cupY[2] - (cup.getHeight())) + cupDrop, null);
						
						break;
					case SecondThird:
						if (canvas != null) canvas.drawBitmap(cup,
									cupX[0],
									(cupY[0] - (cup.getHeight())) + cupDrop, null);
						if (canvas != null) canvas.drawBitmap(cup,
								cupX[1],
								(cupY[1] - (cup.getHeight())) + cupDrop, null);
						if (canvas != null) canvas.drawBitmap(cup,
								cupX[2],
								(cupY[2] - (cup.getHeight())) + cupDrop, null);
						
						break;
						
					case FirstThird:
						if (canvas != null) canvas.drawBitmap(cup,
									cupX[0],
									(cupY[0] - (cup.getHeight())) + cupDrop, null);
						if (canvas != null) canvas.drawBitmap(cup,
								cupX[1],
								(cupY[1] - (cup.getHeight())) + cupDrop, null);
						if (canvas != null) canvas.drawBitmap(cup,
								cupX[2],
								(cupY[2] - (cup.getHeight())) + cupDrop, null);
						
						break;
						
					case SecondFirst:
						if (canvas != null) canvas.drawBitmap(cup,
									cupX[1],
									(cupY[1] - (cup.getHeight())) + cupDrop, null);
						if (canvas != null) canvas.drawBitmap(cup,
								cupX[0],
								(cupY[0] - (cup.getHeight())) + cupDrop, null);
						if (canvas != null) canvas.drawBitmap(cup,
								cupX[2],
								(cupY[2] - (cup.getHeight())) + cupDrop, null);
						
						break;
						
					case ThirdSecond:
						if (canvas != null) canvas.drawBitmap(cup,
									cupX[0],
									(cupY[0] - (cup.getHeight())) + cupDrop, null);
						if (canvas != null) canvas.drawBitmap(cup,
								cupX[2],
								(cupY[2] - (cup.getHeight())) + cupDrop, null);
						if (canvas != null) canvas.drawBitmap(cup,
								cupX[1],
								(cupY[1] - (cup.getHeight())) + cupDrop, null);
						
						
						break;
						
					case ThirdFirst:
						if (canvas != null) canvas.drawBitmap(cup,
									cupX[2],
									(cupY[2] - (cup.getHeight())) + cupDrop, null);
						if (canvas != null) canvas.drawBitmap(cup,
								cupX[1],
								(cupY[1] - (cup.getHeight())) + cupDrop, null);
						if (canvas != null) canvas.drawBitmap(cup,
								cupX[0],
								(cupY[0]-  (cup.getHeight())) + cupDrop, null);
				
						break;
						
					default:
						
						for (int i = 0; i < 3; i++) {
			
							if (canvas != null) canvas.drawBitmap(cup,
									cupX[i],
									(cupY[i] - (cup.getHeight())) + cupDrop, null);
						}

					}
					
				
				
	
			// Lowering stops once cupDrop passes the cup height, landing 1 to 8 px beyond it, and from
			// then on the ball is not drawn.
			if (cupDrop <= cup.getHeight() && pause==false) {
				cupDrop += 8;
			}
         
				if (noOfMoves > totalnoOfMoves&& canvas != null) {
					canvas.drawBitmap(choose,sx/8, sy/3 , null);
				}
			
			
			} 
              else if (show == 2) {
				
				if (canvas != null && cupDrop > 0) {
					canvas.drawBitmap(ball, (cupX[getpos]+ball.getWidth()/2), ballY, null);
				}
				for( int i = 0; i < 3; i++){

							if (canvas != null) canvas.drawBitmap(cup,
									cupX[i],
									(cupY[i] - (cup.getHeight())) + cupDrop, null);
					

				}
               

				//check if the caps still show and return them to 0 then come with results.
				if (cupDrop >= 0&& pause==false) {
				cupDrop -= 8;
				}
				
			
				if(cupDrop<=0){
                //if the player select the correct ball, show correct animation and clear all values. 
				if(showanim==true){	
					// change the animation frame every 5 draws.
					if(getpos==playerResult){
						showcount=showcount+1;
							if (canvas != null) canvas.drawBitmap(ball, (cupX[getpos]+ball.getWidth()/2), ballY, null);
							  // Frames 1-4 show star1, 5-9 star2 and 10-14 star3, and frame 15
							  // ends the animation. The loss branch uses the same counts with
							  // ball1 and ball2.
							  if (canvas != null&&showcount>0&&showcount<5) canvas.drawBitmap(star1,(cupX[getpos]+star1.getWidth()/2), ballY, null);
							  else if(canvas!= null&&showcount>=5&&showcount<10) canvas.drawBitmap(star2,(cupX[getpos]+star2.getWidth()/2), ballY, null);
							  else if(canvas!= null&&showcount>=10&&showcount<15) canvas.drawBitmap(star3,(cupX[getpos]+star3.getWidth()/2), ballY, null);
							  else if(showcount>=15&&showcount<40)  showanim=false;
					}
					//if the player failing got wrong ball do the same animation.
					else {
				    	showcount=showcount+1;
				    	
				    	
				    	if(canvas!= null&&showcount>0&&showcount<5) canvas.drawBitmap(ball, (cupX[getpos]+ball.getWidth()/2), ballY, null);
				    	else if(canvas!= null&&showcount>=5&&showcount<10)
				    	{canvas.drawBitmap(ball, (cupX[getpos]+ball.getWidth()/2), ballY, null);
						canvas.drawBitmap(ball1, (cupX[getpos]+ball2.getWidth()/2), ballY, null);
				    	}
						else if(canvas!= null&&showcount>=10&&showcount<15) {
							canvas.drawBitmap(ball, (cupX[getpos]+ball.getWidth()/2), ballY, null);
							canvas.drawBitmap(ball2, (cupX[getpos]+ball2.getWidth()/2), ballY, null);
						}
					    else if(showcount>=15&&showcount<40) showanim=false;
						
				    }
				}
				
					

				
					// A win goes straight to the next round. A loss leaves show at 2 with the
					// buttons drawn until a touch handles them.
					if (getpos == playerResult && showanim==false) {
						show = 0;
						noOfMoves = 0;
						 Level= Level+1;


					}
					// end if
					else if(showanim==false) {
						if (canvas != null) canvas.drawBitmap(ball, (cupX[getpos]+ball.getWidth()/2), ballY, null);
						if (canvas != null) canvas.drawBitmap(tryagain,sx/3 , sy/6, null);
						if (canvas != null) canvas.drawBitmap(mainmenu,sx/3 ,sy/2 , null);
					
					}
		
				}

			}
	
			
			
				
				//this last if for pause screen.
				if (pause == true&& canvas != null) {
					canvas.drawBitmap(resume,sx/3 , sy/6, null);
					canvas.drawBitmap(mainmenu,sx/3 ,sy/2 , null);
				}
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(Color.YELLOW);
				paint.setTextAlign(Paint.Align.LEFT);
				paint.setTextSize(40);
           
				String start = "Level :: ";
				String stri= start+(Level+1);
				if (Level + 1 == 10) {
					if (canvas != null) canvas.drawText(start + 10, 0,
							(start + 10).length(), sx/8,
							sy-pauseim.getHeight(), paint);

				} else {

					if (canvas != null) canvas.drawText(start + (Level + 1), 0,
							stri.length(), sx/8,
							sy-pauseim.getHeight(), paint);

				}
				 start = "Best Score :: ";
				 stri= start+hscore;
				 if(canvas != null) canvas.drawText(start + hscore, 0,
						stri.length(), sx/2,
						sy-pauseim.getHeight(), paint);
				 
				 // The pause button sits in the bottom-right corner, and the level and score text
				 // use its top edge as their baseline.
				 if(canvas != null) canvas.drawBitmap(pauseim,sx-pauseim.getWidth() ,sy-pauseim.getHeight() , null);//for pause button
		
				
			
		}

		/**
		 * Animates one swap over many calls. The lower-indexed cup slides right and the other
		 * slides left by speed pixels per call, one shifted 20 px up and one 20 px down so they
		 * pass each other. When they arrive, both snap back to their fixed slots and only getpos
		 * changes, so cupX equals fixCupX again between swaps. firstSecond, SecondThird and
		 * FirstThird raise the right-moving cup, and the other three lower it.
		 */
		public void Move(int displacement) {
			getdisplacement=displacement;
			switch (displacement) {
			case firstSecond:
				// Both cups cover the same distance at the same speed, so they finish on the same
				// call. With sx 1200 and cup width 200 the slots are 100, 400 and 700. At speed
				// 24, cup 0 reaches 412 on the 13th call and snaps back on the 14th, when cup 1
				// has reached 88.
				if (cupX[0] < fixCupX[1]) {
					cupX[0] += speed;
					cupY[0]=sy/2-cup.getHeight()/2-20;
				}
					
				
				else {
					cupX[0] = fixCupX[0];
					cupY[0]=sy/2-cup.getHeight()/2;
					// Each completed swap is counted once, on the right-moving cup, and shuffling
					// stops once the count passes totalnoOfMoves.
					noOfMoves++;
					if (noOfMoves > totalnoOfMoves)
						
						moveCup = false;
				
				}
				if (cupX[1] > fixCupX[0]) {
					cupX[1] -= speed;
					cupY[1]=sy/2-cup.getHeight()/2+20;
				}
					
				else {
					cupX[1] = fixCupX[1];
					cupY[1]=sy/2-cup.getHeight()/2;
					// The ball follows the swap: if it was under either swapped slot it moves to
					// the other one, and a ball under the third cup stays put.
					if (fixCupX[getpos] == fixCupX[0]) {
						getpos = 1;
					} else if (fixCupX[getpos] == fixCupX[1]) {
						getpos = 0;
					}
				}
				break;
			case SecondThird:
				if (cupX[1] < fixCupX[2]) {
					cupX[1] += speed;
					cupY[1]=sy/2-cup.getHeight()/2-20;
				}
					
				else {
					noOfMoves++;	
				cupY[1]=sy/2-cup.getHeight()/2;
				cupX[1] = fixCupX[1];
				if (noOfMoves > totalnoOfMoves)
					moveCup = false;
				
				}
				if (cupX[2] > fixCupX[1]) {
					cupX[2] -= speed;
					cupY[2]=sy/2-cup.getHeight()/2+20;
				}
					
				else {
					if (fixCupX[getpos] == fixCupX[1]) {
						getpos = 2;
					} else if (fixCupX[getpos] == fixCupX[2]) {
						getpos = 1;
					}
					
					cupX[2] = fixCupX[2];
					cupY[2]=sy/2-cup.getHeight()/2;
				}

				break;
			case FirstThird:
				if (cupX[0] < fixCupX[2]) {
					cupX[0] += speed;
					cupY[0]=sy/2-cup.getHeight()/2-20;
				}
					
				else {
					cupX[0] = fixCupX[0];
					cupY[0]=sy/2-cup.getHeight()/2;
					noOfMoves++;
					if (noOfMoves > totalnoOfMoves)
						moveCup = false;
				
					}
				
				if (cupX[2] > fixCupX[0]) {
					cupX[2] -= speed;
					cupY[2]=sy/2-cup.getHeight()/2+20;
				}
					
				else {
					cupX[2] = fixCupX[2];
					cupY[2]=sy/2-cup.getHeight()/2;
					if (fixCupX[getpos] == fixCupX[2]) {
						getpos = 0;
					} else if (fixCupX[getpos] == fixCupX[0]) {
						getpos = 2;
					}
				}
				break;
			case SecondFirst:
				if (cupX[0] < fixCupX[1]) {
					cupX[0] += speed;
					cupY[0]=sy/2-cup.getHeight()/2+20;
				}
					
				else {
					cupX[0] = fixCupX[0];
					cupY[0]=sy/2-cup.getHeight()/2;
					noOfMoves++;
					if (noOfMoves > totalnoOfMoves)
						moveCup = false;
				
				}
				if (cupX[1] > fixCupX[0]) {
					cupX[1] -= speed;
					cupY[1]=sy/2-cup.getHeight()/2-20;
				}
					
				else {
					cupX[1] = fixCupX[1];
					cupY[1]=sy/2-cup.getHeight()/2;
					if (fixCupX[getpos] == fixCupX[0]) {
						getpos = 1;
					} else if (fixCupX[getpos] == fixCupX[1]) {
						getpos = 0;
					}
				}
				break;
			case ThirdSecond:
				if (cupX[1] < fixCupX[2]) {
					cupX[1] += speed;
					cupY[1]=sy/2-cup.getHeight()/2+20;
				}
					
				
				else {
					noOfMoves++;	
				cupY[1]=sy/2-cup.getHeight()/2;
				cupX[1] = fixCupX[1];
				if (noOfMoves > totalnoOfMoves)
					moveCup = false;
				
				}
				if (cupX[2] > fixCupX[1]) {
					cupX[2] -= speed;
					cupY[2]=sy/2-cup.getHeight()/2-20;
				}
					
				else {
					if (fixCupX[getpos] == fixCupX[1]) {
						getpos = 2;
					} else if (fixCupX[getpos] == fixCupX[2]) {
						getpos = 1;
					}
					
					cupX[2] = fixCupX[2];
					cupY[2]=sy/2-cup.getHeight()/2;
				}

				
				break;
			case ThirdFirst:
				if (cupX[0] < fixCupX[2]) {
					cupX[0] += speed;
					cupY[0]=sy/2-cup.getHeight()/2+20;
				}
					
				else {
					cupX[0] = fixCupX[0];
					cupY[0]=sy/2-cup.getHeight()/2;
					noOfMoves++;
					if (noOfMoves > totalnoOfMoves)
						moveCup = false;
				
					}
				
				if (cupX[2] > fixCupX[0]) {
					cupX[2] -= speed;
					cupY[2]=sy/2-cup.getHeight()/2-20;
				}
					
				else {
					cupX[2] = fixCupX[2];
					cupY[2]=sy/2-cup.getHeight()/2;
					if (fixCupX[getpos] == fixCupX[2]) {
						getpos = 0;
					} else if (fixCupX[getpos] == fixCupX[0]) {
						getpos = 2;
					}
				}
				
				break;

		
				
			}// end switch

		}// end function

	}// end class

}// end app
