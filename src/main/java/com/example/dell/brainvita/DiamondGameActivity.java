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
 * Game screen for the diamond peg board. Board cells are held as 0 for an empty hole, 1 for a disc
 * and -1 for a position outside the diamond. Move history is kept in three parallel stacks with
 * one entry per completed move.
 */
public class DiamondGameActivity extends AppCompatActivity implements View.OnClickListener {

    Button[][] btnArr = new Button[7][7];   // store reference of Buttons
    int[][] boardArr = new int[7][7];       // store 0,1,-1, on the basis of which we set colours of buttons.
    Button btnReset, btnUndo, btnSaveGame;
    int firstChoiceX, firstChoiceY, secondChoiceX, secondChoiceY;   // store x,y of first and second choices
    /**
     * The board holds 25 playable positions and 24 discs, with only the centre empty. So 23 moves
     * leave a single disc, which is why reaching maxNumberOfMoves counts as the win.
     */
    int numberOfMoves = 0, maxNumberOfMoves = 23, score = 0;
    TextView tvMoves, tvScore;                      // tvMoves will store moves, tvScore will store score.
    ColorStateList clsWhite, clsGrey, clsColour;  // colour for empty holes, the selected disc and the discs
    boolean firstChoiceMade = false;                // it is used in onClick function, for first click.
    /**
     * Each stack entry packs a cell as row*10 + column, so (3,5) is stored as 35 and decoded with
     * /10 and %10. The three stacks always grow and shrink together.
     */
    Stack<Integer> firstChoice = new Stack<>(), secondChoice = new Stack<>(), middleChoice = new Stack<>(); // to store information to undo moves.

    // for high score we need:
    // arrayList of playernames and scores
    ArrayList<String> names = new ArrayList<>();
    ArrayList<String> scores = new ArrayList<>();

