/*
 * Lets the player turn coins into undos at four fixed prices, or earn three undos by watching a
 * rewarded video. onCreate first calls readData to pull both counts from private files, then shows
 * them, sets up the banner and the rewarded video, and wires the five buttons. Every purchase or
 * reward changes the in-memory fields and then calls saveData, which rewrites both files and both
 * labels, so the counts survive leaving this screen. The rewarded video is loaded once at startup
 * and loaded again whenever one is closed, rewarded or not, so a later tap on btn5 can play another
 * one; it is released when the screen is destroyed.
 */
package com.example.dell.brainvita;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class BuyUndoActivity extends AppCompatActivity
{
    TextView tvCoins, tvUndos;
    Button btn1, btn2, btn3, btn4, btn5;
    /**
     * Stays 0 when coins.txt is missing or unreadable, because readData leaves the field untouched
     * on an exception.
     */
    int coins = 0; // Value to be read from file
    /**
     * A first run with no undos.txt starts the player with 3 undos, since readData only overwrites
     * this on a successful read.
     */
    int numberOfUndos = 3; // Value to be read from file
    /**
     * Shared by the listener and btn5's handler: the listener reloads it after a close, and btn5
     * checks isLoaded on it before showing.
     */
    RewardedVideoAd mRewardedVideoAd; // Implementing Rewarded video

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Setting Fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_buy_undo); // Setting layout

        // Must run before the setText calls below, or the labels would show the field defaults
        // instead of the stored counts.
        readData(); // Read initial Data

        tvCoins = findViewById(R.id.tvCoins);
        tvUndos = findViewById(R.id.tvUndos);

        tvCoins.setText("You Have "+Integer.toString(coins)+" Coins");
        tvUndos.setText("You Have "+Integer.toString(numberOfUndos)+" Undos");

        // Getting button references
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn3 = findViewById(R.id.btn3);
        btn4 = findViewById(R.id.btn4);
        btn5 = findViewById(R.id.btn5);

        // btn5 is shown even before any video has loaded; its click handler covers that case by
        // checking isLoaded and showing a toast.
        btn5.setVisibility(View.VISIBLE); // Setting visible by default

        //Initializing banner
        MobileAds.initialize(this, getString(R.string.app_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Initializing reward
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // The listener's callbacks run after onCreate has returned, so they can use tvUndos and
        // the other fields set in this method.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener()
        {
            @Override
            public void onRewardedVideoAdLoaded()
            {
                // Show button for playing video
                Button b = findViewById(R.id.btn5);
                b.setVisibility(View.VISIBLE);
            }

            @Override
            public void onRewardedVideoAdOpened()
            {
            }

            @Override
            public void onRewardedVideoStarted()
            {
            }

            // Every video ends here, whether or not it gave its reward, so the next one is loaded
            // here.
            @Override
            public void onRewardedVideoAdClosed()
            {
                mRewardedVideoAd.loadAd(getString(R.string.reward_ad),
                        new AdRequest.Builder().build());
            }

            // Adds 3 undos per completed reward; coins are left unchanged.
            @Override
            public void onRewarded(RewardItem rewardItem)
            {
                // Incrementing 3 undos when user has mande to watch video
                numberOfUndos = numberOfUndos + 3;

                tvUndos.setText("You Have "+Integer.toString(numberOfUndos)+" Undos");

                // Saves before the next video is loaded on close, so the reward is on disk even if
                // the new request fails.
                saveData();
            }

            @Override
            public void onRewardedVideoAdLeftApplication()
            {
            }

            // Only tells the user to check the connection; no retry is made here, so btn5 keeps
            // showing "Try Again Later" until another load succeeds.
            @Override
            public void onRewardedVideoAdFailedToLoad(int i)
            {
                // Telling user to check connectivity when failed to load
                Toast.makeText(BuyUndoActivity.this, "Please Check Internet Connectivity For Exiting Prize", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoCompleted()
            {
            }
        });

        // Initially loading a video
        mRewardedVideoAd.loadAd(getString(R.string.reward_ad),
                new AdRequest.Builder().build());

        // When user clicks on b1
        btn1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The test is >=, so exactly 3000 coins is enough and leaves 0; coins can never go
                // below zero through this button.
                if(coins >= 3000)
                {
                    // If user has more than 3000 coins
                    coins = coins - 3000;

                    numberOfUndos++;

                    tvUndos.setText("You Have "+Integer.toString(numberOfUndos)+" Undos");

                    saveData();
                }
                else
                {
                    // Coins less than 3000
                    Toast.makeText(BuyUndoActivity.this, "you don't have enough coins", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // When user clicks on b2
        btn2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Costs 7500 for 3 undos; for example, 8000 coins passes, leaves 500 coins and
                // adds 3 undos.
                if(coins >= 7500)
                {
                    // Coins greater than 7500
                    coins = coins - 7500;

                    numberOfUndos = numberOfUndos + 3;

                    tvUndos.setText("You Have "+Integer.toString(numberOfUndos)+" Undos");

                    saveData();
                }
                else
                {
                    // Coins less than 7500
                    Toast.makeText(BuyUndoActivity.this, "you don't have enough coins", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // When user clicks on b3
        btn3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Costs 12000 for 5 undos; 11999 coins fails and only shows the toast, with
                // nothing saved.
                if(coins >= 12000)
                {
                    // Coins greater than 12000
                    coins = coins - 12000;

                    numberOfUndos = numberOfUndos + 5;

                    tvUndos.setText("You Have "+Integer.toString(numberOfUndos)+" Undos");

                    saveData();
                }
                else
                {
                    // Coins less than 12000
                    Toast.makeText(BuyUndoActivity.this, "you don't have enough coins", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // When user clicks on b4
        btn4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Costs 20000 for 10 undos, the lowest price per undo of the four offers (2000
                // each, against 3000 for btn1).
                if(coins >= 20000)
                {
                    // Coins greater than 20000
                    coins = coins - 20000;

                    numberOfUndos = numberOfUndos + 10;

                    tvUndos.setText("You Have "+Integer.toString(numberOfUndos)+" Undos");

                    saveData();
                }
                else
                {
                    // Coins less than 20000
                    Toast.makeText(BuyUndoActivity.this, "you don't have enough coins", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // When user clicks on b5
        btn5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // show() is only called once a video has loaded; the undos are granted later, in
                // onRewarded, and not here.
                if(mRewardedVideoAd.isLoaded())
                {
                    mRewardedVideoAd.show(); // Show video if already available
                }
                else
                {
                    // When video is not loaded properly
                    Toast.makeText(BuyUndoActivity.this, "Try Again Later", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        // Releases the video and its listener, which holds this screen.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }

    /**
     * Writes both counts as serialized Strings, the form readData parses back with
     * Integer.parseInt. It also rewrites both labels in lowercase wording, so after the first
     * change they no longer match the text set in onCreate.
     */
    public void saveData()
    {
        try
        {
            tvCoins.setText("you have "+Integer.toString(coins)+" coins");
            tvUndos.setText("you have "+Integer.toString(numberOfUndos)+" undos");

            // MODE_PRIVATE replaces each file's old contents, so every save stores only the newest
            // pair of values.
            FileOutputStream os1 = openFileOutput("coins.txt", MODE_PRIVATE);
            FileOutputStream os2 = openFileOutput("undos.txt", MODE_PRIVATE);
            
            ObjectOutputStream oos1 = new ObjectOutputStream(os1);
            ObjectOutputStream oos2 = new ObjectOutputStream(os2);
            
            // Each value is turned into a String first; readData casts what it reads to String, so
            // storing an Integer here would break that cast.
            oos1.writeObject(Integer.toString(coins));
            oos2.writeObject(Integer.toString(numberOfUndos));
            
            // Closing the object stream flushes its buffer into the file; if this failed, the next
            // readData could find a truncated file.
            oos1.close();
            os1.close();
            oos2.close();
            os2.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Reads undos first and then coins, in two separate try blocks, so a missing or broken file
     * only leaves its own field at the default.
     */
    public void readData()
    {
        FileInputStream is1, is2;
        ObjectInputStream ois;
        try
        {
            is2 = openFileInput("undos.txt");
            ois = new ObjectInputStream(is2);
            
            // The stored String comes from saveData; for example, "3" becomes 3.
            numberOfUndos = Integer.parseInt((String) ois.readObject());
            
            ois.close();
            is2.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        // Runs whether or not the undos read succeeded, since that block catches its own
        // exceptions.
        try
        {
            is1 = openFileInput("coins.txt");
            ois = new ObjectInputStream(is1);
            
            coins = Integer.parseInt((String) ois.readObject());
            
            ois.close();
            is1.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
    }
}
