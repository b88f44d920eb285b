/*
 * Runs a peg-solitaire game on a 7x7 grid whose 16 corner cells are off the board, leaving 33
 * playable cells that start full except the centre. Taps on cell buttons go through onClick to the
 * tap-driven move, which checks a jump, updates boardArr and the tints, pushes the jump onto the
 * three position stacks and calls isMoreMovePossible to end the game. Undo pops those stacks. Save
 * writes the board and the stacks to SharedPreferences, and loadBoard rebuilds them from there.
 * solveBoard matches the current board against eight stored solutions and replays the chosen one
 * on a timer. Names, scores, coins, undo count and colour go to private object-stream files
 * through readData, saveData and saveUndo.
 */
package com.example.dell.brainvita;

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
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The activity is the click listener for all 33 board cells. Reset, Undo, Solve and Save each get
 * their own anonymous listener in onCreate.
 */
public class MainGameActivity extends AppCompatActivity implements View.OnClickListener {

    Button[][] btnArr = new Button[7][7]; // 7X7 matrix of button to represent the board
    Button btnReset, btnUndo, btnSolve, btnSave;
    TextView tvMoves, tvScore;
    int[][] boardArr = new int[7][7]; // corresponding matrix of matrix to hold values for backend

    /**
     * These are the cells of the first and second tap. The second pair only means something once
     * firstChoiceMade has gone back to false.
     */
    int firstChoiceX, firstChoiceY, secondChoiceX, secondChoiceY;
    /**
     * names and scores are parallel lists: index i in names belongs with index i in scores.
     * readData fills them and saveData writes both back in pairs.
     */
    ArrayList<String> names = new ArrayList<String>();
    ArrayList<String> scores = new ArrayList<String>();
    /**
     * coins adds up each finished game's score. maxNumberOfMoves is set to 31 in the constructor,
     * because 32 starting marbles leave one after 31 jumps.
     */
    int coins, numberOfMoves, maxNumberOfMoves, score;
    /**
     * clsGrey marks a selected cell. clsColour marks a cell with a marble and clsWhite marks an
     * empty cell.
     */
    ColorStateList clsWhite, clsGrey, clsColour ;
    String playerName, loadGame;
    boolean firstChoiceMade, solveButtonPressed;   // firstChoiceMade is used to indicate whether count is 1 or 2
    /**
     * The default of 3 only survives when undos.txt cannot be read, because readData overwrites
     * it.
     */
    int numberOfUndos = 3;
    /**
     * readData replaces this from colour.txt. onCreate maps "red", "green" and "blue" to tints,
     * and any other value gives black.
     */
    String colour = "red";
    /**
     * Each entry stores a cell as row*10+column, so 52 is row 5, column 2. A valid tap move pushes
     * once onto each stack, which keeps them the same height; undo and Save rely on that.
     */
    Stack<Integer> firstChoice, secondChoice, middleChoice;

