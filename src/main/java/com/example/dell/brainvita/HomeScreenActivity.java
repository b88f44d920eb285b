/*
 * The app's main menu: it shows a banner ad, sets a font on its six buttons and opens one screen
 * per menu choice. Each public method takes a View and only starts another activity; nothing in
 * onCreate attaches click listeners, and the (View) signature is the form Android's layout onClick
 * attribute calls. Back must be pressed twice within two seconds to leave, with the flag field
 * holding that state between presses.
 */
package com.example.dell.brainvita;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class HomeScreenActivity extends AppCompatActivity
{
    Button btnNgame, btnLgame, btnCustom, btnHelp, btnBuyUndo, btnLeaderboard; // Button references
    AdView mAdView; // ad view for banner
    /**
     * true only during the two seconds after a first back press; set in onBackPressed and cleared
     * by the delayed Runnable.
     */
    boolean doubleBackToExitPressedOnce = false;  // Flag variable to know when which press is active

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_home_screen); // setting view
        // Initializing advertisement
        MobileAds.initialize(this, getString(R.string.app_id));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading advertisement
        mAdView.loadAd(adRequest);
        // Setting references of buttons and setting font
        btnNgame = findViewById(R.id.btnNGame);
        // The same comic_sans.ttf asset is loaded again for each button and applied to all six.
        Typeface myTypeFace = Typeface.createFromAsset(getAssets(), "comic_sans.ttf");
        btnNgame.setTypeface(myTypeFace);

        btnLgame = findViewById(R.id.btnLGame);
        myTypeFace = Typeface.createFromAsset(getAssets(), "comic_sans.ttf");
        btnLgame.setTypeface(myTypeFace);

        btnCustom = findViewById(R.id.btnCustom);
        myTypeFace = Typeface.createFromAsset(getAssets(), "comic_sans.ttf");
        btnCustom.setTypeface(myTypeFace);

        btnHelp = findViewById(R.id.btnHelp);
        myTypeFace = Typeface.createFromAsset(getAssets(), "comic_sans.ttf");
        btnHelp.setTypeface(myTypeFace);

        btnLeaderboard = findViewById(R.id.leaderBoard);
        myTypeFace = Typeface.createFromAsset(getAssets(), "comic_sans.ttf");
        btnLeaderboard.setTypeface(myTypeFace);

        btnBuyUndo = findViewById(R.id.btnBuyUndo);
        myTypeFace = Typeface.createFromAsset(getAssets(), "comic_sans.ttf");
        btnBuyUndo.setTypeface(myTypeFace);
    }

    // When new game is clicked
    public void startNewGame(View view)
    {
        // Start new game activity
        // Intent is used to launch next activity
        Intent i = new Intent(this, PlayerNameActivity.class);
        // A new game first goes to the name screen, not straight to a board; PlayerNameActivity
        // then picks the board and passes the name along.
        startActivity(i);
    }

    // When load old game is clicked
    public void loadOldGame(View view)
    {
        // Intent is used to launch next activity named LoadGameActivity
        Intent i = new Intent(this, LoadGameActivity.class);
        // LoadGameActivity itself checks whether a saved game exists before starting a board.
        startActivity(i);
    }

    // When buy undo button is clicked
    public void buyUndo(View view)
    {
        // Intent is used to launch next activity named BuyUndoActivity
        Intent i = new Intent(this, BuyUndoActivity.class);
        startActivity(i);
    }

    // When help button is clicked
    public void giveHelpInstruction(View view)
    {
        // Intent is used to launch next activity named ShowHelpActivity
        Intent i = new Intent(this, ShowHelpActivity.class);
        startActivity(i);
    }

    // When customize button is clicked
    public void customizeGame(View view)
    {
        // Intent is used to launch next activity
        Intent i = new Intent(this, CustomizeActivity.class);
        startActivity(i);
    }

    // When view leaderboard button is clicked
    public void showLeaderboard(View view)
    {
        // Intent is used to launch next activity named ShowLeaderBoardActivity
        Intent i = new Intent(this, ShowLeaderBoardActivity.class);
        startActivity(i);
    }

    // When back button is clicked
    @Override
    public void onBackPressed()
    {
        // A second press while the flag is still set hands off to the default behaviour, which
        // leaves this screen.
        if (doubleBackToExitPressedOnce)
        {
            super.onBackPressed();
            return;
        }

        // For example, a press at 0 s sets this and shows the toast; a press at 1.5 s exits; a
        // press at 2.5 s has missed the window and only shows the toast again.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is created on the main thread, so the reset runs there after 2000 ms,
        // without any locking around the flag.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }
}
