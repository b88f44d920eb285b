/*
 * Runs a peg-solitaire game on a 37-hole cross-shaped board inside a 7x7 grid, where each cell is
 * both a Button and an entry in a parallel int array. Two taps make a move: the first is
 * highlighted and the second is passed to move(), which checks the jump and pushes the three cells
 * it touched onto the firstChoice, middleChoice and secondChoice stacks. undoBoard() pops those
 * stacks together, so they must always stay the same size. When no jump is left, or all 35 are
 * done, the result goes into app-private object files and a dialog appears. The save button writes
 * the board and stacks to SharedPreferences, and loadBoard() reads them back when the activity
 * starts with loadGame set to "true".
 */
package com.example.dell.brainvita;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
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
import java.util.Stack;

/**
 * Acts as the click listener for every board cell, while reset, undo and save use their own
 * anonymous listeners.
 */
public class OctagonalGameActivity extends AppCompatActivity implements View.OnClickListener{

    Button btnReset, btnUndo, btnSaveGame;
    /**
     * clsColour is the peg colour chosen in onCreate from colour, clsGrey marks the selected
     * first cell, and clsWhite marks an empty hole.
     */
    ColorStateList clsWhite, clsGrey, clsColour;
    /**
     * names and scores are parallel lists that readData() fills from names.txt and scores.txt;
     * saveData() writes them back with the finished game added.
     */
    ArrayList<String> names = new ArrayList<String>();
    ArrayList<String> scores = new ArrayList<String>();
    /**
     * numberOfUndos starts at 3, but readData() replaces it with the count stored in undos.txt if
     * that file can be read.
     */
    int coins, numberOfUndos = 3;
    /**
     * Stays "red" unless colour.txt holds another value; any value other than red, green or blue
     * gives black pegs.
     */
    String colour = "red";

