/*
 * Lets the player pick one of four colours, black, red, green or blue. Each tap writes the
 * colour's lowercase name to the private file colour.txt and closes the screen, so the choice is
 * stored for other screens to read.
 */
package com.example.dell.brainvita;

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

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class CustomizeActivity extends AppCompatActivity implements View.OnClickListener
{
    Button btnBlack, btnRed, btnGreen, btnBlue;
    String colour;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_customize);

        MobileAds.initialize(this, getString(R.string.app_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        btnBlack = findViewById(R.id.Black);
        // The same asset font is applied to each of the four buttons; each call creates a new
        // Typeface from that one file.
        Typeface myTypeFace = Typeface.createFromAsset(getAssets(), "comic_sans.ttf");
        btnBlack.setTypeface(myTypeFace);
        btnBlack.setOnClickListener(this);

        btnRed = findViewById(R.id.Red);
        myTypeFace = Typeface.createFromAsset(getAssets(), "comic_sans.ttf");
        btnRed.setTypeface(myTypeFace);
        btnRed.setOnClickListener(this);

        btnGreen = findViewById(R.id.Green);
        myTypeFace = Typeface.createFromAsset(getAssets(), "comic_sans.ttf");
        btnGreen.setTypeface(myTypeFace);
        btnGreen.setOnClickListener(this);

        btnBlue = findViewById(R.id.Blue);
        myTypeFace = Typeface.createFromAsset(getAssets(), "comic_sans.ttf");
        btnBlue.setTypeface(myTypeFace);
        btnBlue.setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Only Black, Green and Blue are matched by id; every other view, including btnRed, falls
        // through to "red".
        if(view.getId() == R.id.Black)
            colour = "black";
        else if(view.getId() == R.id.Green)
            colour = "green";
        else if(view.getId() == R.id.Blue)
            colour = "blue";
        else
            colour = "red";

        // The choice is written before finish() closes the screen, so the file is updated by the
        // time the previous screen shows again.
        saveData();

        finish();
    }

    /**
     * Serializes the colour name as one String and replaces any earlier choice. On failure it
     * prints the stack trace and shows a "Failed" toast, but onClick still closes the screen.
     */
    public void saveData()
    {
        try
        {
            FileOutputStream os = openFileOutput("colour.txt", MODE_PRIVATE);

            ObjectOutputStream oos = new ObjectOutputStream(os);

            oos.writeObject(colour);

            oos.close();
            os.close();
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
