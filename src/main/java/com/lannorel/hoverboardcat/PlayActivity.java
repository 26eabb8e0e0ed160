/*
 * Runs the play screen. It hosts a GameView, feeds touches into that view's two swipe trackers,
 * and opens an options screen from the pause button or Back. It then applies what the options
 * screen returns: a full reset, a return to the menu, or new music and sound flags. It copies
 * score, life, the shared GameState flags and each listed sprite's position, frame and timing
 * fields into the instance-state Bundle under fixed string keys, and reads them back on
 * recreation. Settings reach the activity's private preferences through GameView.saveSettings,
 * either in onPause when finishing or in onStop otherwise, and onRestart builds a fresh
 * SoundManager before onResume restarts the music.
 */
package com.lannorel.hoverboardcat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import app.hud.BallIdleSprite;
import app.hud.BallSprite;
import app.hud.BowlingSmashSprite;
import app.hud.BowlingSprite;
import app.hud.CandySprite;
import app.hud.CatJumpAnimation;
import app.hud.CatKickAnimation;
import app.hud.CatSprite;
import app.hud.FlashAnimation;
import app.hud.FlowerpotAnimation;
import app.hud.FlowerpotSmashAnimation;
import app.hud.GameOverAnimation;
import app.hud.GameState;
import app.hud.PlayListener;
import app.hud.InterstitialContentCallback;
import app.hud.InterstitialLoadCallback;
import app.hud.SoundManager;
import app.hud.SplashAnimation;
import app.hud.Sprite;
import app.hud.SwipeTracker;
import app.hud.SwipeTrackers;

import c.b.b.a.a.e;
import c.b.b.a.a.x.a_2;
import c.b.b.a.c.b_2;
import c.b.b.a.e.a.br;
import c.b.b.a.e.a.f10;
import c.b.b.a.e.a.jr;
import c.b.b.a.e.a.k10;
import c.b.b.a.e.a.kn;
import c.b.b.a.e.a.wa0;
import c.b.b.a.e.a.wp;
import c.b.b.a.e.a.xp;
import c.b.b.a.e.a.yp;
import c.b.b.a.e.a.zp;

/**
 * The activity is its own listener: onCreate registers it for clicks on the pause button and for
 * touches on the game view, so both interfaces must stay implemented.
 */
public final class PlayActivity extends Activity implements View.OnTouchListener, View.OnClickListener {
	/**
	 * Same value as Context.MODE_PRIVATE, which onCreate, onPause and onStop pass directly, so
	 * every path reads and writes the same activity preferences file.
	 */
	public static final int PRIVATE_MODE = Context.MODE_PRIVATE;
	public GameView gameView;
	/**
	 * Set to true by onPause once the activity is finishing, after it has saved and released
	 * sounds; onStop reads it to skip doing that work a second time.
	 */
	public boolean finishing;
	/**
	 * No line shown here assigns this field; onClick checks it for null and does nothing with it
	 * while it is unset.
	 */
	public a_2 interstitialAd;
	/**
	 * Starts false; when true, onClick opens the options screen but skips every interstitialAd
	 * call.
	 */
	public boolean adsDisabled = false;
	/**
	 * Passed to a_2.a together with the request in onCreate; it is read on every onCreate,
	 * including recreation.
	 */
	public final String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * Bound from R.id.b_pause in onCreate and wired to onClick.
	 */
	public Button pauseButton;
	
	/**
	 * Returns the field or throws a NullPointerException, since throwing null does that in Java.
	 * Every other method calls this, so each needs onCreate to have assigned gameView first.
	 */
	public final GameView getGameView() {
		if (gameView != null) {
			return gameView;
		}
		throw null;
	}

	/**
	 * Back opens the options screen instead of leaving. Because super.onBackPressed is not called,
	 * the default finish never runs, and the activity ends only through the options result.
	 */
	@Override
	public final void onBackPressed() {
		Intent intent = new Intent(this, OptionsActivity.class);
		// The screen gets the current flags so it can show them and hand them back in the result
		// extras of the same names.
		intent.putExtra("mMusic", getGameView().getMMusic());
		intent.putExtra("mSound", getGameView().getMSound());
		// Freezes the game while the options screen covers it; onResume clears the flag when the
		// user comes back.
		getGameView().setMDoNothing(true);
		// The request code must match the check in onActivityResult, which is shared with onClick.
		startActivityForResult(intent, 4950345);
	}
	
