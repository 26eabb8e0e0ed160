package com.lannorel.hoverboardcat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

/**
 * Class used for displaying game's menu, responsible for handling
 * clicks on buttons and calling other activities, etc...
 *
 */
public final class MenuActivity extends Activity implements View.OnClickListener {
    public Button mPlayButton;

    public Button mWebsiteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // Play button
        this.mPlayButton = findViewById(R.id.b_play);
        // Both buttons share this activity as listener, and onClick tells them apart by the view
        // passed in.
        this.mPlayButton.setOnClickListener(this);

        // Website button
        this.mWebsiteButton = findViewById(R.id.b_website);
        this.mWebsiteButton.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it
        // is present.
        getMenuInflater().inflate(R.menu.activity_menu, menu);
        // Returning false keeps the inflated menu from being shown.
        return false;
    }

    /**
     * The menu is not finished when play starts, so Back from the game returns here. The website
     * link opens in whatever app handles ACTION_VIEW.
     */
    @Override
    public void onClick(View v) {
        // Means user clicked something, now find out what he actually clicked on
        if (this.mPlayButton.equals(v)) {
            // Play button was clicked
            startActivity(new Intent(this, PlayActivity.class));
            // Don't have to call finish()
        } else if (this.mWebsiteButton.equals(v)) {
            // Website button was clicked
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.studio.example")));
        }
    }
}
