package com.lannorel.hoverboardcat;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.hud.BallIdleSprite;
import app.hud.BallSprite;
import app.hud.BowlingSmashSprite;
import app.hud.BowlingSprite;
import app.hud.CandySprite;
import app.hud.CatJumpAnimation;
import app.hud.CatKickAnimation;
import app.hud.CatSprite;
import app.hud.CloudsLayer;
import app.hud.FlashAnimation;
import app.hud.FlowerpotAnimation;
import app.hud.FlowerpotSmashAnimation;
import app.hud.GameOverAnimation;
import app.hud.GameState;
import app.hud.Hud;
import app.hud.ScrollingBackground;
import app.hud.SoundManager;
import app.hud.SplashAnimation;
import app.hud.SwipeTrackers;

/**
 * Surface view that runs the game loop on its own thread and draws
 * the background, the sprites, the effects and the hud.
 */
public final class GameView extends SurfaceView
		implements SurfaceHolder.Callback
{

	public final class GameThread extends Thread  {

		/** Keeps the drawing loop alive while set */
		public boolean running = false;

		/**
		 * Layout and start positions are built only while mIsInit is unset; later size changes
		 * just refresh mLastTime.
		 */
		public final void initLayout(final int width, final int height) {
			// synchronized to make sure these all happen atomically
			synchronized (mSurfaceHolder) {
				// Nothing in this class clears mIsInit, so a thread made after the surface comes
				// back reuses the first layout.
				if (!mIsInit) {
					// compute the layout for the surface size
					GameState.computeLayout(width, height);

					// Both trackers share one distance and one speed threshold.
					mGesture.secondaryTracker.mMinDistance =
							mGesture.primaryTracker.mMinDistance = GameState.margin;
					mGesture.secondaryTracker.mMinRise =
							mGesture.primaryTracker.mMinRise = GameState.topPadding;

					mBackground.tileWidth = width;
					mBackground.speed = width * 0.075f;
					mBackground.tileHeight = height * 0.125f;
					// For example, a width of 800 gives a speed of 60 and an interval of about
					// 16.7.
					mBackground.interval = 1000 / mBackground.speed;
					// The scaled image must be set before the check below reads its width.
					mBackground.setImage(Bitmap.createScaledBitmap(mBackground.getImage(), width, height, true));
					// An x2 of 0 marks a background not yet placed, so a restored offset is kept.
					if (mBackground.x2 == 0) {
						// first time background is initialized
						mBackground.x2 = -mBackground.getImage().getWidth();
					}
					mState.layout(width, height, mLife, mScore, mHighscore);
					mClouds.setSize(0.01875f, 0.03125f, width, height);

					// cat sprite
					mCat.velocityX = mBackground.speed;
					mCat.velocityY = mBackground.tileHeight;

					// ball sprite
					mBall.screenWidth = width;
					mBall.speedX = width * 0.2375f;
					mBall.speedY = height * 0.3958f;
					mBall.moveInterval = 1000 / mBall.speedX;

					// ball kick sprite
					mBallKick.velocityX = width * 0.75f;
					mBallKick.velocityY = height * 1.25f;
					mBallKick.moveInterval = 1000 / mBallKick.velocityX;

					// candy sprite
					mCandy.screenWidth = width;
					mCandy.speedX = width * 0.1125f;
					mCandy.speedY = height * 0.1875f;
					mCandy.moveInterval = 1000 / mCandy.speedX;

					// bowling ball sprite
					mBowling.screenWidth = width;
					mBowling.speedX = width * 0.3125f;
					mBowling.speedY = height * 0.52083f;
					mBowling.moveInterval = 1000 / mBowling.speedX;

					// flowerpot fall sprite
					mFlowerPot.screenWidth = width;
					mFlowerPot.speedX = width * 0.1875f;
					mFlowerPot.speedY = height * 0.3125f;
					mFlowerPot.moveInterval = 1000 / mFlowerPot.speedX;

					// cat jump animation
					mCatJump.mBaseJumpHeight = width;
					mCatJump.mBaseJumpTime = height;
					mCatJump.mHeight = width * 0.75f;
					mCatJump.mTime = height * 1.25f;
					mCatJump.mFrameInterval = 1000 / mCatJump.mTime;
					mCatJump.mCandyWidth = mCandy.frameWidth;
					mCatJump.mBallWidth = mBall.frameWidth;
					mCatJump.mCatchWidth = Math.round(mCatJump.mWidth * 0.6f);

					// A restored game keeps its positions; the flag is consumed so a later layout
					// places objects afresh.
					if (!mIsSavedInstanceState) {
						// place the different objects at their start positions
						mGameOverEffect.posX = GameState.gameOverX;
						mGameOverEffect.posY = GameState.catY;
						mBall.reset();
						mBallKick.syncPosition();
						mCandy.reset();
						mBowling.reset();
						mFlowerPot.reset();
						mCat.x = GameState.catX;
						mCat.y = GameState.catY;
						mCatJump.resetPosition();
						mFlashEffect.posX = GameState.flashX;
						mFlashEffect.posY = GameState.flowerpotY;
						mCatKickEffect.posX = GameState.catX;
						mCatKickEffect.posY = GameState.catY;
						GameState.resetFlags();
					} else {
						mIsSavedInstanceState = false;
					}

					mIsInit = true;
				}

				// Keeps the first frame's elapsed time from including the time spent before this
				// call.
				mLastTime = System.currentTimeMillis();
			}
		}

		/**
		 * Called from the frame thread while it holds the holder lock, so the whole reset lands
		 * between two frames.
		 */
		public final void resetGame() {
			// The high score has to be folded in before the score is zeroed, or the finished run
			// is lost.
			if (mScore > mHighscore) mHighscore = mScore;
			mScore = 0;
			mLife = 100;

			// reset all state
			mCandy.reset();
			mBall.reset();
			mBowling.reset();
			mFlowerPot.reset();
			mFlashEffect.mFrameIndex = 0;
			mFlashEffect.elapsedTime = 0;
			mFlashEffect.playing = false;
			// These flags re-arm the one-shot sounds and the bowling and flowerpot hazards for the
			// next run.
			GameState.flashEffectSound = true;
			mFlowerPotSmashEffect.mFrameIndex = 0;
			mFlowerPotSmashEffect.elapsedTime = 0;
			mFlowerPotSmashEffect.playing = false;
			GameState.flowerpotActive = true;
			GameState.flowerpotSmashEffectSound = true;
			mBowlingSmashEffect.frameIndex = 0;
			mBowlingSmashEffect.elapsed = 0;
			mBowlingSmashEffect.playing = false;
			GameState.bowlingActive = true;
			GameState.bowlingSmashEffectSound = true;
			if (mCatJump.jumping) {
				mCatJump.reset();
			}

			GameState.ballKickReady = false;
			GameState.kicked = false;
			GameState.ballCaught = false;

			updateHud();

			// play the game over animation
			mGameOverEffect.playing = true;
		}

		public final void drawGame(final Canvas canvas) {
			// The time that has passed since we last did an animation.
			long now = System.currentTimeMillis();
			// Milliseconds since the last frame, as a float for the time-based animations.
			float elapsed = now - mLastTime;
			// Save the current time
			mLastTime = now;

			/* Update the game. */
			// Draw the background image, and the clouds.
			mBackground.scroll(canvas, elapsed);
			mClouds.drawAndScroll(canvas, elapsed);
			if (mGameOverEffect.playing) {
				if (mSound && GameState.gameOverSound) {
					mMusicSound.playGameOver();
					GameState.gameOverSound = false;
				}
				mGameOverEffect.animate(canvas, elapsed);
			} else {
				// flags for conditional cat jump and kick
				if (!mCatJump.jumping &&
						!mFlashEffect.playing &&
						!mCatKickEffect.playing) {
					// determine cat action: direction 2 jumps, direction 1 kicks
					if (mGesture.primaryTracker.mDirection == 2) {
						// game interaction
						if (!GameState.ballKickReady) {
							// Jumps are accepted only while no caught ball waits, kicks only once
							// ballKickReady is set; each tracker is reset after use so one swipe acts once.
							mCatJump.jumping = true;
							GameState.catActive = false;
							mGesture.primaryTracker.reset();
						}
					} else if (mGesture.primaryTracker.mDirection != 1) {
						if (mGesture.secondaryTracker.mDirection == 2) {
							// game interaction
							if (!GameState.ballKickReady) {
								mCatJump.jumping = true;
								GameState.catActive = false;
								mGesture.secondaryTracker.reset();
							}
						} else if (mGesture.secondaryTracker.mDirection == 1) {
							// ball kick interaction
							if (GameState.ballKickReady) {
								mCatKickEffect.playing = true;
								GameState.catActive = false;
								mGesture.secondaryTracker.reset();
							}
						}
					} else {
						// ball kick interaction
						if (GameState.ballKickReady) {
							mCatKickEffect.playing = true;
							GameState.catActive = false;
							mGesture.primaryTracker.reset();
						}
					}
				}

				// draw sprites
				if (mCandy.visible) {
					mCandy.draw(canvas, elapsed);
				}
				if (mBall.visible) {
					mBall.draw(canvas, elapsed);
				}
				if (GameState.catActive) {
					mCat.draw(canvas, elapsed);
				}

				// draw cat jump animation
				if (mCatJump.jumping) {
					// Each one-shot flag lets a sound play once until resetGame re-arms it.
					if (mSound && GameState.catJumpSound) {
						mMusicSound.playJump();
						GameState.catJumpSound = false;
					}
					mCatJump.animate(canvas, elapsed);
					// Cleared at once so a landing is scored in one frame only; candy and ball can
					// both score on the same landing.
					if (mCatJump.mLanded) {
						mCatJump.mLanded = false;
						// collision processing!
						if (mCatJump.isCollidedToCandy(mCandy.offsetX)) {
							// add candy score
							mSplashEffect.playing = true;
							mSplashEffect.posX = mCandy.offsetX;
							mSplashEffect.posY = mCandy.offsetY;
							// Candy adds 40 life and 10 points; life has no upper cap here.
							mLife += 40;
							mScore += 10;
							mCandy.reset();
							updateHud();
						}
						if (mCatJump.isCollidedToBall(mBall.offsetX)) {
							// add ball score
							mSplashEffect.playing = true;
							mSplashEffect.posX = mBall.offsetX;
							mSplashEffect.posY = mBall.offsetY;
							mScore += 10;
							mBall.reset();
							// Any ball catch sets ballCaught.
							GameState.ballCaught = true;
							updateHud();
						}
					}
				}

				// draw cat kick animation
				if (mCatKickEffect.playing) {
					mCatKickEffect.animate(canvas, elapsed);
				}
				if (GameState.ballKickReady) {
					mBallKick.draw(canvas, elapsed);
				}
				if (GameState.kicked) {
					mBallKick.animate(canvas, elapsed);
					// bowling ball collision processing
					if (mBallKick.isCollidedToBowling(mBowling.offsetX, mBowling.frameWidth)) {
						GameState.kicked = false;
						mBowlingSmashEffect.playing = true;
						GameState.bowlingActive = false;
						// Bowling pins give 20 points and the flowerpot 60; both end the kick and
						// put the ball back at its start.
						mScore += 20;
						mBowlingSmashEffect.x = mBowling.offsetX;
						mBowlingSmashEffect.y = mBowling.offsetY;
						mBowling.reset();
						mBallKick.syncPosition();
						updateHud();
					} else if (mBallKick.isCollidedToFlowerpot(mFlowerPot.offsetX, mFlowerPot.mWidth)) {
						// flowerpot collision processing
						GameState.kicked = false;
						mFlowerPotSmashEffect.playing = true;
						GameState.flowerpotActive = false;
						mScore += 60;
						mFlowerPotSmashEffect.posX = mFlowerPot.offsetX;
						mFlowerPotSmashEffect.posY = mFlowerPot.offsetY;
						mFlowerPot.reset();
						mBallKick.syncPosition();
						updateHud();
					}
				}
				if (GameState.bowlingActive) {
					mBowling.animate(canvas, elapsed);
					if (mBowling.isIntersectCat()) {
						mBowling.hit = false;
						// check for cat is jumping or not
						if (!mCatJump.jumping || GameState.catHalfWayDown) {
							mLife -= 20;
							// game over check
							if (mLife <= 0) {
								mFlashEffect.playing = true;
								resetGame();
							} else {
								// play animation
								mFlashEffect.playing = true;
								updateHud();
							}
						}
					}
				}
				if (GameState.flowerpotActive) {
					mFlowerPot.animate(canvas, elapsed);
					// cat collision processing
					if (mFlowerPot.isIntersectCat()) {
						mFlowerPot.hit = false;
						// check for cat is jumping or not
						if (!mCatJump.jumping || GameState.catHalfWayDown) {
							mLife -= 20;
							// game over check
							if (mLife <= 0) {
								mFlashEffect.playing = true;
								resetGame();
							} else {
								// play animation
								mFlashEffect.playing = true;
								updateHud();
							}
						}
					}
				}
				if (mFlashEffect.playing) {
					if (mSound && GameState.flashEffectSound) {
						mMusicSound.playFlashed();
						GameState.flashEffectSound = false;
					}
					mFlashEffect.animate(canvas, elapsed);
				}
				if (mSplashEffect.playing) {
					if (mSound && GameState.splashEffectSound) {
						mMusicSound.playBlobPop();
						GameState.splashEffectSound = false;
					}
					mSplashEffect.animate(canvas, elapsed);
				}
				// draw bowling ball smash animation
				if (mBowlingSmashEffect.playing) {
					if (mSound && GameState.bowlingSmashEffectSound) {
						mMusicSound.playBowlSmash();
						GameState.bowlingSmashEffectSound = false;
					}
					mBowlingSmashEffect.draw(canvas, elapsed);
				}
				if (mFlowerPotSmashEffect.playing) {
					if (mSound && GameState.flowerpotSmashEffectSound) {
						mMusicSound.playFlowerSmash();
						GameState.flowerpotSmashEffectSound = false;
					}
					mFlowerPotSmashEffect.animate(canvas, elapsed);
				}
			}
			mState.draw(canvas);
		}

		/**
		 * Frozen frame: everything is drawn with zero elapsed time and in drawGame's order, with
		 * no input, collisions or sound.
		 */
		public final void drawMinimal(final Canvas canvas) {
			// Save the current time
			mLastTime = System.currentTimeMillis();

			// Draw the background image, and the clouds.
			mBackground.scroll(canvas, 0);
			mClouds.drawAndScroll(canvas, 0);
			if (mGameOverEffect.playing) {
				mGameOverEffect.animate(canvas, 0);
			} else {
				// draw sprites
				if (mCandy.visible) {
					mCandy.drawMinimal(canvas);
				}
				if (mBall.visible) {
					mBall.drawMinimal(canvas);
				}
				if (GameState.catActive) {
					mCat.draw(canvas, 0);
				}

				// draw cat jump animation
				if (mCatJump.jumping) {
					mCatJump.drawMinimal(canvas);
				}

				// draw cat kick animation
				if (mCatKickEffect.playing) {
					mCatKickEffect.animate(canvas, 0);
				}
				if (GameState.ballKickReady) {
					mBallKick.draw(canvas, 0);
				}
				if (GameState.kicked) {
					mBallKick.draw(canvas, 0);
				}
				if (GameState.bowlingActive) {
					mBowling.drawMinimal(canvas);
				}
				if (GameState.flowerpotActive) {
					mFlowerPot.drawMinimal(canvas);
				}
				if (mFlashEffect.playing) {
					mFlashEffect.animate(canvas, 0);
				}
				if (mSplashEffect.playing) {
					mSplashEffect.animate(canvas, 0);
				}
				// draw bowling ball smash animation
				if (mBowlingSmashEffect.playing) {
					mBowlingSmashEffect.draw(canvas, 0);
				}
				if (mFlowerPotSmashEffect.playing) {
					mFlowerPotSmashEffect.animate(canvas, 0);
				}
			}
			mState.draw(canvas);
		}

		@Override
		public void run() {
			while (running) {
				Canvas c = null;
				try {
					// lockCanvas can return null; only a non-null canvas is unlocked and posted
					// below.
					c = mSurfaceHolder.lockCanvas(null);
					// The same lock guards initLayout and saveSettings, so layout changes and
					// settings writes never fall inside a frame.
					synchronized (mSurfaceHolder) {
						// mDoNothing chooses the frozen frame over the live game.
						if (GameView.this.mDoNothing) {
							drawMinimal(c);
						} else {
							drawGame(c);
						}
					}
				} catch (final NullPointerException ex) {
					// ignored; this frame is skipped
				} finally {
					// do this in a finally so that if an exception is thrown
					// during the above, we don't leave the Surface in an
					// inconsistent state
					if (c != null) {
						mSurfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}

	}


	/** Handle to the surface manager object we interact with */
	public SurfaceHolder mSurfaceHolder;
	
	/** The thread that actually draws the animation */
	public GameThread mGameThread;

	//sound manager for the different sounds
	public SoundManager mMusicSound;

	// state of the game
	public int mLife = 100;
	public int mScore;
	public int mHighscore;
	public boolean mSound = true;
	public boolean mMusic = true;

	// flag of restored instance state
	public boolean mIsSavedInstanceState;
	public boolean mIsInit;
	public boolean mDoNothing;

	// swipe gesture
	public SwipeTrackers mGesture;

	/* Game states */
	// hud state
	public Hud mState;
	// game over
	public GameOverAnimation mGameOverEffect;

	// game sprites
	public ScrollingBackground mBackground;
	public CloudsLayer mClouds;
	public BallIdleSprite mBall;
	public BallSprite mBallKick;
	public CandySprite mCandy;
	public BowlingSprite mBowling;
	public FlowerpotAnimation mFlowerPot;
	public CatSprite mCat;

	// cat animation sprites
	public CatJumpAnimation mCatJump;
	public CatKickAnimation mCatKickEffect;
	public FlashAnimation mFlashEffect;
	public SplashAnimation mSplashEffect;
	public BowlingSmashSprite mBowlingSmashEffect;
	public FlowerpotSmashAnimation mFlowerPotSmashEffect;

	//time last checked for the game loop
	public long mLastTime;

	/** Reference to the Activity that supports this view. */
	public Activity mPlayActivity;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// register our interest in hearing about changes to our surface
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		
		mSurfaceHolder = holder;
		Resources res = context.getResources();

		// create sound manager
		mMusicSound = new SoundManager(context);

		// create hud
		mState = new Hud(res);

		// create game over state
		mGameOverEffect = new GameOverAnimation(res);

		// create moving layer
		mBackground = new ScrollingBackground(res);
		mClouds = new CloudsLayer(res);

		// create moving sprites
		mCandy = new CandySprite(res);
		mBowling = new BowlingSprite(res);
		mBall = new BallIdleSprite(res);
		mBallKick = new BallSprite(res);
		mFlowerPot = new FlowerpotAnimation(res);

		// create cat object
		mCat = new CatSprite(res);

		// create cat animations
		mCatJump = new CatJumpAnimation(res);
		mFlashEffect = new FlashAnimation(res);
		mSplashEffect = new SplashAnimation(res);
		mCatKickEffect = new CatKickAnimation(res);
		mBowlingSmashEffect = new BowlingSmashSprite(res);
		mFlowerPotSmashEffect = new FlowerpotSmashAnimation(res);

		// initialize gesture tracker
		mGesture = new SwipeTrackers();
	}

	/**
	 * Keys match the field names; readSettings must read the same keys.
	 */
	public final void writeSettings(final SharedPreferences.Editor editor) {
		// update highscore, if necessary before storing
		if (this.mScore > mHighscore) {
			mHighscore = this.mScore;
		}

		editor.putInt("mHighscore", mHighscore);
		editor.putInt("mScore", this.mScore);
		editor.putInt("mLife", mLife);
		editor.putBoolean("mMusic", mMusic);
		editor.putBoolean("mSound", mSound);
	}

	public final void readSettings(final SharedPreferences settings) {
		mHighscore = settings.getInt("mHighscore", 0);
		this.mScore = settings.getInt("mScore", 0);
		// The defaults match a fresh game: 100 life, score 0, music and sound on.
		mLife = settings.getInt("mLife", 100);
		mMusic = settings.getBoolean("mMusic", true);
		mSound = settings.getBoolean("mSound", true);
	}

	public final void saveSettings(final SharedPreferences.Editor editor) {
		// Held so the frame thread cannot change score or life while they are written; apply
		// commits without blocking.
		synchronized (this.mSurfaceHolder) {
			writeSettings(editor);
			editor.apply();
		}
	}

	public final void releaseSounds() {
		mMusicSound.release();
	}

	/**
	 * Call after any change to life or score, or the hud shows stale numbers.
	 */
	public final void updateHud() {
		// update visual states
		mState.lives = mLife;
		mState.score = mScore;
		mState.bestScore = mHighscore;
	}

	public final ScrollingBackground getMBackground() {
		return mBackground;
	}

	public final BallIdleSprite getMBall() {
		return mBall;
	}

	public final BallSprite getMBallKick() {
		return mBallKick;
	}

	public final BowlingSprite getMBowling() {
		return mBowling;
	}

	public final BowlingSmashSprite getMBowlingSmashEffect() {
		return mBowlingSmashEffect;
	}

	public final CandySprite getMCandy() {
		return mCandy;
	}

	public final CatSprite getMCat() {
		return mCat;
	}

	public final CatJumpAnimation getMCatJump() {
		return mCatJump;
	}

	public final CatKickAnimation getMCatKickEffect() {
		return mCatKickEffect;
	}

	public final CloudsLayer getMClouds() {
		return mClouds;
	}

	public final boolean getMDoNothing() {
		return mDoNothing;
	}

	public final FlashAnimation getMFlashEffect() {
		return mFlashEffect;
	}

	public final FlowerpotAnimation getMFlowerPot() {
		return mFlowerPot;
	}

	public final FlowerpotSmashAnimation getMFlowerPotSmashEffect() {
		return mFlowerPotSmashEffect;
	}

	public final GameOverAnimation getMGameOverEffect() {
		return mGameOverEffect;
	}

	public final GameThread getMGameThread() {
		return mGameThread;
	}

	public final SwipeTrackers getMGesture() {
		return mGesture;
	}

	public final int getMHighscore() {
		return mHighscore;
	}

	public final boolean getMIsInit() {
		return mIsInit;
	}

	public final boolean getMIsSavedInstanceState() {
		return mIsSavedInstanceState;
	}

	public final long getMLastTime() {
		return mLastTime;
	}

	public final int getMLife() {
		return mLife;
	}

	public final boolean getMMusic() {
		return mMusic;
	}

	public final SoundManager getMMusicSound() {
		return mMusicSound;
	}

	public final Activity getMPlayActivity() {
		return mPlayActivity;
	}

	public final int getMScore() {
		return mScore;
	}

	public final boolean getMSound() {
		return mSound;
	}

	public final SplashAnimation getMSplashEffect() {
		return mSplashEffect;
	}

	public final Hud getMState() {
		return mState;
	}

	public final SurfaceHolder getMSurfaceHolder() {
		return mSurfaceHolder;
	}

	public final void setMBackground(ScrollingBackground mBackground) {
		this.mBackground = mBackground;
	}

	public final void setMBall(BallIdleSprite mBall) {
		this.mBall = mBall;
	}

	public final void setMBallKick(BallSprite mBallKick) {
		this.mBallKick = mBallKick;
	}

	public final void setMBowling(BowlingSprite mBowling) {
		this.mBowling = mBowling;
	}

	public final void setMBowlingSmashEffect(BowlingSmashSprite mBowlingSmashEffect) {
		this.mBowlingSmashEffect = mBowlingSmashEffect;
	}

	public final void setMCandy(CandySprite mCandy) {
		this.mCandy = mCandy;
	}

	public final void setMCat(CatSprite mCat) {
		this.mCat = mCat;
	}

	public final void setMCatJump(CatJumpAnimation mCatJump) {
		this.mCatJump = mCatJump;
	}

	public final void setMCatKickEffect(CatKickAnimation mCatKickEffect) {
		this.mCatKickEffect = mCatKickEffect;
	}

	public final void setMClouds(CloudsLayer mClouds) {
		this.mClouds = mClouds;
	}

	public final void setMDoNothing(boolean mDoNothing) {
		this.mDoNothing = mDoNothing;
	}

	public final void setMFlashEffect(FlashAnimation mFlashEffect) {
		this.mFlashEffect = mFlashEffect;
	}

	public final void setMFlowerPot(FlowerpotAnimation mFlowerPot) {
		this.mFlowerPot = mFlowerPot;
	}

	public final void setMFlowerPotSmashEffect(
			FlowerpotSmashAnimation mFlowerPotSmashEffect) {
		this.mFlowerPotSmashEffect = mFlowerPotSmashEffect;
	}

	public final void setMGameOverEffect(GameOverAnimation mGameOverEffect) {
		this.mGameOverEffect = mGameOverEffect;
	}

	public final void setMGameThread(GameThread mGameThread) {
		this.mGameThread = mGameThread;
	}

	public final void setMGesture(SwipeTrackers mGesture) {
		this.mGesture = mGesture;
	}

	public final void setMHighscore(int mHighscore) {
		this.mHighscore = mHighscore;
	}

	public final void setMIsInit(boolean mIsInit) {
		this.mIsInit = mIsInit;
	}

	public final void setMIsSavedInstanceState(boolean mIsSavedInstanceState) {
		this.mIsSavedInstanceState = mIsSavedInstanceState;
	}

	public final void setMLastTime(long mLastTime) {
		this.mLastTime = mLastTime;
	}

	public final void setMLife(int mLife) {
		this.mLife = mLife;
	}

	public final void setMMusic(boolean mMusic) {
		this.mMusic = mMusic;
	}

	public final void setMMusicSound(SoundManager mSoundManager) {
		this.mMusicSound = mSoundManager;
	}

	public final void setMPlayActivity(Activity mPlayActivity) {
		this.mPlayActivity = mPlayActivity;
	}

	public final void setMScore(int mScore) {
		this.mScore = mScore;
	}

	public final void setMSound(boolean mSound) {
		this.mSound = mSound;
	}

	public final void setMSplashEffect(SplashAnimation mSplashEffect) {
		this.mSplashEffect = mSplashEffect;
	}

	public final void setMState(Hud mState) {
		this.mState = mState;
	}

	public final void setMSurfaceHolder(SurfaceHolder mSurfaceHolder) {
		this.mSurfaceHolder = mSurfaceHolder;
	}

	/* Callback invoked when the surface dimensions change. */
	@Override
	public void surfaceChanged(final SurfaceHolder holder,
									 final int format, final int width, final int height) {
		GameThread thread = mGameThread;
		if (thread == null) {
			// The first size change makes the thread, and layout is done before start so the first
			// frame already has positions.
			mGameThread = new GameThread();
			mSurfaceHolder = holder;
			mGameThread.initLayout(width, height);
			thread = mGameThread;
			if (thread != null) {
				thread.running = true;
			}
			if (thread != null) {
				thread.start();
			}
		} else {
			// Later changes go to the running thread, which only refreshes its timer once
			// initialised.
			mSurfaceHolder = holder;
			thread.initLayout(width, height);
		}
	}

	/* Callback invoked when the Surface has been created and is ready to be
	 * used. */
	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
	}

	/* Callback invoked when the Surface has been destroyed and must no longer be
	 * touched. WARNING: after this method returns, the Surface/Canvas must never
	 * be touched again! */
	@Override
	public void surfaceDestroyed(final SurfaceHolder holder) {
		// we have to tell thread to shut down & wait for it to finish, or else
		// it might touch the Surface after we return and explode
		GameThread thread = mGameThread;

		// Stopping the loop first lets the join below return.
		if (thread != null) {
			// helps ensure loop finish off
			thread.running = false;
		}

		// we need to join this thread properly
		boolean retry = true;
		while (retry) {
			try {

				// the field is cleared after the first attempt
				if (mGameThread != null) {
					mGameThread.join();
				}
				retry = false;

			} catch (final InterruptedException e) {
			} finally {
				// drop the reference to the finished thread
				mGameThread = null;
			}
		}
	}

}
