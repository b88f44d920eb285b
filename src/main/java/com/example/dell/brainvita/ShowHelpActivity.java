/*
 * Shows a full-screen page built from the activity_rules layout, loads a banner ad into it, and
 * sets the bundled comic_sans.ttf font on the twelve text views tv0 to tv11.
 */
package com.example.dell.brainvita;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class ShowHelpActivity extends AppCompatActivity {
    /**
     * These references are only filled in onCreate, after setContentView has inflated the layout
     * that holds the matching ids.
     */
    private TextView tv0,tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9,tv10,tv11;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_rules);

        // The ad SDK is initialised with the app id from the string resources before the banner's
        // request is loaded.
        MobileAds.initialize(this,getString(R.string.app_id));
        AdView mAdView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // findViewById only finds these views because setContentView ran above; each call to
        // createFromAsset builds a new Typeface from the same asset file, and it throws if the
        // asset is missing.
        tv0=findViewById(R.id.tv0);
        tv0.setTypeface(Typeface.createFromAsset(getAssets(),"comic_sans.ttf"));

        tv1=findViewById(R.id.tv1);
        tv1.setTypeface(Typeface.createFromAsset(getAssets(),"comic_sans.ttf"));

        tv2=findViewById(R.id.tv2);
        tv2.setTypeface(Typeface.createFromAsset(getAssets(),"comic_sans.ttf"));

        tv3=findViewById(R.id.tv3);
        tv3.setTypeface(Typeface.createFromAsset(getAssets(),"comic_sans.ttf"));

        tv4=findViewById(R.id.tv4);
        tv4.setTypeface(Typeface.createFromAsset(getAssets(),"comic_sans.ttf"));

        tv5=findViewById(R.id.tv5);
        tv5.setTypeface(Typeface.createFromAsset(getAssets(),"comic_sans.ttf"));

        tv6=findViewById(R.id.tv6);
        tv6.setTypeface(Typeface.createFromAsset(getAssets(),"comic_sans.ttf"));

        tv7=findViewById(R.id.tv7);
        tv7.setTypeface(Typeface.createFromAsset(getAssets(),"comic_sans.ttf"));

        tv8=findViewById(R.id.tv8);
        tv8.setTypeface(Typeface.createFromAsset(getAssets(),"comic_sans.ttf"));

        tv9=findViewById(R.id.tv9);
        tv9.setTypeface(Typeface.createFromAsset(getAssets(),"comic_sans.ttf"));

        tv10=findViewById(R.id.tv10);
        tv10.setTypeface(Typeface.createFromAsset(getAssets(),"comic_sans.ttf"));

        tv11=findViewById(R.id.tv11);
        tv11.setTypeface(Typeface.createFromAsset(getAssets(),"comic_sans.ttf"));

    }
}