    /**
     * Corner cells that lie off the board stay null, so code must check boardArr for -1 before it
     * touches btnArr.
     */
    Button[][] btnArr = new Button[7][7];
    /**
     * Cell states: 1 is a peg, 0 is an empty hole, -1 is off the board; resetBoard() or
     * loadBoard() fills it before any click.
     */
    int[][] boardArr = new int[7][7];
    /**
     * The board has 37 holes and one starts empty, so 36 pegs minus 35 jumps leaves a single peg;
     * reaching maxNumberOfMoves therefore counts as a win.
     */
    int numberOfMoves = 0, maxNumberOfMoves = 35, score = 0;
    /**
     * The first and second tapped cells, kept across two onClick calls.
     */
    int firstChoiceX, firstChoiceY, secondChoiceX, secondChoiceY;
    TextView tvMoves, tvScore;
    /**
     * True while a first cell is selected and onClick is waiting for the target cell.
     */
    boolean firstChoiceMade = false;
    String playerName;
    String loadGame = "false";
    /**
     * Each entry is row*10+col, so (3,1) is stored as 31; one move pushes onto all three stacks.
     */
    Stack<Integer> firstChoice = new Stack<Integer>();
    Stack<Integer> secondChoice = new Stack<Integer>();
    Stack<Integer> middleChoice = new Stack<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_octagonal_game);

        MobileAds.initialize(this, getString(R.string.app_id));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Move Text View
        tvMoves = findViewById( R.id.tvMoves );
        tvMoves.setTypeface( Typeface.createFromAsset( getAssets(), "comic_sans.ttf" ) );

        // Score Text View
        tvScore = findViewById( R.id.tvScore );
        tvScore.setTypeface( Typeface.createFromAsset( getAssets(), "comic_sans.ttf" ) );

        // Button Array
        btnArr[0][0] = null; btnArr[0][1] = null;
        // Only cells with a button id are valid board holes; the null corners match the -1 cells
        // that resetBoard() sets.
        btnArr[0][2] = findViewById( R.id.btn02 );
        btnArr[0][3] = findViewById( R.id.btn03 );
        btnArr[0][4] = findViewById( R.id.btn04 );
        btnArr[0][5] = null; btnArr[0][6] = null;

        btnArr[1][0] = null; btnArr[1][6] = null;
        btnArr[1][1] = findViewById( R.id.btn11 );
        btnArr[1][2] = findViewById( R.id.btn12 );
        btnArr[1][3] = findViewById( R.id.btn13 );
        btnArr[1][4] = findViewById( R.id.btn14 );
        btnArr[1][5] = findViewById( R.id.btn15 );

        btnArr[2][0] = findViewById( R.id.btn20 );
        btnArr[2][1] = findViewById( R.id.btn21 );
        btnArr[2][2] = findViewById( R.id.btn22 );
        btnArr[2][3] = findViewById( R.id.btn23 );
        btnArr[2][4] = findViewById( R.id.btn24 );
        btnArr[2][5] = findViewById( R.id.btn25 );
        btnArr[2][6] = findViewById( R.id.btn26 );

        btnArr[3][0] = findViewById( R.id.btn30 );
        btnArr[3][1] = findViewById( R.id.btn31 );
        btnArr[3][2] = findViewById( R.id.btn32 );
        btnArr[3][3] = findViewById( R.id.btn33 );
        btnArr[3][4] = findViewById( R.id.btn34 );
        btnArr[3][5] = findViewById( R.id.btn35 );
        btnArr[3][6] = findViewById( R.id.btn36 );

        btnArr[4][0] = findViewById( R.id.btn40 );
        btnArr[4][1] = findViewById( R.id.btn41 );
        btnArr[4][2] = findViewById( R.id.btn42 );
        btnArr[4][3] = findViewById( R.id.btn43 );
        btnArr[4][4] = findViewById( R.id.btn44 );
        btnArr[4][5] = findViewById( R.id.btn45 );
        btnArr[4][6] = findViewById( R.id.btn46 );

        btnArr[5][0] = null; btnArr[5][6] = null;
        btnArr[5][1] = findViewById( R.id.btn51 );
        btnArr[5][2] = findViewById( R.id.btn52 );
        btnArr[5][3] = findViewById( R.id.btn53 );
        btnArr[5][4] = findViewById( R.id.btn54 );
        btnArr[5][5] = findViewById( R.id.btn55 );

        btnArr[6][0] = null; btnArr[6][1] = null;
        btnArr[6][2] = findViewById( R.id.btn62 );
        btnArr[6][3] = findViewById( R.id.btn63 );
        btnArr[6][4] = findViewById( R.id.btn64 );
        btnArr[6][5] = null; btnArr[6][6] = null;

        // Register this activity as click listener of every board cell
        btnArr[0][2].setOnClickListener( this );
        btnArr[0][3].setOnClickListener( this );
        btnArr[0][4].setOnClickListener( this );


        btnArr[1][1].setOnClickListener( this );
        btnArr[1][2].setOnClickListener( this );
        btnArr[1][3].setOnClickListener( this );
        btnArr[1][4].setOnClickListener( this );
        btnArr[1][5].setOnClickListener( this );


        btnArr[2][0].setOnClickListener( this );
        btnArr[2][1].setOnClickListener( this );
        btnArr[2][2].setOnClickListener( this );
        btnArr[2][3].setOnClickListener( this );
        btnArr[2][4].setOnClickListener( this );
        btnArr[2][5].setOnClickListener( this );
        btnArr[2][6].setOnClickListener( this );


        btnArr[3][0].setOnClickListener( this );
        btnArr[3][1].setOnClickListener( this );
        btnArr[3][2].setOnClickListener( this );
        btnArr[3][3].setOnClickListener( this );
        btnArr[3][4].setOnClickListener( this );
        btnArr[3][5].setOnClickListener( this );
        btnArr[3][6].setOnClickListener( this );


        btnArr[4][0].setOnClickListener( this );
        btnArr[4][1].setOnClickListener( this );
        btnArr[4][2].setOnClickListener( this );
        btnArr[4][3].setOnClickListener( this );
        btnArr[4][4].setOnClickListener( this );
        btnArr[4][5].setOnClickListener( this );
        btnArr[4][6].setOnClickListener( this );


        btnArr[5][1].setOnClickListener( this );
        btnArr[5][2].setOnClickListener( this );
        btnArr[5][3].setOnClickListener( this );
        btnArr[5][4].setOnClickListener( this );
        btnArr[5][5].setOnClickListener( this );


        btnArr[6][2].setOnClickListener( this );
        btnArr[6][3].setOnClickListener( this );
        btnArr[6][4].setOnClickListener( this );


        //Reset Button
        btnReset = findViewById( R.id.btnReset );

        //Undo Button
        btnUndo = findViewById( R.id.btnUndo );

        //Save Button
        btnSaveGame = findViewById( R.id.btnSave );

        // Must run before the colour lists are built, because clsColour depends on the colour
        // value that readData() may load.
        readData();

        //Tile Colour State List
        clsWhite = new ColorStateList( new int[][] {new int[] {} }, new int[] {Color.WHITE} );
        // An empty state array matches every view state, so each list is one fixed tint.
        clsGrey = new ColorStateList( new int[][] {new int[] {} }, new int[] {0xff90a4ae} );
        if(colour.compareTo("red") == 0){
            clsColour = new ColorStateList( new int[][] {new int[] {} }, new int[] {0xffEF5350} );
        } else if(colour.compareTo("green") == 0){
            clsColour = new ColorStateList( new int[][] {new int[] {} }, new int[] {0xff9CCC65} );
        } else if(colour.compareTo("blue") == 0){
            clsColour = new ColorStateList( new int[][] {new int[] {} }, new int[] {0xff4FC3F7} );
        } else {
            clsColour = new ColorStateList( new int[][] {new int[] {} }, new int[] {Color.BLACK} );
        }

        //Check if the game is load game or not
        loadGame = getIntent().getExtras().getString("loadGame");
        // The launching intent must carry a "loadGame" extra; a fresh game also reads "name" from
        // the intent, while a loaded game takes playerName from SharedPreferences.
        if(loadGame.compareTo("true")==0){
            loadBoard();
        } else {
            playerName = getIntent().getExtras().getString("name");
            resetBoard();
        }

        // Reset clears the move history and score but keeps the undo count.
        btnReset.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetBoard();
            }
        } );

        // Undo spends one of numberOfUndos and opens the buy dialog when none are left.
        btnUndo.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                undoBoard(view);
            }
        } );

        btnSaveGame.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Encode the board, one digit per cell
                String boardString = "";
                // Writes the 49 cells in row-major order as 49 characters, with "2" standing for
                // -1; loadBoard() reads them back in the same order.
                for (int i = 0; i < 7; i++) {
                    for (int j = 0; j < 7; j++) {
                        if (boardArr[i][j] == 0) {
                            boardString = boardString + "0";
                        } else if (boardArr[i][j] == 1) {
                            boardString = boardString + "1";
                        } else {
                            boardString = boardString + "2";
                        }
                    }
                }

                //Encode the move stacks, two digits per entry
                String firstChoiceStack = "", middleChoiceStack = "", secondChoiceStack = "";
                // Popping gives the newest move first, so each string lists moves from newest to
                // oldest, two digits per cell with a leading zero below 10 (cell (0,3) becomes
                // "03").
                while (!firstChoice.empty()) {
                    if(firstChoice.peek()<10){
                        firstChoiceStack = firstChoiceStack + "0" + Integer.toString(firstChoice.pop());
                    } else {
                        firstChoiceStack = firstChoiceStack + Integer.toString(firstChoice.pop());
                    }

                    // middleChoice goes under the key "secondChoiceStack" and secondChoice under
                    // "middleChoiceStack"; loadBoard() pushes them back with the same swap, so the
                    // two must stay matched.
                    if(middleChoice.peek()<10){
                        middleChoiceStack = middleChoiceStack + "0" + Integer.toString(middleChoice.pop());
                    } else {
                        middleChoiceStack = middleChoiceStack + Integer.toString(middleChoice.pop());
                    }

                    if(secondChoice.peek()<10){
                        secondChoiceStack = secondChoiceStack + "0" + Integer.toString(secondChoice.pop());
                    } else {
                        secondChoiceStack = secondChoiceStack + Integer.toString(secondChoice.pop());
                    }
                }
                // Rebuild the stacks that were emptied while encoding
                for(int i=firstChoiceStack.length()-2;i>=0;i-=2){
                    // Walking the pairs from last to first pushes the oldest move first, for
                    // example "3113" pushes 13 then 31, so 31 is on top as it was before saving.
                    int first = Integer.parseInt(firstChoiceStack.substring(i, i+2));
                    int middle = Integer.parseInt(middleChoiceStack.substring(i, i+2));
                    int second = Integer.parseInt(secondChoiceStack.substring(i, i+2));
                    firstChoice.push(first);
                    middleChoice.push(middle);
                    secondChoice.push(second);
                }

                // MODE_PRIVATE keeps the preferences file to this app, and commit() writes it
                // before returning.
                SharedPreferences.Editor editor = getSharedPreferences("saveData3", MODE_PRIVATE).edit();
                editor.putString("playerName", playerName);
                editor.putString("score", Integer.toString(score));
                editor.putString("board", boardString);
                editor.putString("firstChoiceStack", firstChoiceStack);
                editor.putString("secondChoiceStack", middleChoiceStack);
                editor.putString("middleChoiceStack", secondChoiceStack);
                editor.commit();

                // The remaining undo count goes to its own file, which readData() reads, instead
                // of into the saved-game preferences.
                try {
                    FileOutputStream fo = openFileOutput("undos.txt", Context.MODE_PRIVATE);
                    ObjectOutputStream oo = new ObjectOutputStream(fo);
                    oo.writeObject( Integer.toString(numberOfUndos) );
                    oo.close();
                    fo.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Writes a "true" marker file to record that a saved game exists.
                try {
                    FileOutputStream fo = openFileOutput("isSavedGame3.txt", Context.MODE_PRIVATE);
                    ObjectOutputStream oo = new ObjectOutputStream(fo);
                    oo.writeObject( "true" );
                    oo.close();
                    fo.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Toast.makeText(OctagonalGameActivity.this, "Game Saved", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Finds the tapped cell by comparing view ids and skips -1 cells, whose buttons are null;
     * firstChoiceMade makes the taps alternate between first and second choice.
     */
    @Override
    public void onClick(View view) {
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 7; j++) {
                if (boardArr[i][j] == -1) {
                    continue;
                }
                if (view.getId() == btnArr[i][j].getId()) {
                    if (firstChoiceMade == false) {
                        firstChoiceX = i;
                        firstChoiceY = j;
                        firstChoiceMade = true;
                    } else {
                        secondChoiceX = i;
                        secondChoiceY = j;
                        firstChoiceMade = false;
                    }
                    // This break only leaves the inner loop; the outer rows keep scanning, but no
                    // other cell can match the same id.
                    break;
                }
            }
        }

        // After the first tap only the highlight changes; nothing moves until the second tap.
        if (firstChoiceMade == true) {
            btnArr[firstChoiceX][firstChoiceY].setBackgroundTintList(clsGrey);
        }
        // The second tap, even on the same cell, is handed to move(), which also removes the
        // highlight.
        if (firstChoiceMade == false) {
            move(firstChoiceX, firstChoiceY, secondChoiceX, secondChoiceY, view);
        }
    }

    /**
     * Removes the highlight from the first cell, then accepts only a straight jump of two cells
     * over a peg into an empty hole; a valid jump updates the board, stacks, counters and labels
     * and then checks for game over.
     */
    public void move(int firstChoiceX, int firstChoiceY, int secondChoiceX, int secondChoiceY, View view){
        // Puts back the tint the first cell had before it was highlighted, whether or not the move
        // turns out valid.
        if(boardArr[firstChoiceX][firstChoiceY] == 1){
            btnArr[firstChoiceX][firstChoiceY].setBackgroundTintList(clsColour);
        } else {
            btnArr[firstChoiceX][firstChoiceY].setBackgroundTintList(clsWhite);
        }

        boolean move_possible = false;
        //Check if move is valid
        if ( boardArr[firstChoiceX][firstChoiceY] == 1 && boardArr[secondChoiceX][secondChoiceY] == 0 ) {
            // A zero difference means the same row (diffX) or the same column (diffY); diagonal
            // moves fall through both branches and are refused.
            int diffX = firstChoiceX - secondChoiceX;
            int diffY = firstChoiceY - secondChoiceY;

            // Moves within the same row
            if ( diffX == 0 ) {
                if ( (firstChoiceY - secondChoiceY == 2) || (secondChoiceY - firstChoiceY == 2 )) {
                    // For example, from (3,1) to (3,3) gives mid = 2, so the peg at (3,2) must be
                    // present and is removed.
                    int mid = (firstChoiceY + secondChoiceY) / 2;
                    if ( boardArr[firstChoiceX][mid] == 1 ) {
                        boardArr[firstChoiceX][mid] = 0;
                        move_possible = true;
                        btnArr[firstChoiceX][mid].setBackgroundTintList(clsWhite);
                        // The middle cell is pushed here, before the source and target below, so
                        // all three stacks grow together only for valid moves.
                        middleChoice.push(firstChoiceX*10 + mid);
                    }
                }
            } else if(diffY == 0){
                // Same check as the row case, along the column.
                if ( (firstChoiceX - secondChoiceX == 2) || (secondChoiceX - firstChoiceX == 2) ) {
                    int mid = (firstChoiceX + secondChoiceX) / 2;
                    if ( boardArr[mid][firstChoiceY] == 1 ) {
                        move_possible = true;
                        boardArr[mid][firstChoiceY] = 0;
                        btnArr[mid][firstChoiceY].setBackgroundTintList(clsWhite);
                        middleChoice.push(mid*10 + firstChoiceY);
                    }
                }
            }
        }
        // An invalid choice only shows a toast; firstChoiceMade is already false, so the next tap
        // starts a new selection.
        if(!move_possible){
            Toast.makeText(this, "Invalid move", Toast.LENGTH_SHORT).show();
        } else {
            // The source hole becomes empty and the target takes the peg, and each push uses the
            // same row*10+col form that undoBoard() decodes.
            boardArr[firstChoiceX][firstChoiceY] = 0;
            btnArr[firstChoiceX][firstChoiceY].setBackgroundTintList(clsWhite);
            firstChoice.push(firstChoiceX*10 + firstChoiceY);

            boardArr[secondChoiceX][secondChoiceY] = 1;
            btnArr[secondChoiceX][secondChoiceY].setBackgroundTintList(clsColour);
            secondChoice.push(secondChoiceX*10 + secondChoiceY);

            numberOfMoves++;
            // Each jump adds 10 points, and undoBoard() takes 15 back.
            score+=10;
            tvMoves.setText( "Moves = " + Integer.toString( numberOfMoves ) );
            tvScore.setText( "Score = " + Integer.toString( score ) );
            // A move that succeeds always ends with a game-over check.
            isMoreMovePossible(view);
        }
    }

    /**
     * Ends the game either after the 35th move or when no peg can jump; both paths add the player
     * and score to the lists, add the score to coins, save, and show the result dialog.
     */
    public void isMoreMovePossible(View view){
        // Returning here keeps a winning game from being recorded twice by the no-moves check
        // below.
        if(numberOfMoves == maxNumberOfMoves){
            names.add(playerName);
            scores.add(Integer.toString(score));
            coins += score;
            saveData();
            showDialog(view);
            return;
        }
        boolean isPossible = false;

        //Horizontal Move Check
        for(int i=0;i<7; i++){
            // j stops at 4 so that j+2 stays within column 6; a -1 cell never equals 0 or 1, so
            // off-board cells never form a match.
            for(int j=0;j<5;j++){
                // Looks for peg, peg, hole in either direction; for example cells 1,1,0 along row
                // 3 mean the left peg can jump right.
                if(boardArr[i][j]==1 && boardArr[i][j+1]==1 && boardArr[i][j+2]==0){
                    isPossible=true;
                    break;
                }
                if(boardArr[i][j]==0 && boardArr[i][j+1]==1 && boardArr[i][j+2]==1){
                    isPossible=true;
                    break;
                }
            }
        }

        // Vertical Move Check
        if(!isPossible){
            // Runs only when no horizontal jump exists, and checks the same two patterns down each
            // column, with i stopping at 4.
            for(int i=0;i<5; i++){
                for(int j=0;j<7;j++){
                    if(boardArr[i][j]==1 && boardArr[i+1][j]==1 && boardArr[i+2][j]==0){
                        isPossible=true;
                        break;
                    }
                    if(boardArr[i][j]==0 && boardArr[i+1][j]==1 && boardArr[i+2][j]==1){
                        isPossible=true;
                        break;
                    }
                }
            }
        }

        // Generate Dialog Box if Moves are not Possible
        if(! isPossible){
            // The name is playerName, from the intent for a new game or from the saved game.
            names.add(playerName);
            scores.add(Integer.toString(score));
            coins += score;
            saveData();
            showDialog(view);
        }
    }

    /**
     * Clears selection, counters and all three stacks so that undo cannot reach into a previous
     * game, then rebuilds the board and leaves only the center hole empty.
     */
    public void resetBoard(){
        firstChoiceMade = false;
        numberOfMoves = 0;
        score = 0;
        firstChoice.clear();
        middleChoice.clear();
        secondChoice.clear();
        for(int i=0;i<7;i++){
            for(int j=0;j<7;j++){
                // Rows 0 and 1 keep columns where i+j>1 and j-i<5: row 0 gives columns 2 to 4 and
                // row 1 gives columns 1 to 5, which are exactly the cells with buttons.
                if(i<2){
                    if(i+j>1 && j-i<5){
                        btnArr[i][j].setBackgroundTintList(clsColour);
                        boardArr[i][j] = 1;
                    } else {
                        boardArr[i][j] = -1;
                    }
                } else if(i>=2 && i<=4){
                    btnArr[i][j].setBackgroundTintList(clsColour);
                    boardArr[i][j] = 1;
                } else {
                    // Mirrors the top rows: row 5 gives columns 1 to 5 and row 6 gives columns 2
                    // to 4; all other cells become -1 and their null buttons are never touched.
                    if(i-j<5 && i+j<11){
                        btnArr[i][j].setBackgroundTintList(clsColour);
                        boardArr[i][j] = 1;
                    } else {
                        boardArr[i][j] = -1;
                    }
                }
            }
        }
        // The center cell (3,3) is the single empty hole at the start.
        boardArr[3][3] = 0;
        btnArr[3][3].setBackgroundTintList(clsWhite);

        tvMoves.setText( "Moves = " + Integer.toString( numberOfMoves ) );
        tvScore.setText( "Score = " + Integer.toString( score ) );
    }

    /**
     * Reverses the latest move by reading the top of all three stacks, putting pegs back on the
     * source and middle cells and emptying the target cell.
     */
    public void undoBoard(View view){

        if(numberOfUndos > 0){
            // The move count is the guard for the stacks holding an entry to peek at; with no
            // moves the undo is not spent.
            if(numberOfMoves != 0) {
                // Splits the two-digit code back into a cell, for example 31 gives row 3 and
                // column 1.
                int firstRow = firstChoice.peek() / 10;
                int firstCol = firstChoice.peek() % 10;
                int secondRow = secondChoice.peek() / 10;
                int secondCol = secondChoice.peek() % 10;
                int middleRow = middleChoice.peek() / 10;
                int middleCol = middleChoice.peek() % 10;


                boardArr[firstRow][firstCol] = 1;
                btnArr[firstRow][firstCol].setBackgroundTintList(clsColour);

                boardArr[secondRow][secondCol] = 0;
                btnArr[secondRow][secondCol].setBackgroundTintList(clsWhite);

                boardArr[middleRow][middleCol] = 1;
                btnArr[middleRow][middleCol].setBackgroundTintList(clsColour);

                numberOfMoves--;
                // A move gave +10, so undoing it leaves a net loss of 5 points.
                score-=15;
                firstChoiceMade = false;

                firstChoice.pop();
                secondChoice.pop();
                middleChoice.pop();

                tvMoves.setText( "Moves = " + Integer.toString( numberOfMoves ) );
                tvScore.setText( "Score = " + Integer.toString( score ) );
                // Only an undo that succeeds uses up a credit.
                numberOfUndos--;

                Toast.makeText(this, Integer.toString(numberOfUndos)+ " Undos Left", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Undo is not possible", Toast.LENGTH_SHORT).show();
            }
        } else {
            showBuyUndoDialog(view);
        }
    }

    //
    // No More Undo Available
    //
    public void showBuyUndoDialog(View view){
        // The dialog cannot be dismissed by tapping outside; Cancel has no listener and just
        // closes it.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog.setTitle( "NO UNDO" );
        dialog.setMessage( "You Don't Have Any Undo Left" );
        dialog.setNegativeButton( "Cancel" , null);
        // Buying first writes the current undo count to undos.txt and then opens BuyUndoActivity.
        dialog.setPositiveButton( "BUY UNDO ",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveUndo();
                Intent intent = new Intent(OctagonalGameActivity.this, BuyUndoActivity.class);
                startActivity(intent);
            }
        } );
        dialog.create().show();
    }

    //
    // Save Undo
    //
    public void saveUndo(){
        // Overwrites undos.txt with a single serialized String holding the count, the same format
        // readData() reads back.
        try {
            FileOutputStream fo = openFileOutput("undos.txt", Context.MODE_PRIVATE);
            ObjectOutputStream oo = new ObjectOutputStream(fo);
            oo.writeObject( Integer.toString(numberOfUndos) );
            oo.close();
            fo.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Saving Data
    public void saveData() {
        // Rewrites names, scores, coins and undos in full each time, each value as a serialized
        // String; the lists have to hold all earlier records, which readData() loaded in onCreate.
        try {
            FileOutputStream fo1 = openFileOutput("names.txt", Context.MODE_PRIVATE);
            FileOutputStream fo2 = openFileOutput("scores.txt", Context.MODE_PRIVATE);
            FileOutputStream fo3 = openFileOutput("coins.txt", Context.MODE_PRIVATE);
            FileOutputStream fo4 = openFileOutput("undos.txt", Context.MODE_PRIVATE);

            ObjectOutputStream oo1 = new ObjectOutputStream(fo1);
            ObjectOutputStream oo2 = new ObjectOutputStream(fo2);
            ObjectOutputStream oo3 = new ObjectOutputStream(fo3);
            ObjectOutputStream oo4= new ObjectOutputStream(fo4);

            // coins already includes this game's score, which isMoreMovePossible() adds before
            // calling here.
            oo3.writeObject( Integer.toString(coins) );
            oo4.writeObject( Integer.toString(numberOfUndos) );

            // Names and scores are written in step so that readData() can read them back in pairs.
            for ( int i = 0; i < names.size(); i++ ) {
                if( i==names.size()-1 ) {
                    oo1.writeObject( names.get( i ) );
                    // Only the newest entry is written with 2000 added to its score, and kept so
                    // in the list for the next game after Retry; earlier entries are written as
                    // they are.
                    scores.set( i, Integer.toString( Integer.parseInt(scores.get(i)) + 2000) );
                    oo2.writeObject( scores.get( i ) );
                } else {
                    oo1.writeObject( names.get( i ) );
                    oo2.writeObject( scores.get( i ) );
                }
            }
            oo1.close(); fo1.close();
            oo2.close(); fo2.close();
            oo3.close(); fo3.close();
            oo4.close(); fo4.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads records, coins, undos and colour from separate try blocks, so a missing or
     * unreadable file only leaves its own fields at their defaults.
     */
    public void readData() {
        try {
            FileInputStream fi1 = openFileInput("names.txt");
            FileInputStream fi2 = openFileInput("scores.txt");
            ObjectInputStream oi1 = new ObjectInputStream(fi1);
            ObjectInputStream oi2 = new ObjectInputStream(fi2);
            try {
                // Reads name and score pairs until the end of the stream throws EOFException,
                // which ends the loop and closes the streams.
                while (true) {
                    String name = (String) oi1.readObject();
                    String score = (String) oi2.readObject();
                    names.add(name);
                    scores.add(score);
                }
            } catch (EOFException e) {
                oi1.close();
                fi1.close();
                oi2.close();
                fi2.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // coins and undos have a try block each, so undos.txt, which Save writes, is read even
        // before coins.txt exists.
        try {
            FileInputStream fi2 = openFileInput("coins.txt");
            ObjectInputStream oi2 = new ObjectInputStream(fi2);

            // Each file holds one String object that is parsed as an int.
            coins = Integer.parseInt((String)oi2.readObject());
            oi2.close();
            fi2.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        try {
            FileInputStream fi4 = openFileInput("undos.txt");
            ObjectInputStream oi4 = new ObjectInputStream(fi4);

            numberOfUndos = Integer.parseInt((String)oi4.readObject());
            oi4.close();
            fi4.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Sets the peg colour name that onCreate uses to build clsColour.
        try {
            FileInputStream fi3 = openFileInput("colour.txt");
            ObjectInputStream oi3 = new ObjectInputStream(fi3);
            colour = (String) oi3.readObject();
            oi3.close();
            fi3.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the win or no-moves message with the current score; the game has already been saved
     * before this is called.
     */
    public void showDialog(View view){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setCancelable(false);
        // A full 35 moves is the only win condition.
        if(numberOfMoves == maxNumberOfMoves){
            dialog.setTitle( "Congratulation" );
            dialog.setMessage( "Congratulation you are winner and your score is " + Integer.toString(score) );
        } else {
            dialog.setTitle( "Better Luck Next Time" );
            dialog.setMessage( "No further moves possible and your score is " + Integer.toString(score) );
        }
        // Retry starts a new board in the same activity, and OK closes the activity.
        dialog.setNegativeButton( " Retry " ,  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetBoard();
            }
        } );
        dialog.setPositiveButton( " OK ",  new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        } );
        dialog.create().show();
    }

    /**
     * Rebuilds a saved game from SharedPreferences; it expects the 49-character board string
     * written by the save button.
     */
    public void loadBoard(){
        firstChoiceMade = false;
        numberOfMoves = 0;
        score = 0;
        SharedPreferences prefs;
        prefs = getSharedPreferences("saveData3", MODE_PRIVATE);
        playerName = prefs.getString("playerName", "N/A");
        // The score is read as saved and is not recomputed from the board.
        score = Integer.parseInt(prefs.getString("score", "0"));
        String boardString = prefs.getString("board", "");
        String firstChoiceStack = prefs.getString("firstChoiceStack", "");
        String middleChoiceStack = prefs.getString("secondChoiceStack", "");
        String secondChoiceStack = prefs.getString("middleChoiceStack", "");
        
        // count walks the string in the same row-major order used when saving; '2' maps back to
        // -1.
        int count=0;
        for(int i=0;i<7;i++){
            for(int j=0;j<7;j++){
                if(boardString.charAt(count) == '1'){
                    boardArr[i][j] = 1;
                    btnArr[i][j].setBackgroundTintList(clsColour);
                } else if(boardString.charAt(count) == '0'){
                    boardArr[i][j] = 0;
                    btnArr[i][j].setBackgroundTintList(clsWhite);
                    numberOfMoves++;
                } else {
                    boardArr[i][j] = -1;
                }
                count++;
            }
        }
        // Every empty hole except the initial one corresponds to a move
        numberOfMoves--;
        // numberOfMoves counts empty holes minus the starting one; for example, 3 empty holes
        // means 2 moves.
        tvMoves.setText( "Moves = " + Integer.toString( numberOfMoves ) );
        tvScore.setText( "Score = " + Integer.toString( score ) );


        // Pushes pairs from last to first so that the newest move ends up on top, using the same
        // key swap as the save button.
        for(int i=firstChoiceStack.length()-2;i>=0;i-=2){
            int first = Integer.parseInt(firstChoiceStack.substring(i, i+2));
            int middle = Integer.parseInt(middleChoiceStack.substring(i, i+2));
            int second = Integer.parseInt(secondChoiceStack.substring(i, i+2));
            firstChoice.push(first);
            middleChoice.push(middle);
            secondChoice.push(second);
        }
    }
}