    /**
     * There are eight rows of 31 entries. Entry k here is the start of the k-th jump, and it pairs
     * with entry k of solutionToPositions.
     */
    int solutionFromPositions[][];  // start positions (row*10+column) of each move, one row per solution
    int solutionToPositions[][];       // end positions (row*10+column) of each move, one row per solution

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView so that the layout is drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main_game);
        // The Mobile Ads SDK is initialised with the app id from resources, and then the banner
        // requests an ad.
        MobileAds.initialize(this, getString(R.string.app_id));
        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        tvMoves = findViewById(R.id.tvMoves);
        tvMoves.setTypeface(Typeface.createFromAsset(getAssets() , "comic_sans.ttf"));
        tvScore = findViewById(R.id.tvScore);
        tvScore.setTypeface(Typeface.createFromAsset(getAssets() , "comic_sans.ttf"));

        // Corner cells are left null to match the -1 cells in boardArr, so any loop over btnArr
        // has to skip the corners before touching a button.
        btnArr[0][0] = null; btnArr[0][1] = null; btnArr[0][2] = findViewById(R.id.btn02); btnArr[0][3] = findViewById(R.id.btn03); btnArr[0][4] = findViewById(R.id.btn04); btnArr[0][5] = null; btnArr[0][6] = null;
        btnArr[1][0] = null; btnArr[1][1] = null; btnArr[1][2] = findViewById(R.id.btn12); btnArr[1][3] = findViewById(R.id.btn13); btnArr[1][4] = findViewById(R.id.btn14); btnArr[1][5] = null; btnArr[1][6] = null;
        btnArr[2][0] = findViewById(R.id.btn20); btnArr[2][1] = findViewById(R.id.btn21); btnArr[2][2] = findViewById(R.id.btn22); btnArr[2][3] = findViewById(R.id.btn23); btnArr[2][4] = findViewById(R.id.btn24); btnArr[2][5] = findViewById(R.id.btn25); btnArr[2][6] = findViewById(R.id.btn26);
        btnArr[3][0] = findViewById(R.id.btn30); btnArr[3][1] = findViewById(R.id.btn31); btnArr[3][2] = findViewById(R.id.btn32); btnArr[3][3] = findViewById(R.id.btn33); btnArr[3][4] = findViewById(R.id.btn34); btnArr[3][5] = findViewById(R.id.btn35); btnArr[3][6] = findViewById(R.id.btn36);
        btnArr[4][0] = findViewById(R.id.btn40); btnArr[4][1] = findViewById(R.id.btn41); btnArr[4][2] = findViewById(R.id.btn42); btnArr[4][3] = findViewById(R.id.btn43); btnArr[4][4] = findViewById(R.id.btn44); btnArr[4][5] = findViewById(R.id.btn45); btnArr[4][6] = findViewById(R.id.btn46);
        btnArr[5][0] = null; btnArr[5][1] = null; btnArr[5][2] = findViewById(R.id.btn52); btnArr[5][3] = findViewById(R.id.btn53); btnArr[5][4] = findViewById(R.id.btn54); btnArr[5][5] = null; btnArr[5][6] = null;
        btnArr[6][0] = null; btnArr[6][1] = null; btnArr[6][2] = findViewById(R.id.btn62); btnArr[6][3] = findViewById(R.id.btn63); btnArr[6][4] = findViewById(R.id.btn64); btnArr[6][5] = null; btnArr[6][6] = null;

        // Only the 33 playable cells get this listener, and onClick resolves which cell was
        // tapped.
        btnArr[0][2].setOnClickListener(this); btnArr[0][3].setOnClickListener(this); btnArr[0][4].setOnClickListener(this);
        btnArr[1][2].setOnClickListener(this); btnArr[1][3].setOnClickListener(this); btnArr[1][4].setOnClickListener(this);
        btnArr[2][0].setOnClickListener(this); btnArr[2][1].setOnClickListener(this); btnArr[2][2].setOnClickListener(this); btnArr[2][3].setOnClickListener(this); btnArr[2][4].setOnClickListener(this); btnArr[2][5].setOnClickListener(this); btnArr[2][6].setOnClickListener(this);
        btnArr[3][0].setOnClickListener(this); btnArr[3][1].setOnClickListener(this); btnArr[3][2].setOnClickListener(this); btnArr[3][3].setOnClickListener(this); btnArr[3][4].setOnClickListener(this); btnArr[3][5].setOnClickListener(this); btnArr[3][6].setOnClickListener(this);
        btnArr[4][0].setOnClickListener(this); btnArr[4][1].setOnClickListener(this); btnArr[4][2].setOnClickListener(this); btnArr[4][3].setOnClickListener(this); btnArr[4][4].setOnClickListener(this); btnArr[4][5].setOnClickListener(this); btnArr[4][6].setOnClickListener(this);
        btnArr[5][2].setOnClickListener(this); btnArr[5][3].setOnClickListener(this); btnArr[5][4].setOnClickListener(this);
        btnArr[6][2].setOnClickListener(this); btnArr[6][3].setOnClickListener(this); btnArr[6][4].setOnClickListener(this);

        btnReset = findViewById(R.id.btnReset);
        btnUndo = findViewById(R.id.btnUndo);
        btnSolve = findViewById(R.id.btnSolve);
        btnSave = findViewById(R.id.btnSave);

        // readData must run before the tint is chosen below, because it sets colour. It also loads
        // coins, the undo count and the ranking lists.
        readData();
        clsWhite = new ColorStateList(new int[][] { new int[0] }, new int[] {Color.WHITE});
        clsGrey = new ColorStateList(new int[][] { new int[0] }, new int[] {Color.rgb(144,164,174)});
        if(colour.compareTo("red")==0) clsColour = new ColorStateList(new int[][] { new int[0] }, new int[] {Color.rgb(239,83,80)});
        else if(colour.compareTo("green")==0) clsColour = new ColorStateList(new int[][] { new int[0] }, new int[] {Color.rgb(156,204,101)});
        else if(colour.compareTo("blue")==0) clsColour = new ColorStateList(new int[][] { new int[0] }, new int[] {Color.rgb(79,195,247)});
        else clsColour = new ColorStateList(new int[][] { new int[0] }, new int[] {Color.BLACK});
        // The starting intent must carry a "loadGame" string. "true" restores the saved game; any
        // other value reads the player name from the "name" extra and starts a fresh board.
        loadGame = getIntent().getExtras().getString("loadGame");
        if(loadGame.compareTo("true")==0){
            loadBoard();
        }
        else {
            playerName=getIntent().getExtras().getString("name");
            resetBoard();
        }

        //btnReset listeners
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetBoard();
            }
        });

        //btnUndo listeners
        btnUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                undoBoard(v);
            }
        });

        //btnSolve listeners
        btnSolve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                solveBoard(v);
            }
        });

        //btnSave listeners
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Save handler turns the board and the move stacks into strings, stores them,
                // and writes the undo count and a saved-game marker file.
                int x, y;
                String b = "", fs = "", ms = "", ss = "";

                // The board is flattened row by row into 49 characters: '0' for empty, '1' for a
                // marble and '2' for an off-board -1 cell. loadBoard reads it back in the same
                // order.
                for (x = 0; x < 7; x++) {
                    for (y = 0; y < 7; y++) {
                        if (boardArr[x][y] == 0) {
                            b = b + "0";
                        } else if (boardArr[x][y] == 1) {
                            b = b + "1";
                        } else {
                            b = b + "2";
                        }
                    }
                }

                // The three stacks are popped together, newest move first, at two characters per
                // entry. The leading zero keeps position 2 (row 0, column 2) as "02", so every
                // entry has the same width.
                while (!firstChoice.empty()) {
                    if (firstChoice.peek() < 10) {
                        fs = fs + "0" + Integer.toString(firstChoice.pop());
                    } else {
                        fs = fs + Integer.toString(firstChoice.pop());
                    }
                    if (middleChoice.peek() < 10) {
                        ms = ms + "0" + Integer.toString(middleChoice.pop());
                    } else {
                        ms = ms + Integer.toString(middleChoice.pop());
                    }
                    if (secondChoice.peek() < 10) {
                        ss = ss + "0" + Integer.toString(secondChoice.pop());
                    } else {
                        ss = ss + Integer.toString(secondChoice.pop());
                    }
                }

                // Pairs are read from the end of the string back to the start, so the oldest move
                // is pushed first and the stacks return to their order. Example: stack [31, 52]
                // pops to "5231"; x=2 pushes 31 and x=0 pushes 52.
                x = fs.length();
                while ((x = x - 2) >= 0) {
                    int first, middle, second;
                    first = Integer.parseInt(fs.substring(x, x + 2));
                    middle = Integer.parseInt(ms.substring(x, x + 2));
                    second = Integer.parseInt(ss.substring(x, x + 2));
                    firstChoice.push(first);
                    middleChoice.push(middle);
                    secondChoice.push(second);
                }

                // The key "secondChoiceStack" gets ms (the middle positions) and
                // "middleChoiceStack" gets ss (the end positions). loadBoard reads them back with
                // the same pairing, so each stack is restored as it was.
                SharedPreferences sp = getSharedPreferences("saveData", MODE_PRIVATE);
                SharedPreferences.Editor e = sp.edit();
                e.putString("playerName", playerName);
                e.putString("score", Integer.toString(score));
                e.putString("board", b);
                e.putString("firstChoiceStack", fs);
                e.putString("secondChoiceStack", ms);
                e.putString("middleChoiceStack", ss);
                // commit writes the preferences synchronously before the undo file is written.
                e.commit();

                FileOutputStream fileOutputStream;
                ObjectOutputStream oos;
                try {
                    // The undo count is written as a String object, which is the format readData
                    // parses with Integer.parseInt.
                    fileOutputStream = openFileOutput("undos.txt", MODE_PRIVATE);
                    oos = new ObjectOutputStream(fileOutputStream);
                    oos.writeObject(Integer.toString(numberOfUndos));
                    oos.close();
                    fileOutputStream.close();
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                try {
                    // The string "true" is written to isSavedGame1.txt as a serialized object.
                    // Opening with MODE_PRIVATE replaces any earlier contents.
                    fileOutputStream = openFileOutput("isSavedGame1.txt", MODE_PRIVATE);
                    oos = new ObjectOutputStream(fileOutputStream);
                    oos.writeObject("true");
                    oos.close();
                    fileOutputStream.close();
                } catch (FileNotFoundException ex) {
                    ex.printStackTrace();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                Toast.makeText(MainGameActivity.this, "Game Saved", Toast.LENGTH_SHORT).show();
            }
        });

    }

    // onclick listeners
    @Override
    public void onClick(View v) {
        // The tapped view is matched against every playable cell to find its row and column.
        for(int x=0;x<7;x++){
            for(int y=0;y<7;y++){
                // Off-board cells are skipped before getId, because their btnArr entries are null.
                if (boardArr[x][y] == -1) {
                    continue;
                }

                if(v.getId() == btnArr[x][y].getId()){
                    // firstChoiceMade alternates on each matching tap: the first tap picks the start
                    // cell and the second picks the target.
                    if(firstChoiceMade==false){
                        //Select the first button
                        firstChoiceX = x;
                        firstChoiceY = y;
                        firstChoiceMade = true;
                    }
                    else{
                        //First button has already selected, select the second button:
                        secondChoiceX = x;
                        secondChoiceY = y;
                        firstChoiceMade = false;
                    }
                    // Setting x to 10 ends the outer loop after the inner break, so the search
                    // stops at the first match.
                    x = 10;
                    break;
                }
            }

        }
        // After a first tap the start cell is highlighted. After a second tap a move is tried,
        // even when the same cell was tapped twice; that case fails validation because the cell
        // cannot be both full and empty.
        if(firstChoiceMade==true) {
            btnArr[firstChoiceX][firstChoiceY].setBackgroundTintList(clsGrey);
        }
        if(firstChoiceMade==false) {
            move(firstChoiceX, firstChoiceY, secondChoiceX, secondChoiceY, v);
        }
    }

    // Move method OnClick
    public void move(int fromX, int fromY, int toX, int toY, View v){
        //Show variations for the first button:
        if (boardArr[fromX][fromY] == 1) {
            // The start cell's highlight is cleared first, whether or not the move turns out
            // valid, and it goes back to the tint of its current state.
            btnArr[fromX][fromY].setBackgroundTintList(clsColour);
        }
        else {
            btnArr[fromX][fromY].setBackgroundTintList(clsWhite);
        }
        // A move is valid only when the start has a marble, the target is empty, both lie in the
        // same row or column exactly two apart, and the cell between them has a marble. Diagonal
        // or longer moves leave validMove false.
        boolean validMove = false;

        //Check If Move is Valid
        if(boardArr[fromX][fromY]==1 && boardArr[toX][toY]==0){    //fromPoint has marble and toPoint has no marble
            if(fromY-toY==0){   //either Top or Bottom Move
                // The middle row is the average of the two rows. Example: from row 5 to row 3
                // gives (5+3)/2 = 4.
                if((fromX-toX==2) || (toX-fromX==2)){  //proper Move

                    if(boardArr[(fromX+toX)/2][fromY]==1){//if middle marble exists
                        validMove = true;
                        boardArr[(fromX+toX)/2][fromY]=0;
                        btnArr[(fromX+toX)/2][fromY].setBackgroundTintList(clsWhite);
                        // The middle position is pushed here, before the start and end positions,
                        // but all three stacks still grow by one on a valid move.
                        middleChoice.push(((fromX+toX)/2)*10+fromY);
                    }
                }
            }
            else if(fromX-toX==0){   //Side Move
                // This is the same distance check along a row; the middle column is the average of
                // the two columns.
                if((fromY-toY==2) || (toY-fromY==2)){  //proper Move
                    if(boardArr[fromX][(fromY+toY)/2]==1){//if middle marble exists
                        validMove = true;
                        boardArr[fromX][(fromY+toY)/2]=0;
                        btnArr[fromX][(fromY+toY)/2].setBackgroundTintList(clsWhite);
                        // Example: from (3,1) to (3,3), the middle is column 2, so 3*10+2 = 32 is
                        // pushed.
                        middleChoice.push(fromX*10+((fromY+toY)/2));
                    }
                }
            }
        }

        // The rejected case leaves the board and the stacks untouched, since only the selection
        // highlight was changed above.
        if(validMove==false){
            Toast.makeText(this,"Invalid move",Toast.LENGTH_SHORT).show();
        }
        else{
            // The jump is committed: the start empties, the target fills, both positions are
            // recorded, and the move is worth 10 points.
            boardArr[fromX][fromY]=0;
            btnArr[fromX][fromY].setBackgroundTintList(clsWhite);
            firstChoice.push(fromX*10+fromY);
            boardArr[toX][toY]=1;
            btnArr[toX][toY].setBackgroundTintList(clsColour);
            secondChoice.push(toX*10+toY);
            numberOfMoves++;
            score = score +10;
            tvMoves.setText("Moves = " + Integer.toString(numberOfMoves));
            tvScore.setText("Score = " + Integer.toString(score));
            // Every valid tap move ends with a check for a finished or stuck game.
            isMoreMovePossible(v);
        }
    }

    // Move method while solving
    public void move(View v, int fromX, int fromY, int toX, int toY){

        // The solver's move does no validation and trusts the solution tables; the middle cell is
        // taken as the average along whichever axis is unchanged. It does not touch score or the
        // stacks.
        if(fromY-toY==0){   //either Top or Bottom Move
            boardArr[(fromX+toX)/2][fromY]=0;
            btnArr[(fromX+toX)/2][fromY].setBackgroundTintList(clsWhite);
        }
        else if(fromX-toX==0){   //Side Move
            boardArr[fromX][(fromY+toY)/2]=0;
            btnArr[fromX][(fromY+toY)/2].setBackgroundTintList(clsWhite);
        }
        boardArr[fromX][fromY]=0;
        btnArr[fromX][fromY].setBackgroundTintList(clsWhite);

        boardArr[toX][toY]=1;
        btnArr[toX][toY].setBackgroundTintList(clsColour);
        // The move count drives the end condition, so the 31st replayed jump opens the result
        // dialog.
        numberOfMoves++;

        if(numberOfMoves==maxNumberOfMoves){
            showDialog(v);
        }
    }

    // method to check if any more move are possible or not
    public void isMoreMovePossible(View v){
        // Reaching 31 moves means one marble is left. The win is recorded only when the solver did
        // not make the moves, but the method returns either way, skipping the scan below.
        if(numberOfMoves==maxNumberOfMoves) {
            if(solveButtonPressed==false){
                names.add(playerName);
                scores.add(Integer.toString(score));
                coins = coins + score;
                saveData();
                showDialog(v);
            }
            return;
        }

        // isFound is set once a jump is possible.
        boolean isFound = false;
        // Each row is scanned for a triple of marble, marble, hole or hole, marble, marble, which
        // is a possible jump in either direction. Off-board -1 cells never equal 0 or 1, so
        // triples that touch corners never count. j stops at 4 so that j+2 stays within column 6.
        for(int i=0; i<7; i++) {    //check each row
            for (int j = 0;j < 5; j++) { // a jump needs three cells, so the last start column is 4
                if (boardArr[i][j] == 1 && boardArr[i][j+1]==1 && boardArr[i][j+2]==0) {
                    isFound = true;
                    // The break only leaves the inner loop. The outer loop keeps scanning, but
                    // isFound stays true.
                    break;
                } else if (boardArr[i][j] == 0 && boardArr[i][j+1]==1 && boardArr[i][j+2]==1) {
                    isFound = true;
                    break;
                }
            }
        }

        if(isFound==false) {
            // The column scan runs only when no row jump was found, with i limited to 4 so that
            // i+2 stays within row 6.
            for (int i = 0; i < 5; i++) {    // check each col
                for (int j = 0; j < 7; j++) {
                    if (boardArr[i][j] == 1 && boardArr[i+1][j]==1 && boardArr[i+2][j]==0) {
                        isFound = true;
                        break;
                    } else if (boardArr[i][j] == 0 && boardArr[i+1][j]==1 && boardArr[i+2][j]==1) {
                        isFound = true;
                        break;
                    }
                }
            }   //outer for loop
        }

        // With no jump left, the game is recorded with its current score and the "no further
        // moves" dialog is shown.
        if(isFound==false) {
            names.add(playerName);
            scores.add(Integer.toString(score));
            coins = coins+score;
            saveData();
            showDialog(v);
        }
    }

    // reset method for resetting the game
    public void resetBoard(){
        // The game state is reset, and the stacks are cleared so that undo cannot reach into the
        // previous game.
        int i,j;
        firstChoiceMade = false;
        solveButtonPressed = false;
        numberOfMoves = 0;
        score = 0;
        firstChoice.clear();
        secondChoice.clear();
        middleChoice.clear();

        for(i=0;i<7;i++){
            for(j=0;j<7;j++){
                // A cell is off-board when both its row and column lie in 0-1 or 5-6. That gives
                // 16 corners and leaves 33 playable cells.
                if((i<2 && j<2) || (i<2 && j>4) || (i>4 && j<2) || (i>4 && j>4)){
                    boardArr[i][j] = -1;
                    continue;
                }
                btnArr[i][j].setBackgroundTintList(clsColour);
                boardArr[i][j]=1;
            }
        }

        // Emptying the centre leaves 32 marbles, which is why maxNumberOfMoves is 31.
        boardArr[3][3]=0;
        btnArr[3][3].setBackgroundTintList(clsWhite);
        tvMoves.setText("Moves = " + Integer.toString(numberOfMoves));
        tvScore.setText("Score = " + Integer.toString(score));
    }

    // undo method for undo partial undoing of the moves
    public void undoBoard(View v) {
        // Undo needs both a remaining undo and at least one move. It reverses the top move by
        // decoding positions with /10 and %10; for example, 52 gives row 5, column 2.
        if(numberOfUndos > 0){
            if(numberOfMoves != 0){
                int fromX = firstChoice.peek()/10;
                int fromY = firstChoice.peek()%10;
                int toX = secondChoice.peek()/10;
                int toY = secondChoice.peek()%10;
                int midX = middleChoice.peek()/10;
                int midY = middleChoice.peek()%10;

                boardArr[fromX][fromY]=1;
                btnArr[fromX][fromY].setBackgroundTintList(clsColour);
                boardArr[toX][toY]=0;
                btnArr[toX][toY].setBackgroundTintList(clsWhite);
                boardArr[midX][midY]=1;
                btnArr[midX][midY].setBackgroundTintList(clsColour);
                numberOfMoves--;
                // An undo costs 15 while a move earns 10, so a move followed by its undo nets -5.
                score = score-15;
                // Clearing firstChoiceMade drops any half-made selection, so the next tap starts a
                // new move.
                firstChoiceMade = false;
                firstChoice.pop();
                secondChoice.pop();
                middleChoice.pop();
                tvMoves.setText("Moves = " + Integer.toString(numberOfMoves));
                tvScore.setText("Score = " + Integer.toString(score));
                // The lowered count lives only in memory until saveData, saveUndo or the Save
                // button writes undos.txt.
                numberOfUndos--;
                Toast.makeText(this, Integer.toString(numberOfUndos) + " Undos Left", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "Undo is not possible", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With no undos left, the user is offered the option of buying more instead.
            showBuyUndoDialog(v);
        }
    }

    // showBuyUndoDialog for offering to buy undos when none are left
    public void showBuyUndoDialog(View view){
        // show the dialog

        final AlertDialog.Builder builder = new AlertDialog.Builder(MainGameActivity.this);
        // The dialog cannot be dismissed by tapping outside it. Cancel just closes it.
        builder.setCancelable(false);
        builder.setTitle("NO UNDO");

        builder.setMessage("You Don't Have Any Undo Left");
        builder.setNegativeButton("Cancel", null);
        builder.setPositiveButton("BUY UNDO ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The current undo count is written out before BuyUndoActivity starts, so the file
                // holds the latest value when that screen opens.
                saveUndo();
                Intent intent = new Intent(MainGameActivity.this, BuyUndoActivity.class);
                startActivity(intent);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // solve method for listing all the perfect moves to solve the puzzle of the board
    public void solveBoard(final View v){

        // A one-element array lets the anonymous Runnable below change the value, since captured
        // locals must be final.
        final boolean selected[] = { false };     // indicates if choice was made or not
        final int[][] board = new int[7][7];
        boolean solutionFound = false;
        int solutionIndex = 0;
        int x = 0, y, a, b, c, d, movesToReplay;
        // Each of the eight stored solutions is tried in turn until one leads to the current
        // board.
        for(solutionIndex=0;solutionIndex<8;solutionIndex++){

            // The starting layout is rebuilt, as in resetBoard, but only in the scratch array and
            // without touching any buttons.
            for(x=0;x<7;x++){
                for(y=0;y<7;y++){
                    if((x<2 && y<2) || (x<2 && y>4) || (x>4 && y<2) || (x>4 && y>4)){
                        board[x][y] = -1;
                        continue;
                    }
                    board[x][y]=1;
                }
            }
            board[3][3]=0;

            // Start Of Move Code
            movesToReplay = numberOfMoves;
            // The first numberOfMoves jumps of this solution are replayed. Example: solution 0
            // starts with 31 to 33, which empties (3,1), fills (3,3) and clears the middle (3,2).
            for(int z=0; z<movesToReplay; z++){

                //Find fromX, fromY
                a = solutionFromPositions[solutionIndex][z]/10;
                b = solutionFromPositions[solutionIndex][z]%10;
                //Find toX, toY
                c = solutionToPositions[solutionIndex][z]/10;
                d = solutionToPositions[solutionIndex][z]%10;

                board[a][b]=0;
                board[c][d]=1;
                // An unchanged column means a vertical jump. Any other case is treated as a row
                // jump with the middle at the average column.
                if(b-d==0){   //either Top or Bottom Move
                    board[(a+c)/2][b]=0;
                }
                else{   //Side Move
                    board[a][(b+d)/2]=0;
                }
            }
            // End Of Move Code
            solutionFound = true;
            // Every cell is compared, including the -1 corners. Setting x to 100 ends the outer
            // loop on the first difference.
            for(x=0;x<7;x++){
                for(y=0;y<7;y++){
                    if(board[x][y]!=boardArr[x][y]){
                        solutionFound = false;
                        x = 100;
                        break;
                    }
                }
            }
            if(solutionFound == true){
                // x is reused here to carry the matching solution index out of the loop.
                x = solutionIndex;
                break;
            }
        }

        if(solutionFound==true){
            // Set only when a solution is replayed, so isMoreMovePossible skips recording the
            // solver's 31st move but still records a game played on after "cannot be solved".
            solveButtonPressed = true;
            //disable other buttons
            for(int i=0;i<7;i++){
                for(int j=0;j<7;j++){
                    if((i<2 && j<2) || (i<2 && j>4) || (i>4 && j<2) || (i>4 && j>4)){
                        continue;
                    } else {
                        // The board cells are disabled during playback so that taps cannot change
                        // the board.
                        btnArr[i][j].setEnabled(false);
                    }
                }
            }

            btnReset.setEnabled(false);
            btnUndo.setEnabled(false);
            btnSolve.setEnabled(false);
            // Save too, as the replayed jumps are not on the undo stacks that Save stores.
            btnSave.setEnabled(false);
            Toast.makeText(this,"Board can be solved",Toast.LENGTH_SHORT).show();
            // The index is copied into a final local so that the inner classes can read it.
            final int solution = x;

            // A worker thread paces playback at one second per step and sends every view change
            // through runOnUiThread, because views may only be changed on the UI thread.
            new Thread() {      // nested inner class
                public void run() {
                    try {
                        // Playback starts at index numberOfMoves, the first jump not yet made on
                        // the board. Both threads change i, so it is atomic.
                        final AtomicInteger i = new AtomicInteger(numberOfMoves);
                        while(i.get() <= maxNumberOfMoves) {
                            Thread.sleep(1000);
                            // code to be run on the UI thread
                            final int z = i.get();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        int a, b, c, d;

                                        a = solutionFromPositions[solution][z] / 10;
                                        b = solutionFromPositions[solution][z] % 10;
                                        c = solutionToPositions[solution][z] / 10;
                                        d = solutionToPositions[solution][z] % 10;

                                        // Each jump takes two ticks. Example at index k: on the
                                        // first tick the start cell turns highlighted and i
                                        // drops back to k after the worker's increment, so the
                                        // next tick sends k again; on that tick the jump is made.
                                        if (selected[0] == false) {
                                            btnArr[a][b].setBackgroundTintList(clsGrey);
                                            selected[0] = true;
                                            i.decrementAndGet();
                                        } else {
                                            move(v, a, b, c, d);
                                            selected[0] = false;
                                        }
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                            i.incrementAndGet();
                        }
                    } catch(InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }.start();
        } else {
            // No stored solution reaches the current board, so nothing is replayed.
            Toast.makeText(this,"Board cannot be solved",Toast.LENGTH_SHORT).show();
        }
    }

    // show dialog for showing the dailog to the user
    public void showDialog(View view){
        // show the dialog

        final AlertDialog.Builder builder = new AlertDialog.Builder(MainGameActivity.this);
        // The dialog cannot be cancelled, so one of its two buttons must be chosen.
        builder.setCancelable(false);
        // Hitting the move limit means a single marble is left. The title then depends on whether
        // the solver or the player made the moves.
        if(numberOfMoves==maxNumberOfMoves) {
            // In the solver branch, the controls disabled by solveBoard are re-enabled and the
            // solver mode is cleared.
            if(solveButtonPressed==true){
                builder.setTitle("Solved");
                builder.setMessage("board is solved");
                solveButtonPressed = false;
                //re anable buttons
                for(int i=0;i<7;i++){
                    for(int j=0;j<7;j++){
                        if((i<2 && j<2) || (i<2 && j>4) || (i>4 && j<2) || (i>4 && j>4)){
                            continue;
                        } else {
                            btnArr[i][j].setEnabled(true);
                        }
                    }
                }
                btnReset.setEnabled(true);
                btnUndo.setEnabled(true);
                btnSolve.setEnabled(true);
                btnSave.setEnabled(true);
            } else {
                builder.setTitle("Congratulation");
                builder.setMessage("Congratulation you are winner and your score is " + Integer.toString(score));
            }
        } else {
            // This is reached from isMoreMovePossible when no jump remains before the 31st move.
            builder.setTitle("Better Luck Next Time");
            builder.setMessage("No further moves possible and your score is " + Integer.toString(score));
        }

        // Retry starts a fresh board in the same activity, and OK finishes the activity.
        builder.setNegativeButton(" Retry ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                resetBoard();
            }
        });

        builder.setPositiveButton(" OK ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                finish();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // method saveUndo for saving the number of undo left
    public void saveUndo() {
        // The undo count is written as a single String object, matching what readData parses from
        // undos.txt.
        FileOutputStream fileOutputStream;
        ObjectOutputStream oos;
        try {
            fileOutputStream = openFileOutput("undos.txt", MODE_PRIVATE);
            oos = new ObjectOutputStream(fileOutputStream);
            oos.writeObject(Integer.toString(numberOfUndos));
            oos.close();
            fileOutputStream.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    //method saveData for saving name, score and coins for ranking system
    public void saveData(){
        // All four files are opened in MODE_PRIVATE, which replaces their contents, so the full
        // names and scores lists are rewritten each time rather than appended.
        FileOutputStream fileOutputStream, fileOutputStream2, fileOutputStream3, fileOutputStream4;
        ObjectOutputStream oos, oos2, oos3, oos4;
        try {
            fileOutputStream = this.openFileOutput("names.txt", MODE_PRIVATE);
            fileOutputStream2 = this.openFileOutput("scores.txt", MODE_PRIVATE);
            fileOutputStream3 = this.openFileOutput("coins.txt", MODE_PRIVATE);
            fileOutputStream4 = this.openFileOutput("undos.txt", MODE_PRIVATE);
            oos = new ObjectOutputStream(fileOutputStream);
            oos2 = new ObjectOutputStream(fileOutputStream2);
            oos3 = new ObjectOutputStream(fileOutputStream3);
            oos4 = new ObjectOutputStream(fileOutputStream4);

            oos3.writeObject(Integer.toString(coins));
            oos4.writeObject(Integer.toString(numberOfUndos));

            // Names and scores are written in index-aligned pairs, which readData's pairwise loop
            // depends on.
            for(int i=0;i<names.size();i++) {
                oos.writeObject(names.get(i));
                oos2.writeObject(scores.get(i));
            }

            oos.close();
            fileOutputStream.close();
            oos2.close();
            fileOutputStream2.close();
            oos3.close();
            fileOutputStream3.close();
            oos4.close();
            fileOutputStream4.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    //method readData for reading data from the files
    public void readData(){
        // Stored data is loaded into fields in independent tries, so a failure in one group
        // leaves that group's defaults and the others still load.
        FileInputStream fileInputStream, fileInputStream2, fileInputStream3, fileInputStream4, fileInputStream5;
        ObjectInputStream ois, ois2, ois3, ois4, ois5;
        try {
            fileInputStream = this.openFileInput("names.txt");
            fileInputStream2 = this.openFileInput("scores.txt");

            ois = new ObjectInputStream(fileInputStream);
            ois2 = new ObjectInputStream(fileInputStream2);
            try {

                // The loop ends only when EOFException marks the end of the stream, which is where
                // both streams are closed. Each iteration reads one name and one score together.
                while (true) {
                    String name = (String) ois.readObject();
                    String score = (String) ois2.readObject();
                    names.add(name);
                    scores.add(score);
                }
            } catch (EOFException ex) {
                ois.close();
                fileInputStream.close();
                ois2.close();
                fileInputStream2.close();
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }

        // coins and the undo count are read in tries of their own, so a missing ranking file does
        // not block them, and undos.txt, which Save writes, is read even before coins.txt exists.
        // If a try fails, coins stays 0 or numberOfUndos stays 3.
        try {
            fileInputStream3 = this.openFileInput("coins.txt");

            ois3 = new ObjectInputStream(fileInputStream3);

            coins =Integer.parseInt((String)ois3.readObject());

            ois3.close();
            fileInputStream3.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        try {
            fileInputStream4 = this.openFileInput("undos.txt");

            ois4 = new ObjectInputStream(fileInputStream4);

            numberOfUndos =Integer.parseInt((String)ois4.readObject());

            ois4.close();
            fileInputStream4.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }

        // If colour.txt is missing or unreadable, colour keeps "red".
        try {
            fileInputStream5 = this.openFileInput("colour.txt");
            ois5 = new ObjectInputStream(fileInputStream5);

            colour = (String)ois5.readObject();

            ois5.close();
            fileInputStream5.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    // method loadBoard for loading the last saved game
    public void loadBoard(){
        int i;
        String value, saveFirst, saveMiddle, saveSecond;
        int first=0, middle, second;
        // Starting from zero lets the board scan below count the holes into numberOfMoves.
        numberOfMoves=0;
        firstChoiceMade = false;
        score = 0;

        // The same preferences file and keys are read as the Save handler writes, and the saved
        // name replaces playerName.
        SharedPreferences sp = getSharedPreferences("saveData", MODE_PRIVATE);
        playerName = sp.getString("playerName", "N/A");
        value = sp.getString("score", "0");            // set the score for the last saved game
        score = Integer.parseInt(value);
        // The board string is expected to be the 49 characters from Save. Any character other than
        // '1' or '0' becomes an off-board -1 cell.
        value = sp.getString("board", "");            // get the last saved game
        saveFirst = sp.getString("firstChoiceStack", "");   // start positions of the moves
        saveMiddle = sp.getString("secondChoiceStack", "");  // positions of the removed middle marbles
        saveSecond = sp.getString("middleChoiceStack", "");  // end positions of the moves
        i = 0;

        for(int x = 0; x < 7; x++){
            for(int y = 0; y < 7; y++){
                if(value.charAt(i) == '1'){
                    boardArr[x][y]=1;
                    btnArr[x][y].setBackgroundTintList(clsColour);
                } else if(value.charAt(i) == '0'){
                    boardArr[x][y]=0;
                    btnArr[x][y].setBackgroundTintList(clsWhite);
                    // Each empty cell is counted, because every jump adds exactly one empty cell:
                    // the start and middle empty while the target fills.
                    numberOfMoves++;
                } else {
                    boardArr[x][y] = -1;
                }
                i++;
            }
        }

        // Example: a board with 4 holes yields 3 moves.
        numberOfMoves--;                  // the centre hole was already empty before the first move
        tvMoves.setText("Moves = " + Integer.toString(numberOfMoves));
        tvScore.setText("Score = " + Integer.toString(score));

        // The pairs are parsed from the end, as in Save. Example: "5231" pushes 31 and then 52.
        // saveMiddle, stored under "secondChoiceStack", goes into middleChoice, matching how Save
        // stored it.
        i = saveFirst.length();
        while((i = i-2) >= 0){
            first = Integer.parseInt(saveFirst.substring(i,i+2));       // read two digits at a time
            middle = Integer.parseInt(saveMiddle.substring(i,i+2));
            second = Integer.parseInt(saveSecond.substring(i,i+2));
            firstChoice.push(first);
            middleChoice.push(middle);
            secondChoice.push(second);
        }

    }

    /**
     * The constructor runs before onCreate, so the stacks exist before resetBoard or loadBoard
     * clears or fills them.
     */
    public MainGameActivity() {    //Constructor
        numberOfMoves = 0;
        maxNumberOfMoves = 31;
        score = 0;
        loadGame = "false";
        firstChoiceMade = false;
        solveButtonPressed = false;
        firstChoice = new Stack<Integer>();
        secondChoice = new Stack<Integer>();
        middleChoice = new Stack<Integer>();
        // Each row is a full 31-move solution from the standard start. Literals such as 02 and 04
        // are octal in Java but equal 2 and 4, so they decode to row 0, column 2 or 4. Example:
        // row 0 begins 31 to 33 and then 52 to 32.
        solutionFromPositions = new int[][]{{31,52,40,43,20,40,45,64,34,62,64,14,26,23,46,26,21,02,32,04,02,34,14,12,32,52,54,33,35,43,13},{13,21,02,32,04,02,52,40,43,20,40,45,64,34,62,64,14,26,23,46,26,43,45,25,23,21,41,33,53,32,35},{35,14,26,23,46,26,21,02,32,04,02,52,40,43,20,40,45,64,34,62,64,32,52,54,34,14,12,33,31,23,53},{53,45,64,34,62,64,14,26,23,46,26,21,02,32,04,02,52,40,20,43,40,23,21,41,43,45,25,33,13,34,31},{13,25,04,34,02,04,54,46,43,26,46,41,62,32,64,62,12,20,23,40,20,43,41,21,23,25,45,33,53,34,31},{35,54,46,43,26,46,41,62,32,64,62,12,20,23,40,20,25,04,34,02,04,32,12,14,34,54,52,33,31,43,13},{53,41,62,32,64,62,12,20,23,40,20,25,04,34,02,04,54,46,26,43,46,23,25,45,43,41,21,33,13,32,35},{31,12,20,23,40,20,25,04,34,02,04,54,46,43,26,46,41,62,32,64,62,34,54,52,32,12,14,33,35,23,53}};
        solutionToPositions = new int[][]{{33,32,42,41,40,42,43,44,54,64,44,34,24,25,26,24,23,22,12,02,22,14,12,32,52,54,34,13,33,23,33},{33,23,22,12,02,22,32,42,41,40,42,43,44,54,64,44,34,24,25,26,24,45,25,23,21,41,43,35,33,34,33},{33,34,24,25,26,24,23,22,12,02,22,32,42,41,40,42,43,44,54,64,44,52,54,34,14,12,32,53,33,43,33},{33,43,44,54,64,44,34,24,25,26,24,23,22,12,02,22,32,42,40,41,42,21,41,43,45,25,23,31,33,32,33},{33,23,24,14,04,24,34,44,45,46,44,43,42,52,62,42,32,22,21,20,22,41,21,23,25,45,43,31,33,32,33},{33,34,44,45,46,44,43,42,52,62,42,32,22,21,20,22,23,22,14,04,24,12,14,34,54,52,32,13,33,23,33},{33,43,42,52,62,42,32,22,21,20,22,23,24,14,04,24,34,44,46,45,44,25,45,43,41,21,23,35,33,34,33},{33,32,22,21,20,22,23,24,14,04,24,34,44,45,46,44,43,42,52,62,42,54,52,32,12,14,34,53,33,43,33}};
    }

}