    int coins;      // to store user's balance
    int numberOfUndos = 3;  // user will be given 3 free undos
    String colour = "red";  // default disc colour is red and it can be changed by the users in settings option

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_diamond_game);

        MobileAds.initialize(this,getString(R.string.app_id));

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        tvMoves = findViewById(R.id.tvMoves);
        tvMoves.setTypeface(Typeface.createFromAsset(getAssets(), "comic_sans.ttf"));
        tvScore = findViewById(R.id.tvScore);
        tvScore.setTypeface(Typeface.createFromAsset(getAssets(), "comic_sans.ttf"));

        // setting references of the board buttons, positions outside the diamond stay null
        btnArr[0][0] = null; btnArr[0][1] = null; btnArr[0][2] = null;      // setting null value because these positions should be blank
        btnArr[0][3] = findViewById(R.id.btn03);
        btnArr[0][4] = null; btnArr[0][5] = null; btnArr[0][6] = null;      // setting null value because these positions should be blank

        btnArr[1][0] = null; btnArr[1][1] = null;                           // setting null value because these positions should be blank
        btnArr[1][2] = findViewById(R.id.btn12);
        btnArr[1][3] = findViewById(R.id.btn13);
        btnArr[1][4] = findViewById(R.id.btn14);
        btnArr[1][5] = null; btnArr[1][6] = null;                           // setting null value because these positions should be blank

        btnArr[2][0] = null;                                                // setting null value because these positions should be blank
        btnArr[2][1] = findViewById(R.id.btn21);
        btnArr[2][2] = findViewById(R.id.btn22);
        btnArr[2][3] = findViewById(R.id.btn23);
        btnArr[2][4] = findViewById(R.id.btn24);
        btnArr[2][5] = findViewById(R.id.btn25);
        btnArr[2][6] = null;                                                // setting null value because these positions should be blank


        btnArr[3][0] = findViewById(R.id.btn30);
        btnArr[3][1] = findViewById(R.id.btn31);
        btnArr[3][2] = findViewById(R.id.btn32);
        btnArr[3][3] = findViewById(R.id.btn33);
        btnArr[3][4] = findViewById(R.id.btn34);
        btnArr[3][5] = findViewById(R.id.btn35);
        btnArr[3][6] = findViewById(R.id.btn36);

        btnArr[4][0] = null;                                                // setting null value because these positions should be blank
        btnArr[4][1] = findViewById(R.id.btn41);
        btnArr[4][2] = findViewById(R.id.btn42);
        btnArr[4][3] = findViewById(R.id.btn43);
        btnArr[4][4] = findViewById(R.id.btn44);
        btnArr[4][5] = findViewById(R.id.btn45);
        btnArr[4][6] = null;                                                // setting null value because these positions should be blank

        btnArr[5][0] = null; btnArr[5][1] = null;                           // setting null value because these positions should be blank
        btnArr[5][2] = findViewById(R.id.btn52);
        btnArr[5][3] = findViewById(R.id.btn53);
        btnArr[5][4] = findViewById(R.id.btn54);
        btnArr[5][5] = null; btnArr[5][6] = null;                           // setting null value because these positions should be blank


        btnArr[6][0] = null; btnArr[6][1] = null; btnArr[6][2] = null;     // setting null value because these positions should be blank
        btnArr[6][3] = findViewById(R.id.btn63);
        btnArr[6][4] = null; btnArr[6][5] = null; btnArr[6][6] = null;     // setting null value because these positions should be blank


        btnArr[0][3].setOnClickListener(this);                              // setting onClick listener on buttons to make them clickable.
        btnArr[1][2].setOnClickListener(this);
        btnArr[1][3].setOnClickListener(this);
        btnArr[1][4].setOnClickListener(this);
        btnArr[2][1].setOnClickListener(this);
        btnArr[2][2].setOnClickListener(this);
        btnArr[2][3].setOnClickListener(this);
        btnArr[2][4].setOnClickListener(this);
        btnArr[2][5].setOnClickListener(this);
        btnArr[3][0].setOnClickListener(this);
        btnArr[3][1].setOnClickListener(this);
        btnArr[3][2].setOnClickListener(this);
        btnArr[3][3].setOnClickListener(this);
        btnArr[3][4].setOnClickListener(this);
        btnArr[3][5].setOnClickListener(this);
        btnArr[3][6].setOnClickListener(this);
        btnArr[4][1].setOnClickListener(this);
        btnArr[4][2].setOnClickListener(this);
        btnArr[4][3].setOnClickListener(this);
        btnArr[4][4].setOnClickListener(this);
        btnArr[4][5].setOnClickListener(this);
        btnArr[5][2].setOnClickListener(this);
        btnArr[5][3].setOnClickListener(this);
        btnArr[5][4].setOnClickListener(this);
        btnArr[6][3].setOnClickListener(this);

        btnReset = findViewById(R.id.btnReset);            // getting reference of reset, undo and save button
        btnUndo = findViewById(R.id.btnUndo);
        btnSaveGame = findViewById(R.id.btnSave);

        // This must run before the colour lists are built, because it sets the colour that chooses
        // clsColour. If a file is missing or unreadable, the field keeps its initial value (3
        // undos, red discs).
        readData();                                                 // reading data from files, and storing them into variables

        clsWhite = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.WHITE});     // initializing various colours
        clsGrey = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.rgb(144,164,174)});

        if(colour.compareTo("red") == 0)
            clsColour = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.rgb(239,83,80)});
        else if(colour.compareTo("green") == 0)
            clsColour = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.rgb(156, 204, 101)});
        else if(colour.compareTo("blue") == 0)
            clsColour = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.rgb(79, 195, 247)});
        else
            clsColour = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.BLACK});

        // A saved game restores its own player name in loadBoard. Only a new game takes the name
        // from the intent.
        loadGame = getIntent().getExtras().getString("loadGame");   // loadGame variable contains either "false" or "true"
        if(loadGame.compareTo("true") == 0)                    // if user clicks on saved game button then we load board to continue the game.
            loadBoard();
        else
        {
            playerName = getIntent().getExtras().getString("name"); // else normal new game.
            resetBoard();
        }

        btnReset.setOnClickListener(new View.OnClickListener() {    // resetBoard() on clicking reset/delete button
            @Override
            public void onClick(View view) {
                resetBoard();
            }
        });

        btnUndo.setOnClickListener(new View.OnClickListener() {     // undoBoard() on clicking undo button
            @Override
            public void onClick(View view) {
                undoBoard(view);
            }
        });

        btnSaveGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String saveBoard = "", saveFirstStack = "", saveMiddleStack = "", saveSecondStack = "";
                // The board is written as 49 characters in row-major order. Cells outside the
                // diamond (-1) are written as "2" so that each cell stays one character.
                for(int i=0;i<7;i++)
                {
                    for(int j=0;j<7;j++)
                    {
                        if(boardArr[i][j] == 0)
                            saveBoard += "0";
                        else if(boardArr[i][j] == 1)
                            saveBoard += "1";
                        else
                            saveBoard += "2";

                    }
                }

                // every stack entry is written as two digits (row, column)
                while(!firstChoice.empty())
                {
                    // The middle and second stacks are popped in the same iteration, which relies
                    // on all three stacks having the same size.
                    if(firstChoice.peek()<10)
                    {
                        saveFirstStack += "0" + Integer.toString(firstChoice.pop());
                    }
                    else
                    {
                        saveFirstStack += Integer.toString(firstChoice.pop());
                    }
                    if(middleChoice.peek()<10)
                    {
                        saveMiddleStack += "0" + Integer.toString(middleChoice.pop());
                    }
                    else
                    {
                        saveMiddleStack += Integer.toString(middleChoice.pop());
                    }
                    if(secondChoice.peek()<10)
                    {
                        saveSecondStack += "0" + Integer.toString(secondChoice.pop());
                    }
                    else
                    {
                        saveSecondStack += Integer.toString(secondChoice.pop());
                    }
                }

                // refilling the stacks that were emptied above
                int length = saveFirstStack.length();
                length-=2;
                while(length>=0)
                {
                    int first = Integer.parseInt(saveFirstStack.substring(length,length+2));
                    int middle = Integer.parseInt(saveMiddleStack.substring(length,length+2));
                    int second= Integer.parseInt(saveSecondStack.substring(length,length+2));
                    firstChoice.push(first);
                    middleChoice.push(middle);
                    secondChoice.push(second);
                    length-=2;
                }
                SharedPreferences prefs = getSharedPreferences("saveData2",MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("playerName",playerName);
                editor.putString("score",Integer.toString(score));
                editor.putString("board",saveBoard);
                editor.putString("firstChoiceStack",saveFirstStack);
                // The middle stack goes under "secondChoiceStack" and the second stack under
                // "middleChoiceStack". loadBoard reads these keys the same crosswise way, so the
                // stacks round-trip correctly. Both places must change together.
                editor.putString("secondChoiceStack",saveMiddleStack);
                editor.putString("middleChoiceStack",saveSecondStack);
                editor.commit();

                try
                {
                    // saving contents of file which contain number of undos
                    FileOutputStream fos = openFileOutput("undos.txt", Context.MODE_PRIVATE);
                    ObjectOutputStream oos = new ObjectOutputStream(fos);
                    oos.writeObject(Integer.toString(numberOfUndos));
                    oos.close();
                    fos.close();
                }catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This marker file records that a saved game exists.
                try
                {
                    FileOutputStream fos = openFileOutput("isSavedGame2.txt", Context.MODE_PRIVATE);
                    ObjectOutputStream oos = new ObjectOutputStream(fos);
                    oos.writeObject("true");
                    oos.close();
                    fos.close();
                }catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                Toast.makeText(DiamondGameActivity.this, "Game Saved", Toast.LENGTH_SHORT).show();
            }
        });
    }

    String playerName;          // fetched from the intent, or from the saved game.
    String loadGame = "false";  // loadGame = false means, it is a new game, due to some change it may change to "true" to load saved game.

    @Override
    public void onClick(View view) {
        // this function will act different on clicking 1st time and 2nd time, here we will use firstChoiceMade variable
        for(int i=0;i<7;i++)
        {
            for(int j=0;j<7;j++)
            {
                // Positions outside the diamond have no button, so they are skipped before getId
                // is called on a null reference.
                if(boardArr[i][j] == -1)             // button is null
                    continue;
                else if(view.getId() == btnArr[i][j].getId())      // if button is clicked on UI, then its id will be matched from our button object or its reference
                {
                    // The first click of a pair picks the source cell and the second picks the
                    // target. The pair is then reset, whether or not the move turns out to be
                    // valid.
                    if(!firstChoiceMade)                        // if it is first click, then firstChoiceMade would be false and after setting firstChoiceMade = true, it will continue.
                    {
                        firstChoiceX = i;
                        firstChoiceY = j;
                        firstChoiceMade = true;
                    }
                    else                            // if it is not first click, means there it is second.
                    {
                        secondChoiceX = i;         //setting second options too
                        secondChoiceY = j;
                        firstChoiceMade = false;    // setting firstChoiceMade false to do this option again, i.e. it becomes again first click.
                    }
                    break;
                }
            }
        }

        if(firstChoiceMade)        //  after first click, highlighting the button
        {
            btnArr[firstChoiceX][firstChoiceY].setBackgroundTintList(clsGrey);
        }
        // A second click always reaches move(), even when the same button is clicked twice. move()
        // then rejects it because the target is not empty.
        if(!firstChoiceMade)        // if second click, then go to move() function. it is initialized out of the above code only.
        {
            move(firstChoiceX,firstChoiceY,secondChoiceX,secondChoiceY,view);
        }
    }

    public void move(int x1, int y1, int x2, int y2, View v)
    {
        boolean isValidMove = true;             // we will use this boolean to check move is valid or not

        // removing the highlight of the first choice
        if(boardArr[x1][y1] == 1)
            btnArr[x1][y1].setBackgroundTintList(clsColour);
        else
            btnArr[x1][y1].setBackgroundTintList(clsWhite);

        // A legal jump needs a disc at the source, an empty target exactly two cells away in a
        // straight line, and a disc in between. For example, (1,3) to (3,3) removes the disc at
        // (2,3).
        if(boardArr[x1][y1] == 1 && boardArr[x2][y2] == 0)  // validating firstChoice and secondChoice, firstChoice should be 1 and secondChoice should be 0
        {
            if(( y1-y2 ) == 0)                 // Vertical Movement
            {
                if((x1-x2)==2 || (x2-x1)==2) // only single step movement is allowed
                {
                    if(boardArr[(x1+x2)/2][y1] == 1)    // it's position should be 1
                    {
                        boardArr[(x1+x2)/2][y1] = 0;
                        btnArr[(x1+x2)/2][y1].setBackgroundTintList(clsWhite);
                        // The middle cell is pushed here, before the source and target are pushed
                        // below. All three pushes happen only on a valid move, so the stacks stay
                        // aligned.
                        middleChoice.push( ((x1+x2)/2 * 10)+ y1 );
                    }
                    else
                        isValidMove = false;
                }
                else
                    isValidMove = false;
            }
            else if(( x1-x2 ) == 0)                 // Horizontal Movement
            {
                if((y1-y2)==2 || (y2-y1)==2) // only single step movement is allowed
                {
                    if(boardArr[x1][(y1+y2)/2] == 1)    // it's position should be 1
                    {
                        boardArr[x1][(y1+y2)/2] = 0;
                        btnArr[x1][(y1+y2)/2].setBackgroundTintList(clsWhite);
                        middleChoice.push((x1*10) + (y1+y2)/2);

                    }
                    else
                        isValidMove = false;
                }
                else
                    isValidMove = false;
            }
            else
            {
                isValidMove = false;
            }
        }
        else
        {
            isValidMove = false;
        }

        if(!isValidMove)        // on unsuccessful move
            Toast.makeText(this,"Invalid move",Toast.LENGTH_SHORT).show();
        else
        {
            // as we have moved our disc from 1st position, so make that position 0

            boardArr[x1][y1] = 0;       //Previous position's disc will be removed
            btnArr[x1][y1].setBackgroundTintList(clsWhite);
            firstChoice.push((x1*10) + y1);


            boardArr[x2][y2]= 1;       //The last position's disc will be placed
            btnArr[x2][y2].setBackgroundTintList(clsColour);
            secondChoice.push((x2*10) + y2);

            numberOfMoves++;            // incrementing numberOfMoves and score after good move
            // Each move adds 10 points and each undo takes away 15, so a move followed by its undo
            // leaves a net change of -5.
            score=score+10;             // score is total score that will be displayed in TextView
            tvMoves.setText("Moves = "+Integer.toString(numberOfMoves));    // text view will be updated with current value
            tvScore.setText("Score = "+Integer.toString(score));

            isMoreMovePossible(v);      // checking whether more move is possible or not
            // if nunber of moves = max, or no more moves, than showDialog()
        }

    }

    /**
     * Ends the game when the move limit is reached, or when no disc anywhere can still jump.
     */
    public void isMoreMovePossible(View v)      // if no more moves possible, then I will say you lost, it contains algorithm
    {
        // The result is recorded under playerName, coins grow by the final score,
        // and everything is persisted before the dialog is shown.
        if(numberOfMoves == maxNumberOfMoves)
        {
            names.add(playerName);
            scores.add(Integer.toString(score));
            coins = score + coins;
            saveData();
            showDialog(v);
        }
        else
        {
            boolean isFound = false;

            outer:
            for(int i=0;i<7;i++)            // Horizontal Movement
            {
                // j stops at 4 so that j+2 stays within column 6. A -1 cell never equals 0 or 1,
                // so any triple touching a position outside the diamond never counts as a possible
                // move.
                for(int j=0;j<5;j++)
                {
                    // The two patterns cover both jump directions: disc-disc-hole is a jump toward
                    // the higher index, and hole-disc-disc is a jump toward the lower index.
                    if(boardArr[i][j] == 1 && boardArr[i][j+1] == 1 && boardArr[i][j+2] == 0)
                    {
                        isFound = true;
                        break outer;
                    }
                    else if(boardArr[i][j] == 0 && boardArr[i][j+1] == 1 && boardArr[i][j+2] == 1)
                    {
                        isFound = true;
                        break outer;
                    }
                }
            }
            // If a horizontal jump was already found, the vertical scan is skipped.
            outer:
            if(!isFound)    // Vertical Movement
            {

                // i stops at 4 so that i+2 stays within row 6.
                for(int i=0;i<5;i++)
                {
                    for(int j=0;j<7;j++)
                    {
                        if(boardArr[i][j] == 1 && boardArr[i+1][j] == 1 && boardArr[i+2][j] == 0)
                        {
                            isFound = true;
                            break outer;
                        }
                        else if(boardArr[i][j] == 0 && boardArr[i+1][j] == 1 && boardArr[i+2][j] == 1)
                        {
                            isFound = true;
                            break outer;
                        }
                    }
                }
            }
            if(isFound == false)    // If there are no more moves, then also the game is over.
            {
                names.add(playerName);
                scores.add(Integer.toString(score));
                coins = score + coins;
                saveData();
                showDialog(v);
            }
        }
    }

    /**
     * Starts a new game. It clears the move history and rebuilds the diamond: rows 0 to 2 widen
     * toward the middle, row 3 is full, and rows 4 to 6 narrow again.
     */
    public void resetBoard()
    {
        firstChoiceMade = false;                        // setting firstChoiceMade false, so firstChoice can be selected
        numberOfMoves = 0;                              // resetting moves = 0;
        score = 0;                                      // resetting score = 0;
        firstChoice.clear();                            // clearing stacks, which will be needed in undo.
        secondChoice.clear();
        middleChoice.clear();

        for(int i=0;i<7;i++)                            // filling the diamond shaped board with discs
        {
            for(int j=0;j<7;j++)
            {
                if(i<3)
                {
                    // For the top rows, the cells that fall inside the diamond are those with i+j
                    // > 2 and j-i <= 3. For example, row 0 keeps only column 3.
                    if((i+j>2) && (j-i<=3))
                    {
                        btnArr[i][j].setBackgroundTintList(clsColour);
                        boardArr[i][j] = 1;
                    }
                    else
                    {
                        boardArr[i][j] = -1;
                    }
                }
                else if(i==3)
                {
                    btnArr[i][j].setBackgroundTintList(clsColour);
                    boardArr[i][j] = 1;
                }
                else
                {
                    // For the bottom rows, the cells that fall inside the diamond are those with
                    // i-j <= 3 and i+j <= 9. For example, row 6 keeps only column 3.
                    if((i-j <=3) && (i+j<=9))
                    {
                        btnArr[i][j].setBackgroundTintList(clsColour);
                        boardArr[i][j] = 1;
                    }
                    else
                    {
                        boardArr[i][j] = -1;
                    }
                }
            }
        }
        boardArr[3][3] = 0;                             // the centre position starts empty.
        btnArr[3][3].setBackgroundTintList(clsWhite);
        tvMoves.setText("Moves = "+Integer.toString(numberOfMoves));    // setting moves and score again to 0.
        tvScore.setText("Score = "+Integer.toString(score));


    }


    /**
     * Undo uses one of the limited undos and reverses the most recent move from the tops of the
     * three stacks. When no undos are left, it offers to buy more instead.
     */
    public void undoBoard(View v)
    {
        if(numberOfUndos>0)         // if undos are left then only it would undo the move.
        {
            // A nonzero move count means the stacks hold at least one entry to peek.
            if(numberOfMoves != 0)      // there must be a move to undo
            {
                // The tops decode back into cells; for example, 35 becomes row 3, column 5. The
                // source and middle cells get their discs back and the target becomes empty again.
                int x1 = firstChoice.peek()/10, y1 = firstChoice.peek()%10, x2 = secondChoice.peek()/10, y2 = secondChoice.peek()%10, x3 = middleChoice.peek()/10, y3 = middleChoice.peek()%10;

                boardArr[x1][y1] = 1;       //Previous position's disc will be placed
                btnArr[x1][y1].setBackgroundTintList(clsColour);

                boardArr[x2][y2] = 0;       //The last position's disc will be removed
                btnArr[x2][y2].setBackgroundTintList(clsWhite);

                boardArr[x3][y3] = 1;       //the bulb, that was removed in middle will be placed
                btnArr[x3][y3].setBackgroundTintList(clsColour);

                numberOfMoves--;            // reducing number of moves, and the score by 15, after undo
                score-=15;
                // Any pending first click is dropped, so the next click starts a fresh pair.
                firstChoiceMade = false;
                firstChoice.pop();
                secondChoice.pop();
                middleChoice.pop();
                tvMoves.setText("Moves = "+Integer.toString(numberOfMoves));    // updating text of textviews.
                tvScore.setText("Score = "+Integer.toString(score));
                numberOfUndos--;
                Toast.makeText(this,Integer.toString(numberOfUndos)+" Undos Left",Toast.LENGTH_SHORT).show();
            }
            else
                Toast.makeText(this,"Undo is not possible",Toast.LENGTH_SHORT).show();
        }
        else            // else give alert dailog for buying undos
        {
            showBuyUndoDialog(v);
        }
    }

    public void showBuyUndoDialog(View v)
    {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setCancelable(false);
        ad.setTitle("NO UNDO");
        ad.setMessage("You Don't Have Any Undo Left");
        ad.setNegativeButton("Cancel",null);
        ad.setPositiveButton("BUY UNDO ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The current undo count is written before leaving, so the purchase screen reads
                // an up-to-date value from undos.txt.
                saveUndo();
                Intent intent = new Intent(DiamondGameActivity.this,BuyUndoActivity.class);
                startActivity(intent);
            }
        });

        ad.create().show();
    }

    public void saveUndo()//it wil save/update the undos information in textfile
    {
        try
        {
            // saving contents of file which contain number of undos
            FileOutputStream fos = openFileOutput("undos.txt", Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(Integer.toString(numberOfUndos));
            oos.close();
            fos.close();
        }catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the name, score, coin and undo files in full. names.txt and scores.txt are written
     * in step, so entry i of one file matches entry i of the other.
     */
    public void saveData()// it will save names, scores, coins and undos
    {
        try
        {
            FileOutputStream file1 = openFileOutput("names.txt",MODE_PRIVATE);
            FileOutputStream file2 = openFileOutput("scores.txt",MODE_PRIVATE);
            FileOutputStream file3 = openFileOutput("coins.txt",MODE_PRIVATE);
            FileOutputStream file4 = openFileOutput("undos.txt",MODE_PRIVATE);

            ObjectOutputStream os1 = new ObjectOutputStream(file1);
            ObjectOutputStream os2 = new ObjectOutputStream(file2);
            ObjectOutputStream os3 = new ObjectOutputStream(file3);
            ObjectOutputStream os4 = new ObjectOutputStream(file4);

            // Coins and undos are each stored as a single string object, and readData parses them
            // back with Integer.parseInt.
            os3.writeObject(Integer.toString(coins));
            os4.writeObject(Integer.toString(numberOfUndos));
            //storing all the names and scores, names and scores should be continuous

            for(int i=0;i<names.size();i++)
            {
                // The newest entry is written with 1000 added to its score, and kept so in the
                // list for the next game after Retry. Earlier entries are written as they are.
                if(i==names.size()-1)
                {
                    os1.writeObject(names.get(i));
                    int temp=Integer.parseInt(scores.get(i))+1000;
                    os2.writeObject(Integer.toString(temp));
                    scores.set(i, Integer.toString(temp));
                }
                else
                {
                    os1.writeObject(names.get(i));
                    os2.writeObject(scores.get(i));
                }
            }
            os1.close();        // closing streams
            file1.close();
            os2.close();
            file2.close();
            os3.close();
            file3.close();
            os4.close();
            file4.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the history, balances and colour. Each block has its own try, so a missing file
     * affects only its own values.
     */
    public void readData()
    {
        try
        {
            FileInputStream file1 = openFileInput("names.txt");
            FileInputStream file2 = openFileInput("scores.txt");
            ObjectInputStream is1 = new ObjectInputStream(file1);
            ObjectInputStream is2 = new ObjectInputStream(file2);

            // Names and scores are read in pairs until end of file signals the end. The two files
            // must therefore hold the same number of entries.
            while(true)
            {
                try
                {
                    String name = (String) is1.readObject();
                    String score = (String) is2.readObject();
                    names.add(name);
                    scores.add(score);
                }catch (EOFException e)
                {
                    is1.close();
                    file1.close();
                    is2.close();
                    file2.close();
                    break;      // exiting the loop after reading whole file, and then closing file and streams.
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        try
        {
            FileInputStream file3 = openFileInput("coins.txt");

            ObjectInputStream is3 = new ObjectInputStream(file3);

            coins = Integer.parseInt((String) is3.readObject());

            is3.close();        // closing streams
            file3.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        try
        {
            FileInputStream file4 = openFileInput("undos.txt");

            ObjectInputStream is4 = new ObjectInputStream(file4);

            numberOfUndos = Integer.parseInt((String) is4.readObject());

            is4.close();
            file4.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        try
        {
            FileInputStream file5 = openFileInput("colour.txt");
            ObjectInputStream is5 = new ObjectInputStream(file5);
            colour = (String)is5.readObject();
            is5.close();
            file5.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void showDialog(View v)      // game over dialog, for a win or for no further moves
    {
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setCancelable(false);        // the dialog will not disappear until and unless you it manually with a button

        // Reaching the move limit means only one disc is left. Any other ending means no jump was
        // possible.
        if(numberOfMoves == maxNumberOfMoves)       // when all bulbs are removed
        {
            ad.setTitle("Congratulation");
            ad.setMessage("Congratulation you are winner and your score is "+Integer.toString(score));
        }
        else
        {
            ad.setTitle("Better Luck Next Time");
            ad.setMessage("No further moves possible and your score is "+Integer.toString(score));
        }

        ad.setNegativeButton(" Retry ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resetBoard();       // when retry button is pressed
            }
        });

        ad.setPositiveButton(" OK ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();           // when ok button is pressed
            }
        });
        ad.create().show();
    }

    /**
     * Restores a saved game from preferences. The move count is not stored; it is rebuilt from the
     * number of empty holes.
     */
    public void loadBoard()//load savegame
    {

        firstChoiceMade = false;                        // setting firstChoiceMade false, so firstChoice can be selected
        numberOfMoves = 0;                              // resetting moves = 0;
        score = 0;                                      // resetting score = 0;

        // get all data
        SharedPreferences prefs = getSharedPreferences("saveData2",MODE_PRIVATE);
        playerName = prefs.getString("playerName","N/A");
        score = Integer.parseInt(prefs.getString("score","0"));
        String saveBoard = prefs.getString("board","");
        String saveFirst = prefs.getString("firstChoiceStack","");
        String saveMiddle = prefs.getString("secondChoiceStack","");
        String saveSecond= prefs.getString("middleChoiceStack","");

        int i2=0;
        // The board string must hold at least 49 characters. Only '1' and '0' cells touch a
        // button, because the '2' cells have no button.
        for(int i=0;i<7;i++)
        {
            for(int j=0;j<7;j++)
            {
                if(saveBoard.charAt(i2)=='1')
                {
                    boardArr[i][j]=1;
                    btnArr[i][j].setBackgroundTintList(clsColour);
                }
                else if(saveBoard.charAt(i2)=='0')
                {
                    boardArr[i][j]=0;
                    btnArr[i][j].setBackgroundTintList(clsWhite);
                    numberOfMoves++;
                }
                else
                    boardArr[i][j]=-1;
                i2++;
            }
        }
        // The starting board already has one hole, so moves = holes - 1. For example, 6 empty
        // holes means 5 moves were made.
        numberOfMoves--;                                // the board starts with one empty position
        tvMoves.setText("Moves = "+Integer.toString(numberOfMoves));    // showing the loaded moves and score.
        tvScore.setText("Score = "+Integer.toString(score));

        // The strings are read from their end to restore the stacks in their original order,
        // matching the save step. All three strings must have the same length.
        int length = saveFirst.length();
        length-=2;
        while(length>=0)
        {
            int first = Integer.parseInt(saveFirst.substring(length,length+2));
            int middle = Integer.parseInt(saveMiddle.substring(length,length+2));
            int second = Integer.parseInt(saveSecond.substring(length,length+2));
            firstChoice.push(first);
            middleChoice.push(middle);
            secondChoice.push(second);
            length-=2;
        }

    }
}
