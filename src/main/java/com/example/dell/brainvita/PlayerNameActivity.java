/*
 * Asks for the player's name, then starts the chosen board with that name and the extra loadGame
 * set to "false". One onClick serves all three board buttons and picks the activity by the clicked
 * view's id. An empty name blocks every board and shows a toast instead.
 */
package com.example.dell.brainvita;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class PlayerNameActivity extends AppCompatActivity implements View.OnClickListener
{
    EditText etPlayerName;
    Button btnStandardBoard, btnDiamondBoard, btnOctagonalBoard;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Setting full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_player_name);
        // Initializing banner
        MobileAds.initialize(this, getString(R.string.app_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Initializing and setting references to buttons
        btnStandardBoard = findViewById(R.id.btnStandardBoard);
        // This activity is the listener for all three buttons, so onClick must tell them apart by
        // id.
        btnStandardBoard.setOnClickListener(this);

        btnDiamondBoard = findViewById(R.id.btnDiamondBoard);
        btnDiamondBoard.setOnClickListener(this);
        
        btnOctagonalBoard = findViewById(R.id.btnOctagonalBoard);
        btnOctagonalBoard.setOnClickListener(this);

        etPlayerName = findViewById(R.id.etPlayerName);
    }

    @Override
    public void onClick(View view)
    {
        // Read on every click, so the name can still be edited after a failed attempt. It is not
        // trimmed, so a name made only of spaces passes the empty check.
        String playerName = etPlayerName.getText().toString();

        // Each branch checks for an empty name separately, so a blank name never starts any of the
        // three boards.
        if(view.getId() == R.id.btnStandardBoard)
        {
            // When user wishes to play standard board
            if(playerName.compareTo("")!=0)
            {
                // Name is entered
                // start game activity when name is not empty
                Intent i = new Intent(this, MainGameActivity.class);
                // The typed name travels only in this extra; this screen stores it nowhere else.
                i.putExtra("name",playerName);
                // "false" is the String counterpart of the "true" that LoadGameActivity sends to
                // resume a saved game.
                i.putExtra("loadGame", "false");
                startActivity(i);
            }
            else
            {
                Toast.makeText(this, "Enter your name", Toast.LENGTH_SHORT).show();
            }
        }
        else if(view.getId() == R.id.btnDiamondBoard)
        {
            // When user wishes to play diamond board
            if(playerName.compareTo("")!=0)
            {
                // Name is entered
                // start game activity when name is not empty
                Intent i = new Intent(this, DiamondGameActivity.class);
                // Same extras as the standard board, sent to DiamondGameActivity instead.
                i.putExtra("name",playerName);
                i.putExtra("loadGame", "false");
                startActivity(i);
            }
            else
            {
                Toast.makeText(this, "Enter your name", Toast.LENGTH_SHORT).show();
            }
        }
        else if(view.getId() == R.id.btnOctagonalBoard)
        {
            // When user wishes to play octagonal board
            if(playerName.compareTo("") != 0)
            {
                // Name is entered
                // start game activity when name is not empty
                Intent i = new Intent(this, OctagonalGameActivity.class);
                // Same extras again, for OctagonalGameActivity; any other clicked id matches none
                // of the branches and does nothing.
                i.putExtra("name", playerName);
                i.putExtra("loadGame", "false");
                startActivity(i);
            }
            else
            {
                Toast.makeText(this, "Enter your name", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
