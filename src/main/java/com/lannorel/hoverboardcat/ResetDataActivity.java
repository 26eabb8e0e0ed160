package com.lannorel.hoverboardcat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Confirmation screen for resetting session data. It returns "mResetData" true or false in a
 * RESULT_OK intent.
 */
public final class ResetDataActivity extends Activity implements View.OnClickListener {
    public Button mYesButton;
    public Button mNoButton;

    /** Will hold boolean value that will determine if redirected activity will reset data for session */
    public Intent mResultIntent = new Intent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resetdata);

        this.mYesButton = findViewById(R.id.b_yes);
        this.mYesButton.setOnClickListener(this);

        this.mNoButton = findViewById(R.id.b_no);
        this.mNoButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Means user clicked something, now find out what he actually clicked on
        if (this.mYesButton.equals(v)) {
            // User wants to reset data for current session
            this.mResultIntent.putExtra("mResetData", true);
            setResult(RESULT_OK, this.mResultIntent);
        } else if (this.mNoButton.equals(v)) {
            // User doesn't want to reset data for current session
            this.mResultIntent.putExtra("mResetData", false);
            setResult(RESULT_OK, this.mResultIntent);
        }

        // Finishes on either answer. Only Back yields RESULT_CANCELED, which OptionsActivity
        // ignores.
        finish();
    }
}
