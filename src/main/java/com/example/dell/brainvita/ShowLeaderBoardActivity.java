/*
 * Shows three leader boards, standard, diamond and octagonal, read from the private files
 * names.txt and scores.txt, which hold matching streams of serialized String objects. readData
 * reads one name and one score per pass, sorts each pair into one of three pairs of parallel lists
 * by the score's range, then orders each pair by score, highest first. setLeaderBoard calls
 * readData, binds each pair of lists to a RecyclerView through DataAdapter and sets each board's
 * heading. The reset button asks for confirmation, empties the lists, overwrites both files
 * through saveData and then calls setLeaderBoard again.
 */
package com.example.dell.brainvita;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class ShowLeaderBoardActivity extends AppCompatActivity {

    RecyclerView recycler_View1;
    RecyclerView recycler_View2;
    RecyclerView recycler_View3;
    Button btnResetLeaderBoard;
    TextView tv1,tv2,tv3;

    /**
     * Each names list is parallel to its scores list: index i in one belongs to index i in the
     * other, so every change must touch both at the same index.
     */
    ArrayList<String> names1 = new ArrayList<>();
    ArrayList<String> scores1 = new ArrayList<>();
    ArrayList<String> names2 = new ArrayList<>();
    ArrayList<String> scores2 = new ArrayList<>();
    ArrayList<String> names3 = new ArrayList<>();
    ArrayList<String> scores3 = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_leader_board);


        MobileAds.initialize(this,getString(R.string.app_id));
        AdView mAdView=findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        tv1=findViewById(R.id.tv1);
        tv2=findViewById(R.id.tv2);
        tv3=findViewById(R.id.tv3);

        btnResetLeaderBoard=findViewById(R.id.btnResetLeaderBoard);
        btnResetLeaderBoard.setTypeface(Typeface.createFromAsset(getAssets(),"comic_sans.ttf"));
        // This has to come after tv1 to tv3 are looked up, because setLeaderBoard writes their
        // text.
        setLeaderBoard();

        btnResetLeaderBoard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialog=new AlertDialog.Builder(ShowLeaderBoardActivity.this);
                // Not cancelable, so the dialog closes only through YES or NO.
                alertDialog.setCancelable(false);
                alertDialog.setTitle("Are you sure you want to reset leader board ?");

                alertDialog.setPositiveButton(" YES ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // readData appends to these lists without clearing them, so they are
                        // emptied first; otherwise the reload below would show the old rows again.
                        names1.clear();
                        scores1.clear();
                        names2.clear();
                        scores2.clear();
                        names3.clear();
                        scores3.clear();

                        // The files are emptied first, so the setLeaderBoard call that follows
                        // reads nothing back and shows all three boards as empty.
                        saveData();
                        setLeaderBoard();

                    }
                });
                alertDialog.setNegativeButton(" NO ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog.create().show();
            }
        });



    }


    /**
     * Fills the lists from the files and then gives each RecyclerView a new adapter over them, so
     * calling it again replaces what is shown.
     */
    public void setLeaderBoard(){

        readData();

        recycler_View1 =findViewById(R.id.recycler_view1);
        recycler_View1.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView.Adapter adapter1=new DataAdapter(names1,scores1);
        recycler_View1.setAdapter(adapter1);

        recycler_View2 =findViewById(R.id.recycler_view2);
        recycler_View2.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView.Adapter adapter2=new DataAdapter(names2,scores2);
        recycler_View2.setAdapter(adapter2);

        recycler_View3 =findViewById(R.id.recycler_view3);
        recycler_View3.setLayoutManager(new LinearLayoutManager(this));

        RecyclerView.Adapter adapter3=new DataAdapter(names3,scores3);
        recycler_View3.setAdapter(adapter3);


        // The heading depends only on whether the board has any entries, for example an empty
        // names1 gives the "is empty" text.
        if(names1.size()==0){
            tv1.setText("Standard leader board is empty");
        }
        else{
            tv1.setText("Standard leader board - ");
        }


        if(names2.size()==0){
            tv2.setText("Diamond leader board is empty");
        }
        else{
            tv2.setText("Diamond leader board - ");
        }

        if(names3.size()==0){
            tv3.setText("Octagonal leader board is empty");
        }
        else{
            tv3.setText("Octagonal leader board - ");
        }


    }


    //this method clears the stored leader board by overwriting both files with empty object streams
    public void saveData(){

        FileOutputStream fileNamesOutputStream;
        FileOutputStream fileScoresOutputStream;

        try {

            fileNamesOutputStream= openFileOutput("names.txt",Context.MODE_PRIVATE);
            fileScoresOutputStream= openFileOutput("scores.txt",Context.MODE_PRIVATE);
            //objectOutputStream is necessary to store data in object form
            ObjectOutputStream objectOutputStream1=new ObjectOutputStream(fileNamesOutputStream);
            ObjectOutputStream objectOutputStream2=new ObjectOutputStream(fileScoresOutputStream);

            // Nothing is written, so each file keeps only the object stream header; readData's
            // first readObject then hits end of file and adds no entries.
            objectOutputStream1.close();
            fileNamesOutputStream.close();
            objectOutputStream2.close();
            fileScoresOutputStream.close();

            // The toast only appears when both files were rewritten; on an IOException only the
            // stack trace is printed.
            Toast.makeText(this,"Leader Board reset is done",Toast.LENGTH_SHORT).show();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Appends to the six lists and expects them to be empty when called; a missing file, as before
     * any score is saved, leaves them unchanged.
     */
    public void readData(){
        FileInputStream filenames;
        FileInputStream filescores;
        try {
            filenames =openFileInput("names.txt");
            filescores = openFileInput("scores.txt");
            ObjectInputStream objectInputStream1=new ObjectInputStream(filenames);
            ObjectInputStream objectInputStream2=new ObjectInputStream(filescores);

            String name, score;
            // Each pass reads one object from each stream, so the n-th name is paired with the
            // n-th score.
            while(true){

                try {
                    name = (String) objectInputStream1.readObject();
                    score = (String) objectInputStream2.readObject();


                    // The stored score encodes the board. Below 1000 is standard and kept as is.
                    // From 1000 up to 2000 is diamond, stored with 1000 taken off, so 1350 shows
                    // as 350 and 1000 as 0. Everything else is octagonal, with 2000 taken off, so
                    // 2040 shows as 40.
                    if(Integer.parseInt(score)<1000){
                        names1.add(name);
                        scores1.add(score);

                    }else if(Integer.parseInt(score)>=1000 && Integer.parseInt(score)<2000){

                        names2.add(name);
                        scores2.add(Integer.toString(Integer.parseInt(score)-1000));

                    }else {

                        names3.add(name);
                        scores3.add(Integer.toString(Integer.parseInt(score)-2000));

                    }



                } catch (EOFException e) {
                    // End of file on either stream is the normal end of the data.
                    break;
                }

            }

            objectInputStream1.close();
            filenames.close();
            objectInputStream2.close();
            filescores.close();

        } catch (IOException e) {
            // Covers FileNotFoundException from openFileInput too, so a missing file just leaves
            // the boards empty.
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Bubble sort, highest score first, comparing parsed ints rather than strings: scores 5,
        // 12, 9 become 12, 9, 5, whereas string order would put "5" above "12". Equal scores are
        // never swapped, so they keep their file order. With zero or one entry the outer loop does
        // not run.
        for(int i=0;i<names1.size()-1;i++){
            for(int j=0;j<names1.size()-i-1;j++){

                if(Integer.parseInt(scores1.get(j))<Integer.parseInt(scores1.get(j+1))){
                    String temp=scores1.get(j);
                    scores1.set(j,scores1.get(j+1));
                    scores1.set(j+1,temp);
                    temp=names1.get(j);
                    names1.set(j,names1.get(j+1));
                    names1.set(j+1,temp);
                }

            }
        }

        // Same sort for the diamond board, using the scores after 1000 was taken off.
        for(int i=0;i<names2.size()-1;i++){
            for(int j=0;j<names2.size()-i-1;j++){

                if(Integer.parseInt(scores2.get(j))<Integer.parseInt(scores2.get(j+1))){
                    String temp=scores2.get(j);
                    scores2.set(j,scores2.get(j+1));
                    scores2.set(j+1,temp);
                    temp=names2.get(j);
                    names2.set(j,names2.get(j+1));
                    names2.set(j+1,temp);
                }

            }
        }


        // Same sort for the octagonal board, using the scores after 2000 was taken off.
        for(int i=0;i<names3.size()-1;i++){
            for(int j=0;j<names3.size()-i-1;j++){

                if(Integer.parseInt(scores3.get(j))<Integer.parseInt(scores3.get(j+1))){
                    String temp=scores3.get(j);
                    scores3.set(j,scores3.get(j+1));
                    scores3.set(j+1,temp);
                    temp=names3.get(j);
                    names3.set(j,names3.get(j+1));
                    names3.set(j+1,temp);
                }

            }
        }


    }
}
