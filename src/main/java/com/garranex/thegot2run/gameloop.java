package com.garranex.thegot2run;

import android.annotation.SuppressLint;
import android.graphics.Canvas;

public class gameloop extends Thread 
{
	
	private Game.GameView view;
	static final long FPS = 10;
	private volatile boolean running=false;
	volatile boolean isPaused;
	
	
	public gameloop( Game.GameView view)
	{
		this.view=view;
	}
	
	
	public void setRunning(boolean run) 
	{
		running = run;
	}

	public void setPause(int pauseState) {
		// Uses the same lock as the draw block, so a pause change never lands mid-frame. Values
		// other than 0 and 1 leave isPaused unchanged.
		synchronized (view.getHolder()) {
			//if no pause
			if (pauseState == 0) {
				isPaused = false;
			}
			//if paused, then pause state == 1
			if (pauseState == 1) {
				isPaused = true;
			}
		}
	}
	
	@SuppressLint("WrongCall")
	@Override
	public void run()
	{
		
		long beginTime = 0;        // the time when the cycle begun
		long timeDiff; 
		    // the time it took for the cycle to execute
		long sleepTime;
		
		while(running)
		{
			if (isPaused) {
				
				try {
					gameloop.sleep(50);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			else
			{
				Canvas c=null;
				beginTime = System.currentTimeMillis();
				
				try
	            {
	               //lock canvas
					c=view.getHolder().lockCanvas();
					synchronized (view.getHolder()) 
					{
						//update and render
						
						
						if( view!=null)view.onDraw(c);
						if (!view.pause) {
							// choose the cup move for the current step of the 12-step cycle
							if (view.moveCup && view.cupDrop>=view.cup.getHeight()) {
								// Each residue 0 to 11 appears in exactly one branch, so every
								// step performs one of the six moves.
								if (view.noOfMoves%12 ==0 || view.noOfMoves%12 ==1)
									view.Move(view.firstSecond);
								else if (view.noOfMoves%12 ==5 || view.noOfMoves%12 ==4)
									view.Move(view.SecondFirst);
								else if (view.noOfMoves%12 ==2 || view.noOfMoves%12 ==6)
									view.Move(view.SecondThird);
								else if (view.noOfMoves%12 ==7 || view.noOfMoves%12 ==10)
									view.Move(view.ThirdSecond);
								else if (view.noOfMoves%12 ==3 || view.noOfMoves%12 ==8)
									view.Move(view.FirstThird);
								else if (view.noOfMoves%12 ==11||view.noOfMoves%12 ==9)
									view.Move(view.ThirdFirst);
							}
						}
					}
				}
				finally 
				{
					// Only a canvas that lockCanvas actually returned is posted back.
					if(c!=null)
					{
						view.getHolder().unlockCanvasAndPost(c);
					}
				}
			//the canvas is now unlocked
			}
			
			//loop control
			timeDiff = System.currentTimeMillis() - beginTime;
			sleepTime = view.ticksPS -timeDiff;
			try
			{
				if (sleepTime > 0)
					{
					sleep(sleepTime);//try to sleep the remaining time to ensure constant fps
					 }
				else
					{
						// Even when a frame overruns ticksPS, the thread waits 10 ms so the loop
						// never spins without sleeping.
						sleep(10);
						 } //give the thread some rest 
			    } catch (Exception e) {}
		
		}
	}

}