	/**
	 * Pause-button path. It does the same as onBackPressed, then uses the ad if one is set and ads
	 * are on. The options activity is started first, so the ad calls follow the launch.
	 */
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this, OptionsActivity.class);
		intent.putExtra("mMusic", getGameView().getMMusic());
		intent.putExtra("mSound", getGameView().getMSound());
		getGameView().setMDoNothing(true);
		startActivityForResult(intent, 4950345);
		if(!adsDisabled) {
			if (interstitialAd != null) {
				// Registers an InterstitialContentCallback bound to this activity through b before
				// d is called with the activity.
				interstitialAd.b(new InterstitialContentCallback(this));
				if (interstitialAd != null) {
					interstitialAd.d(this);
				}
			}
		}
	}

	/**
	 * Called before onResume when the options screen returns. Only RESULT_OK with the request code
	 * from onClick or onBackPressed is handled. Any other result leaves the game as it was, and
	 * onResume then unfreezes it.
	 */
	@Override
	public final void onActivityResult(int reqCode, int resCode, Intent data) {
		if (resCode == RESULT_OK && reqCode == 4950345) {
			// Reset path: score, highscore, life, audio flags and every shared GameState flag go
			// back to their starting values. Each sprite and effect then returns to its start
			// position with frame 0, elapsed time 0 and hidden. resetGame runs last so it sees
			// the cleared state.
			if ((data != null) && (data.getBooleanExtra("mResetData", false))) {
				// The reset writes straight into GameView fields and static GameState flags, not
				// through setters, so nothing is persisted until a later saveSettings call.
				GameView gameView = getGameView();
				gameView.mHighscore = 0;
				gameView.mScore = 0;
				// A full life is 100, the same default onCreate uses when the Bundle has no mLife
				// key.
				gameView.mLife = 100;
				gameView.mMusic = true;
				gameView.mSound = true;
				GameState.catActive = true;
				GameState.bowlingActive = true;
				GameState.flowerpotActive = true;
				GameState.catHalfWayDown = false;
				GameState.ballKickReady = false;
				GameState.kicked = false;
				GameState.ballCaught = false;
				GameState.flashEffectSound = true;
				GameState.splashEffectSound = true;
				GameState.bowlingSmashEffectSound = true;
				GameState.flowerpotSmashEffectSound = true;
				GameState.catJumpSound = true;
				GameState.gameOverSound = true;
				GameOverAnimation mGameOverEffect = gameView.mGameOverEffect;
				// The game-over effect is placed at gameOverX horizontally but at the cat's Y, so
				// it lines up with the cat's row.
				mGameOverEffect.posX = GameState.gameOverX;
				mGameOverEffect.posY = GameState.catY;
				// Each listed sprite's reset or syncPosition runs before the effect fields below
				// are cleared, so positions and frames both end up at their start values.
				gameView.mBall.reset();
				gameView.mBallKick.syncPosition();
				gameView.mCandy.reset();
				gameView.mBowling.reset();
				gameView.mFlowerPot.reset();
				CatSprite mCat = gameView.mCat;
				// The cat has no reset call here; its start position comes straight from
				// GameState.catX and catY, the same values the kick effect uses below.
				mCat.x = GameState.catX;
				mCat.y = GameState.catY;
				gameView.mCatJump.resetPosition();
				FlashAnimation mFlashEffect = gameView.mFlashEffect;
				mFlashEffect.posX = GameState.flashX;
				mFlashEffect.posY = GameState.flashY;
				CatKickAnimation mCatKickEffect = gameView.mCatKickEffect;
				mCatKickEffect.posX = GameState.catX;
				mCatKickEffect.posY = GameState.catY;
				// Clearing mFrameIndex and elapsedTime and setting playing to false stops the
				// flash partway through, so it restarts from frame 0 the next time it plays.
				mFlashEffect.mFrameIndex = 0;
				mFlashEffect.elapsedTime = 0.0f;
				mFlashEffect.playing = false;
				GameState.flashEffectSound = true;
				SplashAnimation mSplashEffect = gameView.mSplashEffect;
				mSplashEffect.mFrameIndex = 0;
				mSplashEffect.elapsedTime = 0.0f;
				mSplashEffect.playing = false;
				GameState.splashEffectSound = true;
				mCatKickEffect.mFrameIndex = 0;
				mCatKickEffect.elapsedTime = 0.0f;
				mCatKickEffect.playing = false;
				BowlingSmashSprite mBowlingSmashEffect = gameView.mBowlingSmashEffect;
				mBowlingSmashEffect.frameIndex = 0;
				mBowlingSmashEffect.elapsed = 0.0f;
				mBowlingSmashEffect.playing = false;
				GameState.bowlingActive = true;
				GameState.bowlingSmashEffectSound = true;
				FlowerpotSmashAnimation mFlowerPotSmashEffect = gameView.mFlowerPotSmashEffect;
				mFlowerPotSmashEffect.mFrameIndex = 0;
				mFlowerPotSmashEffect.elapsedTime = 0.0f;
				mFlowerPotSmashEffect.playing = false;
				GameState.flowerpotActive = true;
				GameState.flowerpotSmashEffectSound = true;
				GameOverAnimation mGameOverEffect2 = gameView.mGameOverEffect;
				mGameOverEffect2.mFrameIndex = 0;
				mGameOverEffect2.elapsedTime = 0.0f;
				mGameOverEffect2.playing = false;
				GameState.gameOverSound = true;
				// mCatJump gets resetPosition above and reset here; both are called so its
				// position and its own state go back to start.
				gameView.mCatJump.reset();
				gameView.mGameThread.resetGame();
			}
			
			// With RESULT_OK but no data, nothing below runs. When mResetData and mMainMenu are
			// both true, the reset above runs first, and then its cleared values are saved before
			// finish.
			if(data != null) {
				// Menu path: apply the returned flags, save them through saveSettings, free the
				// sounds, then end this activity. A missing music or sound extra counts as true.
				if (data.getBooleanExtra("mMainMenu", false)) {
					getGameView().setMMusic(data.getBooleanExtra("mMusic", true));
					getGameView().setMSound(data.getBooleanExtra("mSound", true));
					
					// Preferences are fetched with the same mode as onPause and onStop, so
					// readSettings in a later onCreate sees what is written here.
					SharedPreferences settings = getPreferences(PRIVATE_MODE);
					SharedPreferences.Editor editor = settings.edit();
					getGameView().saveSettings(editor);
					getGameView().releaseSounds();
					finish();
				} else {
					// Stay-in-game path: apply the flags, then bring the music player into line
					// with the new music flag right away.
					getGameView().setMMusic(data.getBooleanExtra("mMusic", true));
					getGameView().setMSound(data.getBooleanExtra("mSound", true));
					GameView gameView = getGameView();
					SoundManager mMusicSound = gameView.mMusicSound;
					boolean mMusic = gameView.mMusic;
					// Trace: if the player is playing and mMusic is now false, it is paused. If it
					// is stopped and mMusic is now true, it is started. If it is playing and music
					// stays on, or stopped and music stays off, nothing changes.
					if (mMusicSound.musicPlayer.isPlaying()) {
						if (!mMusic) {
							mMusicSound.musicPlayer.pause();
						}
					} else if (mMusic) {
						mMusicSound.musicPlayer.start();
					}
				}
			}
		}
	}

	/**
	 * Order matters. setContentView must come before any findViewById, and gameView must be
	 * assigned before getGameView is used. The game state is restored last, from preferences on a
	 * fresh launch or from the Bundle on recreation.
	 */
	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_play);

		// Initialize the mobile ads SDK
		PlayListener listener = PlayListener.INSTANCE;
		// The block runs while holding the monitor of zp.a().c_3, and branches on e and f. If e is
		// already true, the listener is only added to b_4. Otherwise, if f is true, the listener
		// is called at once with c(). Otherwise the full setup runs below.
		zp settingManager = zp.a();
		synchronized (settingManager.c_3) {
			if (settingManager.e) {
				zp.a().b_4.add(listener);
			} else if (settingManager.f) {
				listener.a(settingManager.c());
			} else {
				// e is set before the setup work starts, so a later onCreate, such as after a
				// rotation, only queues the listener in b_4 and never repeats the setup.
				settingManager.e = true;
				zp.a().b_4.add(listener);
				// If a RemoteException is thrown, it is logged and the method carries on. e stays
				// true and the listener stays in b_4, so later calls still take the queue-only
				// branch.
				try {
					// f10.a is created on first use and then reused by later calls.
					if (f10.a == null) {
						f10.a = new f10();
					}
					f10.a.a(this, null);
					settingManager.d(this);
					settingManager.d.c1(new yp(settingManager));
					settingManager.d.n0(new k10());
					settingManager.d.b();
					settingManager.d.i0(null, new b_2<>(null));
					jr.a(this);
					br<Boolean> initFlag = jr.c3;
					// The fallback runs only when both tests pass: the value read for initFlag is
					// false, and b() does not end in "0". In that case the message is logged, an
					// xp is stored in h, and a wp holding the manager and listener is posted to
					// wa0.a.
					if (!kn.a.d.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
						b.d.a.a_2.p3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						settingManager.h = new xp(settingManager);
						wa0.a.post(new wp(settingManager, listener));
					}
				} catch (RemoteException exception) {
					b.d.a.a_2.L3("MobileAdsSettingManager initialization failed", exception);
				}
			}
		}

		// A new request is built from an empty builder on every onCreate, so a recreated activity
		// requests again.
		e.a_2 adRequestBuilder = new e.a_2();
		e adRequest = new e(adRequestBuilder);
		a_2.a(this, adUnitId, adRequest, new InterstitialLoadCallback(this));

		this.pauseButton = this.findViewById(R.id.b_pause);
		this.pauseButton.setOnClickListener(this);
		this.gameView = this.findViewById(R.id.gameview);
		this.getGameView().setOnTouchListener(this);
		// Gives the view a reference back to this activity.
		getGameView().setMPlayActivity(this);
		// A null Bundle means a fresh start, so state comes from preferences. readSettings runs
		// while holding the view's mSurfaceHolder monitor, so other code synchronized on that
		// holder cannot run between its field writes.
		if (bundle == null) {
			SharedPreferences settings = getPreferences(Context.MODE_PRIVATE);
			GameView view = this.getGameView();
			synchronized (view.mSurfaceHolder) {
				view.readSettings(settings);
			}
		} else {
			GameView view = this.getGameView();
			Bundle settings = bundle;
			// Marks the view as restored before its fields are filled from the Bundle.
			view.mIsSavedInstanceState = true;
			// Each key must match onSaveInstanceState character for character,
			// mBowlinSmashEffectSound included; a different spelling silently returns the default.
			// Scalars default to fixed values, while sprite fields default to their current
			// values, so a missing sprite key leaves that field as it was constructed.
			view.mHighscore = settings.getInt("mHighscore", 0);
			view.mScore = settings.getInt("mScore", 0);
			view.mLife = settings.getInt("mLife", 100);
			view.mMusic = settings.getBoolean("mMusic", true);
			view.mSound = settings.getBoolean("mSound", true);
			// The saved mDoNothing is restored here, but onResume always sets it to false
			// afterwards.
			view.mDoNothing = settings.getBoolean("mDoNothing", false);
			GameState.catActive = settings.getBoolean("mCatAction", true);
			GameState.bowlingActive = settings.getBoolean("mBowlingAction", true);
			GameState.flowerpotActive = settings.getBoolean("mFlowerPotAction", true);
			GameState.catHalfWayDown = settings.getBoolean("mCatHalfWayDown", false);
			GameState.ballKickReady = settings.getBoolean("mBallKickAction", false);
			GameState.kicked = settings.getBoolean("mBallKick", false);
			GameState.ballCaught = settings.getBoolean("mBallCaught", false);
			GameState.flashEffectSound = settings.getBoolean("mFlashEffectSound", true);
			GameState.splashEffectSound = settings.getBoolean("mSplashEffectSound", true);
			GameState.bowlingSmashEffectSound = settings.getBoolean("mBowlinSmashEffectSound", true);
			GameState.flowerpotSmashEffectSound = settings.getBoolean("mFlowerPotSmashEffectSound", true);
			GameState.catJumpSound = settings.getBoolean("mCatJumpSound", true);
			GameState.gameOverSound = settings.getBoolean("mGameOverSound", true);
			GameOverAnimation gameOverEffect = view.mGameOverEffect;
			gameOverEffect.posX = settings.getInt("GameOverEffect_mX", gameOverEffect.posX);
			gameOverEffect.posY = settings.getInt("GameOverEffect_mY", gameOverEffect.posY);
			gameOverEffect.mFrameIndex = settings.getInt("GameOverEffect_mCurrentIndex", gameOverEffect.mFrameIndex);
			gameOverEffect.mFrameCount = settings.getInt("GameOverEffect_mCurrentNo", gameOverEffect.mFrameCount);
			gameOverEffect.elapsedTime = settings.getFloat("GameOverEffect_mFrameElapsed", gameOverEffect.elapsedTime);
			gameOverEffect.speedElapsedX = settings.getFloat("GameOverEffect_mSpeedElapsedX", gameOverEffect.speedElapsedX);
			gameOverEffect.speedElapsedY = settings.getFloat("GameOverEffect_mSpeedElapsedY", gameOverEffect.speedElapsedY);
			gameOverEffect.playing = settings.getBoolean("GameOverEffect_mIsVisible", gameOverEffect.playing);
			Sprite background = view.mBackground;
			// The background and the clouds each have their own three keys.
			background.x1 = settings.getInt("mX1", 0);
			background.x2 = settings.getInt("mX2", 0);
			background.elapsed = settings.getFloat("mSpeedElapsedX", background.elapsed);
			Sprite clouds = view.mClouds;
			clouds.x1 = settings.getInt("Clouds_mX1", 0);
			clouds.x2 = settings.getInt("Clouds_mX2", 0);
			clouds.elapsed = settings.getFloat("Clouds_mSpeedElapsedX", clouds.elapsed);
			CandySprite candy = view.mCandy;
			candy.offsetX = settings.getInt("Candy_mX", candy.offsetX);
			candy.offsetY = settings.getInt("Candy_mY", candy.offsetY);
			candy.currentIndex = settings.getInt("Candy_mCurrentIndex", candy.currentIndex);
			candy.currentNo = settings.getInt("Candy_mCurrentNo", candy.currentNo);
			candy.frameElapsed = settings.getFloat("Candy_mFrameElapsed", candy.frameElapsed);
			candy.speedElapsedX = settings.getFloat("Candy_mSpeedElapsedX", candy.speedElapsedX);
			candy.speedElapsedY = settings.getFloat("Candy_mSpeedElapsedY", candy.speedElapsedY);
			candy.visible = settings.getBoolean("Candy_mIsDoingSomething", candy.visible);
			BowlingSprite bowling = view.mBowling;
			bowling.offsetX = settings.getInt("Bowling_mX", bowling.offsetX);
			bowling.offsetY = settings.getInt("Bowling_mY", bowling.offsetY);
			bowling.currentIndex = settings.getInt("Bowling_mCurrentIndex", bowling.currentIndex);
			bowling.currentNo = settings.getInt("Bowling_mCurrentNo", bowling.currentNo);
			bowling.frameElapsed = settings.getFloat("Bowling_mFrameElapsed", bowling.frameElapsed);
			bowling.speedElapsedX = settings.getFloat("Bowling_mSpeedElapsedX", bowling.speedElapsedX);
			bowling.speedElapsedY = settings.getFloat("Bowling_mSpeedElapsedY", bowling.speedElapsedY);
			bowling.visible = settings.getBoolean("Bowling_mIsDoingSomething", bowling.visible);
			// mBall is read with the Ball_ prefix and mBallKick with BallKick_, so the two ball
			// objects never share keys.
			BallIdleSprite ball = view.mBall;
			ball.offsetX = settings.getInt("Ball_mX", ball.offsetX);
			ball.offsetY = settings.getInt("Ball_mY", ball.offsetY);
			ball.currentIndex = settings.getInt("Ball_mCurrentIndex", ball.currentIndex);
			ball.currentNo = settings.getInt("Ball_mCurrentNo", ball.currentNo);
			ball.frameElapsed = settings.getFloat("Ball_mFrameElapsed", ball.frameElapsed);
			ball.speedElapsedX = settings.getFloat("Ball_mSpeedElapsedX", ball.speedElapsedX);
			ball.speedElapsedY = settings.getFloat("Ball_mSpeedElapsedY", ball.speedElapsedY);
			ball.visible = settings.getBoolean("Ball_mIsDoingSomething", ball.visible);
			BallSprite ballKick = view.mBallKick;
			ballKick.x = settings.getInt("BallKick_mX", ballKick.x);
			ballKick.y = settings.getInt("BallKick_mY", ballKick.y);
			// The BallKick keys keep the shared naming scheme but fill this sprite's own fields.
			// _mCurrentIndex fills frameIndex, _mCurrentNo fills frameCount, _mFrameElapsed fills
			// elapsed, _mSpeedElapsedX fills speedElapsedX, _mSpeedElapsedY fills speedElapsedY and
			// _mIsDoingSomething fills active. The save side uses the same pairing.
			ballKick.frameIndex = settings.getInt("BallKick_mCurrentIndex", ballKick.frameIndex);
			ballKick.frameCount = settings.getInt("BallKick_mCurrentNo", ballKick.frameCount);
			ballKick.elapsed = settings.getFloat("BallKick_mFrameElapsed", ballKick.elapsed);
			ballKick.speedElapsedX = settings.getFloat("BallKick_mSpeedElapsedX", ballKick.speedElapsedX);
			ballKick.speedElapsedY = settings.getFloat("BallKick_mSpeedElapsedY", ballKick.speedElapsedY);
			ballKick.active = settings.getBoolean("BallKick_mIsDoingSomething", ballKick.active);
			// The flowerpot's last flag is stored in its active field, while candy, bowling, ball
			// and cat use visible for the same key suffix.
			FlowerpotAnimation flowerpot = view.mFlowerPot;
			flowerpot.offsetX = settings.getInt("FlowerPot_mX", flowerpot.offsetX);
			flowerpot.offsetY = settings.getInt("FlowerPot_mY", flowerpot.offsetY);
			flowerpot.currentIndex = settings.getInt("FlowerPot_mCurrentIndex", flowerpot.currentIndex);
			flowerpot.currentNo = settings.getInt("FlowerPot_mCurrentNo", flowerpot.currentNo);
			flowerpot.frameElapsed = settings.getFloat("FlowerPot_mFrameElapsed", flowerpot.frameElapsed);
			flowerpot.speedElapsedX = settings.getFloat("FlowerPot_mSpeedElapsedX", flowerpot.speedElapsedX);
			flowerpot.speedElapsedY = settings.getFloat("FlowerPot_mSpeedElapsedY", flowerpot.speedElapsedY);
			flowerpot.active = settings.getBoolean("FlowerPot_mIsDoingSomething", flowerpot.active);
			CatSprite cat = view.mCat;
			cat.x = settings.getInt("Cat_mX", cat.x);
			cat.y = settings.getInt("Cat_mY", cat.y);
			cat.frameIndex = settings.getInt("Cat_mCurrentIndex", cat.frameIndex);
			cat.frameCount = settings.getInt("Cat_mCurrentNo", cat.frameCount);
			cat.elapsed = settings.getFloat("Cat_mFrameElapsed", cat.elapsed);
			cat.speedElapsedX = settings.getFloat("Cat_mSpeedElapsedX", cat.speedElapsedX);
			cat.speedElapsedY = settings.getFloat("Cat_mSpeedElapsedY", cat.speedElapsedY);
			cat.visible = settings.getBoolean("Cat_mIsDoingSomething", cat.visible);
			CatJumpAnimation catJump = view.mCatJump;
			catJump.mPositionX = settings.getInt("CatJump_mX", catJump.mPositionX);
			catJump.mPositionY = settings.getInt("CatJump_mY", catJump.mPositionY);
			catJump.mFrameIndex = settings.getInt("CatJump_mCurrentIndex", catJump.mFrameIndex);
			catJump.mFrameCount = settings.getInt("CatJump_mCurrentNo", catJump.mFrameCount);
			catJump.mElapsedTime = settings.getFloat("CatJump_mFrameElapsed", catJump.mElapsedTime);
			catJump.speedElapsedX = settings.getFloat("CatJump_mSpeedElapsedX", catJump.speedElapsedX);
			catJump.speedElapsedY = settings.getFloat("CatJump_mSpeedElapsedY", catJump.speedElapsedY);
			catJump.jumping = settings.getBoolean("CatJump_mIsDoingSomething", catJump.jumping);
			FlashAnimation flashEffect = view.mFlashEffect;
			flashEffect.posX = settings.getInt("FlashEffect_mX", flashEffect.posX);
			flashEffect.posY = settings.getInt("FlashEffect_mY", flashEffect.posY);
			flashEffect.mFrameIndex = settings.getInt("FlashEffect_mCurrentIndex", flashEffect.mFrameIndex);
			flashEffect.mFrameCount = settings.getInt("FlashEffect_mCurrentNo", flashEffect.mFrameCount);
			flashEffect.elapsedTime = settings.getFloat("FlashEffect_mFrameElapsed", flashEffect.elapsedTime);
			flashEffect.speedElapsedX = settings.getFloat("FlashEffect_mSpeedElapsedX", flashEffect.speedElapsedX);
			flashEffect.speedElapsedY = settings.getFloat("FlashEffect_mSpeedElapsedY", flashEffect.speedElapsedY);
			flashEffect.playing = settings.getBoolean("FlashEffect_mIsVisible", flashEffect.playing);
			SplashAnimation splashEffect = view.mSplashEffect;
			splashEffect.posX = settings.getInt("SplashEffect_mX", splashEffect.posX);
			splashEffect.posY = settings.getInt("SplashEffect_mY", splashEffect.posY);
			splashEffect.mFrameIndex = settings.getInt("SplashEffect_mCurrentIndex", splashEffect.mFrameIndex);
			splashEffect.mFrameCount = settings.getInt("SplashEffect_mCurrentNo", splashEffect.mFrameCount);
			splashEffect.elapsedTime = settings.getFloat("SplashEffect_mFrameElapsed", splashEffect.elapsedTime);
			splashEffect.speedElapsedX = settings.getFloat("SplashEffect_mSpeedElapsedX", splashEffect.speedElapsedX);
			splashEffect.speedElapsedY = settings.getFloat("SplashEffect_mSpeedElapsedY", splashEffect.speedElapsedY);
			splashEffect.playing = settings.getBoolean("SplashEffect_mIsVisible", splashEffect.playing);
			CatKickAnimation catKickEffect = view.mCatKickEffect;
			catKickEffect.posX = settings.getInt("CatKickEffect_mX", catKickEffect.posX);
			catKickEffect.posY = settings.getInt("CatKickEffect_mY", catKickEffect.posY);
			catKickEffect.mFrameIndex = settings.getInt("CatKickEffect_mCurrentIndex", catKickEffect.mFrameIndex);
			catKickEffect.mFrameCount = settings.getInt("CatKickEffect_mCurrentNo", catKickEffect.mFrameCount);
			catKickEffect.elapsedTime = settings.getFloat("CatKickEffect_mFrameElapsed", catKickEffect.elapsedTime);
			catKickEffect.speedElapsedX = settings.getFloat("CatKickEffect_mSpeedElapsedX", catKickEffect.speedElapsedX);
			catKickEffect.speedElapsedY = settings.getFloat("CatKickEffect_mSpeedElapsedY", catKickEffect.speedElapsedY);
			catKickEffect.playing = settings.getBoolean("CatKickEffect_mIsVisible", catKickEffect.playing);
			BowlingSmashSprite bowlingSmash = view.mBowlingSmashEffect;
			bowlingSmash.x = settings.getInt("BowlingSmashEffect_mX", bowlingSmash.x);
			bowlingSmash.y = settings.getInt("BowlingSmashEffect_mY", bowlingSmash.y);
			bowlingSmash.frameIndex = settings.getInt("BowlingSmashEffect_mCurrentIndex", bowlingSmash.frameIndex);
			bowlingSmash.frameCount = settings.getInt("BowlingSmashEffect_mCurrentNo", bowlingSmash.frameCount);
			bowlingSmash.elapsed = settings.getFloat("BowlingSmashEffect_mFrameElapsed", bowlingSmash.elapsed);
			bowlingSmash.speedElapsedX = settings.getFloat("BowlingSmashEffect_mSpeedElapsedX", bowlingSmash.speedElapsedX);
			bowlingSmash.speedElapsedY = settings.getFloat("BowlingSmashEffect_mSpeedElapsedY", bowlingSmash.speedElapsedY);
			bowlingSmash.playing = settings.getBoolean("BowlingSmashEffect_mIsVisible", bowlingSmash.playing);
			FlowerpotSmashAnimation flowerpotSmash = view.mFlowerPotSmashEffect;
			flowerpotSmash.posX = settings.getInt("FlowerPotSmashEffect_mX", flowerpotSmash.posX);
			flowerpotSmash.posY = settings.getInt("FlowerPotSmashEffect_mY", flowerpotSmash.posY);
			flowerpotSmash.mFrameIndex = settings.getInt("FlowerPotSmashEffect_mCurrentIndex", flowerpotSmash.mFrameIndex);
			flowerpotSmash.mFrameCount = settings.getInt("FlowerPotSmashEffect_mCurrentNo", flowerpotSmash.mFrameCount);
			flowerpotSmash.elapsedTime = settings.getFloat("FlowerPotSmashEffect_mFrameElapsed", flowerpotSmash.elapsedTime);
			flowerpotSmash.speedElapsedX = settings.getFloat("FlowerPotSmashEffect_mSpeedElapsedX", flowerpotSmash.speedElapsedX);
			flowerpotSmash.speedElapsedY = settings.getFloat("FlowerPotSmashEffect_mSpeedElapsedY", flowerpotSmash.speedElapsedY);
			flowerpotSmash.playing = settings.getBoolean("FlowerPotSmashEffect_mIsVisible", flowerpotSmash.playing);
		}

	}

	/**
	 * Finishing case: the state is saved and sounds are released here, and finishing tells onStop
	 * to skip both. Otherwise music is paused if enabled and the game is frozen, leaving the
	 * sounds loaded in case the activity resumes without stopping.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		if (this.isFinishing()) {
			this.finishing = true;
			SharedPreferences.Editor editor = this.getPreferences(Context.MODE_PRIVATE).edit();
			GameView view = this.getGameView();
			view.saveSettings(editor);
			this.getGameView().releaseSounds();
		} else {
			if (this.getGameView().getMMusic()) {
				// Pauses based on the music flag alone; when music is off, this call is skipped.
				this.getGameView().getMMusicSound().musicPlayer.pause();
			}

			this.getGameView().setMDoNothing(true);
		}

	}

	@Override
	public final void onRestart() {
		super.onRestart();
		// onStop released the sounds, so a game that comes back loads them again before onResume
		// starts the music.
		this.getGameView().setMMusicSound(new SoundManager(this));
	}

	/**
	 * Runs after onCreate, after onRestart, and after onActivityResult when the options screen
	 * closes. Music starts if it is enabled, and the game is unfrozen on every path, whatever
	 * mDoNothing held before.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		if (this.getGameView().getMMusic()) {
			this.getGameView().getMMusicSound().musicPlayer.start();
		}

		this.getGameView().setMDoNothing(false);
	}

	/**
	 * Mirror of the Bundle branch in onCreate. Each key written here must be read there with the
	 * same spelling and type (int, float or boolean), or the value is lost on recreation.
	 */
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		GameView view = this.getGameView();
		outState.putInt("mHighscore", view.mHighscore);
		outState.putInt("mScore", view.mScore);
		outState.putInt("mLife", view.mLife);
		outState.putBoolean("mMusic", view.mMusic);
		outState.putBoolean("mSound", view.mSound);
		outState.putBoolean("mDoNothing", view.mDoNothing);
		outState.putBoolean("mCatAction", GameState.catActive);
		outState.putBoolean("mBowlingAction", GameState.bowlingActive);
		outState.putBoolean("mFlowerPotAction", GameState.flowerpotActive);
		outState.putBoolean("mCatHalfWayDown", GameState.catHalfWayDown);
		outState.putBoolean("mBallKickAction", GameState.ballKickReady);
		outState.putBoolean("mBallKick", GameState.kicked);
		outState.putBoolean("mBallCaught", GameState.ballCaught);
		outState.putBoolean("mFlashEffectSound", GameState.flashEffectSound);
		outState.putBoolean("mSplashEffectSound", GameState.splashEffectSound);
		outState.putBoolean("mBowlinSmashEffectSound", GameState.bowlingSmashEffectSound);
		outState.putBoolean("mFlowerPotSmashEffectSound", GameState.flowerpotSmashEffectSound);
		outState.putBoolean("mCatJumpSound", GameState.catJumpSound);
		outState.putBoolean("mGameOverSound", GameState.gameOverSound);
		GameOverAnimation gameOverEffect = view.mGameOverEffect;
		outState.putInt("GameOverEffect_mX", gameOverEffect.posX);
		outState.putInt("GameOverEffect_mY", gameOverEffect.posY);
		outState.putInt("GameOverEffect_mCurrentIndex", gameOverEffect.mFrameIndex);
		outState.putInt("GameOverEffect_mCurrentNo", gameOverEffect.mFrameCount);
		outState.putFloat("GameOverEffect_mFrameElapsed", gameOverEffect.elapsedTime);
		outState.putFloat("GameOverEffect_mSpeedElapsedX", gameOverEffect.speedElapsedX);
		outState.putFloat("GameOverEffect_mSpeedElapsedY", gameOverEffect.speedElapsedY);
		outState.putBoolean("GameOverEffect_mIsVisible", gameOverEffect.playing);
		// The background keys carry no prefix, while the clouds use Clouds_; both store the pair
		// x1 and x2 plus one elapsed value.
		Sprite background = view.mBackground;
		outState.putInt("mX1", background.x1);
		outState.putInt("mX2", background.x2);
		outState.putFloat("mSpeedElapsedX", background.elapsed);
		Sprite clouds = view.mClouds;
		outState.putInt("Clouds_mX1", clouds.x1);
		outState.putInt("Clouds_mX2", clouds.x2);
		outState.putFloat("Clouds_mSpeedElapsedX", clouds.elapsed);
		CandySprite candy = view.mCandy;
		outState.putInt("Candy_mX", candy.offsetX);
		outState.putInt("Candy_mY", candy.offsetY);
		outState.putInt("Candy_mCurrentIndex", candy.currentIndex);
		outState.putInt("Candy_mCurrentNo", candy.currentNo);
		outState.putFloat("Candy_mFrameElapsed", candy.frameElapsed);
		outState.putFloat("Candy_mSpeedElapsedX", candy.speedElapsedX);
		outState.putFloat("Candy_mSpeedElapsedY", candy.speedElapsedY);
		outState.putBoolean("Candy_mIsDoingSomething", candy.visible);
		BowlingSprite bowling = view.mBowling;
		outState.putInt("Bowling_mX", bowling.offsetX);
		outState.putInt("Bowling_mY", bowling.offsetY);
		outState.putInt("Bowling_mCurrentIndex", bowling.currentIndex);
		outState.putInt("Bowling_mCurrentNo", bowling.currentNo);
		outState.putFloat("Bowling_mFrameElapsed", bowling.frameElapsed);
		outState.putFloat("Bowling_mSpeedElapsedX", bowling.speedElapsedX);
		outState.putFloat("Bowling_mSpeedElapsedY", bowling.speedElapsedY);
		outState.putBoolean("Bowling_mIsDoingSomething", bowling.visible);
		BallIdleSprite ball = view.mBall;
		outState.putInt("Ball_mX", ball.offsetX);
		outState.putInt("Ball_mY", ball.offsetY);
		outState.putInt("Ball_mCurrentIndex", ball.currentIndex);
		outState.putInt("Ball_mCurrentNo", ball.currentNo);
		outState.putFloat("Ball_mFrameElapsed", ball.frameElapsed);
		outState.putFloat("Ball_mSpeedElapsedX", ball.speedElapsedX);
		outState.putFloat("Ball_mSpeedElapsedY", ball.speedElapsedY);
		outState.putBoolean("Ball_mIsDoingSomething", ball.visible);
		BallSprite ballKick = view.mBallKick;
		outState.putInt("BallKick_mX", ballKick.x);
		outState.putInt("BallKick_mY", ballKick.y);
		outState.putInt("BallKick_mCurrentIndex", ballKick.frameIndex);
		outState.putInt("BallKick_mCurrentNo", ballKick.frameCount);
		outState.putFloat("BallKick_mFrameElapsed", ballKick.elapsed);
		outState.putFloat("BallKick_mSpeedElapsedX", ballKick.speedElapsedX);
		outState.putFloat("BallKick_mSpeedElapsedY", ballKick.speedElapsedY);
		outState.putBoolean("BallKick_mIsDoingSomething", ballKick.active);
		FlowerpotAnimation flowerpot = view.mFlowerPot;
		outState.putInt("FlowerPot_mX", flowerpot.offsetX);
		outState.putInt("FlowerPot_mY", flowerpot.offsetY);
		outState.putInt("FlowerPot_mCurrentIndex", flowerpot.currentIndex);
		outState.putInt("FlowerPot_mCurrentNo", flowerpot.currentNo);
		outState.putFloat("FlowerPot_mFrameElapsed", flowerpot.frameElapsed);
		outState.putFloat("FlowerPot_mSpeedElapsedX", flowerpot.speedElapsedX);
		outState.putFloat("FlowerPot_mSpeedElapsedY", flowerpot.speedElapsedY);
		outState.putBoolean("FlowerPot_mIsDoingSomething", flowerpot.active);
		CatSprite cat = view.mCat;
		outState.putInt("Cat_mX", cat.x);
		outState.putInt("Cat_mY", cat.y);
		outState.putInt("Cat_mCurrentIndex", cat.frameIndex);
		outState.putInt("Cat_mCurrentNo", cat.frameCount);
		outState.putFloat("Cat_mFrameElapsed", cat.elapsed);
		outState.putFloat("Cat_mSpeedElapsedX", cat.speedElapsedX);
		outState.putFloat("Cat_mSpeedElapsedY", cat.speedElapsedY);
		outState.putBoolean("Cat_mIsDoingSomething", cat.visible);
		CatJumpAnimation catJump = view.mCatJump;
		outState.putInt("CatJump_mX", catJump.mPositionX);
		outState.putInt("CatJump_mY", catJump.mPositionY);
		outState.putInt("CatJump_mCurrentIndex", catJump.mFrameIndex);
		outState.putInt("CatJump_mCurrentNo", catJump.mFrameCount);
		outState.putFloat("CatJump_mFrameElapsed", catJump.mElapsedTime);
		outState.putFloat("CatJump_mSpeedElapsedX", catJump.speedElapsedX);
		outState.putFloat("CatJump_mSpeedElapsedY", catJump.speedElapsedY);
		outState.putBoolean("CatJump_mIsDoingSomething", catJump.jumping);
		FlashAnimation flashEffect = view.mFlashEffect;
		outState.putInt("FlashEffect_mX", flashEffect.posX);
		outState.putInt("FlashEffect_mY", flashEffect.posY);
		outState.putInt("FlashEffect_mCurrentIndex", flashEffect.mFrameIndex);
		outState.putInt("FlashEffect_mCurrentNo", flashEffect.mFrameCount);
		outState.putFloat("FlashEffect_mFrameElapsed", flashEffect.elapsedTime);
		outState.putFloat("FlashEffect_mSpeedElapsedX", flashEffect.speedElapsedX);
		outState.putFloat("FlashEffect_mSpeedElapsedY", flashEffect.speedElapsedY);
		outState.putBoolean("FlashEffect_mIsVisible", flashEffect.playing);
		SplashAnimation splashEffect = view.mSplashEffect;
		outState.putInt("SplashEffect_mX", splashEffect.posX);
		outState.putInt("SplashEffect_mY", splashEffect.posY);
		outState.putInt("SplashEffect_mCurrentIndex", splashEffect.mFrameIndex);
		outState.putInt("SplashEffect_mCurrentNo", splashEffect.mFrameCount);
		outState.putFloat("SplashEffect_mFrameElapsed", splashEffect.elapsedTime);
		outState.putFloat("SplashEffect_mSpeedElapsedX", splashEffect.speedElapsedX);
		outState.putFloat("SplashEffect_mSpeedElapsedY", splashEffect.speedElapsedY);
		outState.putBoolean("SplashEffect_mIsVisible", splashEffect.playing);
		CatKickAnimation catKickEffect = view.mCatKickEffect;
		outState.putInt("CatKickEffect_mX", catKickEffect.posX);
		outState.putInt("CatKickEffect_mY", catKickEffect.posY);
		outState.putInt("CatKickEffect_mCurrentIndex", catKickEffect.mFrameIndex);
		outState.putInt("CatKickEffect_mCurrentNo", catKickEffect.mFrameCount);
		outState.putFloat("CatKickEffect_mFrameElapsed", catKickEffect.elapsedTime);
		outState.putFloat("CatKickEffect_mSpeedElapsedX", catKickEffect.speedElapsedX);
		outState.putFloat("CatKickEffect_mSpeedElapsedY", catKickEffect.speedElapsedY);
		outState.putBoolean("CatKickEffect_mIsVisible", catKickEffect.playing);
		BowlingSmashSprite bowlingSmash = view.mBowlingSmashEffect;
		outState.putInt("BowlingSmashEffect_mX", bowlingSmash.x);
		outState.putInt("BowlingSmashEffect_mY", bowlingSmash.y);
		outState.putInt("BowlingSmashEffect_mCurrentIndex", bowlingSmash.frameIndex);
		outState.putInt("BowlingSmashEffect_mCurrentNo", bowlingSmash.frameCount);
		outState.putFloat("BowlingSmashEffect_mFrameElapsed", bowlingSmash.elapsed);
		outState.putFloat("BowlingSmashEffect_mSpeedElapsedX", bowlingSmash.speedElapsedX);
		outState.putFloat("BowlingSmashEffect_mSpeedElapsedY", bowlingSmash.speedElapsedY);
		outState.putBoolean("BowlingSmashEffect_mIsVisible", bowlingSmash.playing);
		FlowerpotSmashAnimation flowerpotSmash = view.mFlowerPotSmashEffect;
		outState.putInt("FlowerPotSmashEffect_mX", flowerpotSmash.posX);
		outState.putInt("FlowerPotSmashEffect_mY", flowerpotSmash.posY);
		outState.putInt("FlowerPotSmashEffect_mCurrentIndex", flowerpotSmash.mFrameIndex);
		outState.putInt("FlowerPotSmashEffect_mCurrentNo", flowerpotSmash.mFrameCount);
		outState.putFloat("FlowerPotSmashEffect_mFrameElapsed", flowerpotSmash.elapsedTime);
		outState.putFloat("FlowerPotSmashEffect_mSpeedElapsedX", flowerpotSmash.speedElapsedX);
		outState.putFloat("FlowerPotSmashEffect_mSpeedElapsedY", flowerpotSmash.speedElapsedY);
		outState.putBoolean("FlowerPotSmashEffect_mIsVisible", flowerpotSmash.playing);
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Two trackers follow at most two fingers. Trace: finger A goes down and becomes primary.
		// Finger B goes down, A is still present, so B becomes secondary. Finger C finds both
		// trackers in use and is ignored. After A lifts, the next MOVE cannot find A and resets
		// the primary tracker, which the next new finger then takes.
		SwipeTrackers gesture = this.getGameView().getMGesture();
		
		// POINTER_UP falls to default, so a lifted finger's tracker is dropped on the next MOVE,
		// when its pointer id is no longer found. Every branch returns true so the view keeps
		// receiving the rest of the gesture.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A new gesture clears both trackers before the first finger is recorded, so no
			// pointer id survives from the previous gesture.
			gesture.primaryTracker.reset();
			gesture.secondaryTracker.reset();
			int pointerIndex = event.getActionIndex();
			// getX returns a float; the cast truncates it, so 12.7 becomes 12.
			int x = (int) event.getX(pointerIndex);
			int y = (int) event.getY(pointerIndex);
			gesture.primaryTracker.mPointerId = event.getPointerId(pointerIndex);
			gesture.primaryTracker.mLastX = x;
			gesture.primaryTracker.mLastY = y;
			// The event time becomes the start time; MOVE stores each later event time in mEndTime
			// before calling detectSwipe.
			gesture.primaryTracker.mStartTime = event.getEventTime();
			return true;
		case MotionEvent.ACTION_UP:
			gesture.primaryTracker.reset();
			gesture.secondaryTracker.reset();
			return true;
		case MotionEvent.ACTION_MOVE:
			long eventTime = event.getEventTime();
			// findPointerIndex returns -1 once the tracked pointer is no longer part of the event,
			// so that tracker is reset instead of being updated.
			int primaryIndex = event.findPointerIndex(gesture.primaryTracker.mPointerId);
			if (primaryIndex != -1) {
				int primaryX = (int) event.getX(primaryIndex);
				int primaryY = (int) event.getY(primaryIndex);
				SwipeTracker primary = gesture.primaryTracker;
				// mEndTime must be set before detectSwipe, since detectSwipe is given only the
				// current coordinates.
				primary.mEndTime = eventTime;
				primary.detectSwipe(primaryX, primaryY);
			} else {
				gesture.primaryTracker.reset();
			}

			int secondaryIndex = event.findPointerIndex(gesture.secondaryTracker.mPointerId);
			if (secondaryIndex != -1) {
				int secondaryX = (int) event.getX(secondaryIndex);
				int secondaryY = (int) event.getY(secondaryIndex);
				SwipeTracker secondary = gesture.secondaryTracker;
				secondary.mEndTime = eventTime;
				secondary.detectSwipe(secondaryX, secondaryY);
				return true;
			}

			gesture.secondaryTracker.reset();
			return true;
		case MotionEvent.ACTION_CANCEL:
			gesture.primaryTracker.reset();
			gesture.secondaryTracker.reset();
			return true;
		case MotionEvent.ACTION_OUTSIDE:
			return true;
		case MotionEvent.ACTION_POINTER_DOWN:
			int pointerIndex2 = event.getActionIndex();
			int x2 = (int) event.getX(pointerIndex2);
			int y2 = (int) event.getY(pointerIndex2);
			SwipeTracker tracker;
			// A new finger fills the primary slot first whenever its pointer is gone; otherwise it
			// takes the secondary slot if that one is free.
			if (event.findPointerIndex(gesture.primaryTracker.mPointerId) == -1) {
				gesture.primaryTracker.mPointerId = event.getPointerId(pointerIndex2);
				tracker = gesture.primaryTracker;
			} else {
				// Both tracked pointers are still down, so a third finger is ignored.
				if (event.findPointerIndex(gesture.secondaryTracker.mPointerId) != -1) {
					return true;
				}
				gesture.secondaryTracker.mPointerId = event.getPointerId(pointerIndex2);
				tracker = gesture.secondaryTracker;
			}
			tracker.mLastX = x2;
			tracker.mLastY = y2;
			tracker.mStartTime = event.getEventTime();
			return true;
		default:
			return true;
		}
	}

	/**
	 * Non-finishing stop: the state is saved and the sounds released here, which is why onRestart
	 * builds a new SoundManager. When finishing is true, onPause has already done both.
	 */
	@Override
	public final void onStop() {
		super.onStop();
		if (!this.finishing) {
			SharedPreferences.Editor editor = this.getPreferences(Context.MODE_PRIVATE).edit();
			GameView view = this.getGameView();
			view.saveSettings(editor);
			this.getGameView().releaseSounds();
		}

	}

}
