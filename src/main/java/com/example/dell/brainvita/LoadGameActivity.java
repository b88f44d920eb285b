/*
 * Lets the player resume a saved game on one of three boards. Each button reads its own flag file
 * (isSavedGame1, 2 or 3) holding a serialized String, and only when that String is exactly "true"
 * does it start the board's activity with the extra loadGame set to "true". A missing or
 * unreadable file counts as no saved game and only shows a toast. The flags are re-read on every
 * click, so a game saved after this screen opened is still found.
 */
package com.example.dell.brainvita;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

public class LoadGameActivity extends AppCompatActivity
{
    // Button references
    Button btnStandardBoard, btnDiamondBoard, btnOctagonalBoard;
    // Declaration of variables from files
    String isSavedGame1, isSavedGame2, isSavedGame3;

    /**
     * Sets up the banner, fonts and the three click listeners; no file is read until a button is
     * pressed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Setting full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_load_game);
        // Initializing banner
        MobileAds.initialize(this, getString(R.string.app_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Initializing and setting references to buttons
        btnStandardBoard = findViewById(R.id.btnStandardBoard);
        Typeface myTypeFace = Typeface.createFromAsset(getAssets(), "comic_sans.ttf");
        btnStandardBoard.setTypeface(myTypeFace);

        btnDiamondBoard = findViewById(R.id.btnDiamondBoard);
        myTypeFace = Typeface.createFromAsset(getAssets(), "comic_sans.ttf");
        btnDiamondBoard.setTypeface(myTypeFace);

        btnOctagonalBoard = findViewById(R.id.btnOctagonalBoard);
        myTypeFace = Typeface.createFromAsset(getAssets(), "comic_sans.ttf");
        btnOctagonalBoard.setTypeface(myTypeFace);

        btnStandardBoard.setOnClickListener(new View.OnClickListener() {
            // When user wishes to play standard game
            @Override
            public void onClick(View view)
            {
                // When file for storing standard game data is present or not
                // The streams are closed on leaving the try, even when reading fails.
                try (FileInputStream is1 = openFileInput("isSavedGame1.txt");
                     ObjectInputStream ois = new ObjectInputStream(is1))
                {
                    // The flag file is read fresh on every click, so a save made while this screen
                    // is open is seen the next time.
                    // reading whether game has been saved or not
                    isSavedGame1 = (String) ois.readObject();
                }
                catch (IOException e)
                {
                    // when file is not present no game is saved
                    e.printStackTrace();
                    // A missing file raises FileNotFoundException, an IOException, so the board is
                    // treated as having no saved game.
                    isSavedGame1 = "false";
                }
                catch (ClassNotFoundException e)
                {
                    // Exception while reading
                    e.printStackTrace();
                }
                // compareTo is exact and case-sensitive: only "true" resumes, and any other stored
                // text, such as "True" or "false", shows the toast.
                if(isSavedGame1.compareTo("true") == 0)
                {
                    // When game is saved loading that board
                    Intent i = new Intent(LoadGameActivity.this, MainGameActivity.class);
                    // Passed as the String "true", the same form PlayerNameActivity uses when it
                    // passes "false" for a new game; no player name is sent here.
                    i.putExtra("loadGame", "true");
                    startActivity(i);
                }
                else
                {
                    // Toasting saying no game has been saved
                    Toast.makeText(LoadGameActivity.this, "no saved game", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // When user wishes to play diamond board game
        btnDiamondBoard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // When file for storing diamond game data is present or not
                // The streams are closed on leaving the try, even when reading fails.
                try (FileInputStream is2 = openFileInput("isSavedGame2.txt");
                     ObjectInputStream ois = new ObjectInputStream(is2))
                {
                    // Same flow as the standard board, but using isSavedGame2.txt and
                    // DiamondGameActivity.
                    // reading whether game has been saved or not
                    isSavedGame2 = (String) ois.readObject();
                }
                catch (IOException e)
                {
                    // when file is not present no game is saved
                    e.printStackTrace();
                    isSavedGame2 = "false";
                }
                catch (ClassNotFoundException e)
                {
                    // Exception while reading
                    e.printStackTrace();
                }
                // Only an exact "true" starts the diamond board; anything else falls through to
                // the toast.
                if(isSavedGame2.compareTo("true") == 0)
                {
                    // When game is saved loading that board
                    Intent i = new Intent(LoadGameActivity.this, DiamondGameActivity.class);
                    // The saved diamond game is resumed by the extra alone; the activity gets no
                    // other data from this screen.
                    i.putExtra("loadGame", "true");
                    startActivity(i);
                }
                else
                {
                    // Toasting saying no game has been saved
                    Toast.makeText(LoadGameActivity.this, "no saved game", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // When user wishes to play octagonal board game
        btnOctagonalBoard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // When file for storing octagonal game data is present or not
                // The streams are closed on leaving the try, even when reading fails.
                try (FileInputStream is3 = openFileInput("isSavedGame3.txt");
                     ObjectInputStream ois = new ObjectInputStream(is3))
                {
                    // Same flow again, this time with isSavedGame3.txt and OctagonalGameActivity.
                    // reading whether game has been saved or not
                    isSavedGame3 = (String) ois.readObject();
                }
                catch (IOException e)
                {
                    // when file is not present no game is saved
                    e.printStackTrace();
                    isSavedGame3 = "false";
                }
                catch (ClassNotFoundException e)
                {
                    // Exception while reading
                    e.printStackTrace();
                }
                // Only an exact "true" starts the octagonal board; anything else shows the toast.
                if(isSavedGame3.compareTo("true") == 0)
                {
                    // When game is saved loading that board
                    Intent i = new Intent(LoadGameActivity.this, OctagonalGameActivity.class);
                    i.putExtra("loadGame", "true");
                    startActivity(i);
                }
                else
                {
                    // Toasting saying no game has been saved
                    Toast.makeText(LoadGameActivity.this, "no saved game", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
