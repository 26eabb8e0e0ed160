package com.lannorel.hoverboardcat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Activity for handling options (for example turning sound and music, and other features).
 * both on or off.
 *
 */
public final class OptionsActivity extends Activity implements View.OnClickListener {
    /** Button that will enable music for the game */
    public Button mMusicOnButton;

    /** Button will disable music for the game */
    public Button mMusicOffButton;

    /** Button will enable sound for the game */
    public Button mSoundOnButton;

    /** Button will disable sound for the game */
    public Button mSoundOffButton;

    /** Exit from options activity */
    public Button mResumeButton;

    /** Exit from current activity and ask the caller to go back to the main menu */
    public Button mMainMenuButton;

    /** Clear all data of current session (start new session) */
    public Button mResetDataButton;

    /** Will hold data until current activity is not finished, that is the state of music and sound */
    public Intent mResultIntent = new Intent();

    /**
     * Each option has an on and an off button, and only one of each pair is visible. onStart picks
     * which one from the choice made so far, or else from the launching intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options);

        // Music options
        this.mMusicOnButton = findViewById(R.id.b_musicon);
        getMusicOnButton().setOnClickListener(this);

        this.mMusicOffButton = findViewById(R.id.b_musicoff);
        getMusicOffButton().setOnClickListener(this);

        // Sound options
        this.mSoundOnButton = findViewById(R.id.b_soundon);
        getSoundOnButton().setOnClickListener(this);

        this.mSoundOffButton = findViewById(R.id.b_soundoff);
        getSoundOffButton().setOnClickListener(this);

        // Resume button
        this.mResumeButton = findViewById(R.id.b_resume);
        this.mResumeButton.setOnClickListener(this);

        // Main menu button
        this.mMainMenuButton = findViewById(R.id.b_mainmenu);
        this.mMainMenuButton.setOnClickListener(this);

        // Reset data button
        this.mResetDataButton = findViewById(R.id.b_resetdata);
        this.mResetDataButton.setOnClickListener(this);
    }

    /**
     * Returns reference to the object that represents music on button.
     *
     * @return Reference to {@code Button} object
     */
    public final Button getMusicOnButton() {
        return this.mMusicOnButton;
    }

    /**
     * Returns reference to the object that represents music off button.
     *
     * @return Reference to {@code Button} object
     */
    public final Button getMusicOffButton() {
        return this.mMusicOffButton;
    }

    /**
     * Returns reference to the object that represents sound on button.
     *
     * @return Reference to {@code Button} object
     */
    public final Button getSoundOnButton() {
        return this.mSoundOnButton;
    }

    /**
     * Returns reference to the object that represents sound off button.
     *
     * @return Reference to {@code Button} object
     */
    public final Button getSoundOffButton() {
        return this.mSoundOffButton;
    }

    /**
     * The visible button shows the current state, so a click records the opposite: the music-on
     * button writes "mMusic" false and swaps to the off button. Toggles fall through to setResult
     * at the end, while the other buttons return earlier.
     */
    @Override
    public void onClick(View v) {
        // Mark options information with true or false, true if option is on,
        // otherwise it will be false
        String activityExtra = null;

        // Means user clicked something, now find out what he actually clicked on
        if (getMusicOnButton().equals(v)) {
            // Music on button was clicked
            activityExtra = "mMusic";

            // Music off button must be displayed instead
            getMusicOnButton().setVisibility(View.INVISIBLE);
            getMusicOffButton().setVisibility(View.VISIBLE);

            // Music is off
            this.mResultIntent.putExtra(activityExtra, false);
        } else if (getMusicOffButton().equals(v)) {
            // Music off button was clicked
            activityExtra = "mMusic";

            // Music on button must be displayed instead
            getMusicOffButton().setVisibility(View.INVISIBLE);
            getMusicOnButton().setVisibility(View.VISIBLE);

            // Music is on
            this.mResultIntent.putExtra(activityExtra, true);
        } else if (getSoundOnButton().equals(v)) {
            // Sound on button was clicked
            activityExtra = "mSound";

            // Sound off button must be displayed instead
            getSoundOnButton().setVisibility(View.INVISIBLE);
            getSoundOffButton().setVisibility(View.VISIBLE);

            // Sound is off
            this.mResultIntent.putExtra(activityExtra, false);
        } else if (getSoundOffButton().equals(v)) {
            // Sound off button was clicked
            activityExtra = "mSound";

            // Sound on button must be displayed instead
            getSoundOffButton().setVisibility(View.INVISIBLE);
            getSoundOnButton().setVisibility(View.VISIBLE);

            // Sound is on
            this.mResultIntent.putExtra(activityExtra, true);
        } else if (this.mResumeButton.equals(v)) {
            // Close this activity
            finish();
            // No setResult here. Any result already set by a toggle or by onStart stays, and with
            // none the caller gets RESULT_CANCELED.
            return;
        } else if (this.mMainMenuButton.equals(v)) {
            // Close this activity and ask the caller to go back to the main menu
            this.mResultIntent.putExtra("mMainMenu", true);
            // "mMainMenu" rides in the same intent, so the caller also gets any music, sound or
            // reset extras set before.
            setResult(RESULT_OK, this.mResultIntent);
            finish();
            return;
        } else {
            // The reset is only confirmed in ResetDataActivity. Its answer comes back through
            // onActivityResult under this same request code.
            if (this.mResetDataButton.equals(v)) {
                // User wants to reset data for current session
                startActivityForResult(new Intent(this, ResetDataActivity.class),
                        40830095);
            }
            return;
        }

        setResult(RESULT_OK, this.mResultIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Leaving ResetDataActivity with Back returns RESULT_CANCELED and changes nothing here.
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            // Result of ResetDataActivity
            case 40830095:
                if (data != null) {
                    // Only a "yes" adds the extra, and a "no" leaves the current result as it was.
                    // Once added, the flag is never removed here.
                    if (data.getBooleanExtra("mResetData", false)) {
                        this.mResultIntent.putExtra("mResetData", true);
                        setResult(RESULT_OK, this.mResultIntent);
                    }
                }
                return;
        }
    }

    @Override
    public void onStart() {
        // This also runs on return from ResetDataActivity, so a choice made since the launch
        // comes first and the launching intent only fills in the rest.
        super.onStart();

        // Here display music on off button
        boolean musicOn = this.mResultIntent.getBooleanExtra("mMusic", getIntent().getBooleanExtra("mMusic", true));
        if (!musicOn) {
            getMusicOnButton().setVisibility(View.INVISIBLE);
            getMusicOffButton().setVisibility(View.VISIBLE);
            this.mResultIntent.putExtra("mMusic", false);
            setResult(RESULT_OK, this.mResultIntent);
        }
        // Here display sound on off button
        boolean soundOn = this.mResultIntent.getBooleanExtra("mSound", getIntent().getBooleanExtra("mSound", true));
        if (!soundOn) {
            getSoundOnButton().setVisibility(View.INVISIBLE);
            getSoundOffButton().setVisibility(View.VISIBLE);
            this.mResultIntent.putExtra("mSound", false);
            setResult(RESULT_OK, this.mResultIntent);
        }
    }
}
