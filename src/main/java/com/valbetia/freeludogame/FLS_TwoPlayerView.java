/*
 * Draws a two-player board of 100 cells with a dice panel below it, and plays the game through a
 * timed state machine. initBoard lays out the cells, marks the cells that carry a jump path,
 * builds all paints and dice pictures, and starts a redraw loop that invalidates the view every
 * frameDelay ms. onDraw renders everything from shared fields: token positions, phase, diceValue,
 * inputEnabled and gameOver. A touch released on the dice closes input and calls advanceState,
 * which then reposts itself through TurnHandler one step at a time: dice changes, one-cell steps,
 * a jump along the landed cell's path, then the hand-over to the other player. Input reopens when
 * the next player must tap or when a token reaches the last cell, and the next touch after a win
 * resets the board.
 */
package com.valbetia.freeludogame;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * All game state lives in plain fields that onDraw reads on every frame and that advanceState and
 * onTouchEvent write. Both handlers are created in the constructor, so their messages run on the
 * looper of the thread that built the view.
 */
public class FLS_TwoPlayerView extends View {

    /* ************************************** View Attributes ********************** */
    public Integer phase = 0;
    /**
     * Flips between 0 and 1 on each frame drawn while input is open, so the dice circle alternates
     * between two fills every frameDelay ms.
     */
    int blinkToggle = 0;
    // General
    Paint cellBorderPaint, yellowPaint, redPaint, evenCellPaint, oddCellPaint, player1Paint, player2Paint, labelPaint;
    Paint scorePaint, curveGreenPaint, redLinePaint, curveOutlinePaint, curveYellowPaint, curveOrangePaint, ladderGoldPaint;
    Paint ladderDarkPaint, winBannerFill, winBannerStroke, highlightPaint, bottomBarPaint;
    /**
     * Reused for the curved routes and reset before each cell's route is built in onDraw;
     * curvePathAlt gets the same curves without the dots added to curvePath.
     */
    Path curvePath;
    Path curvePathAlt;
    /**
     * Path of the cell a token has just landed on, or null; only its last entry is used, as the
     * index the token jumps to.
     */
    ArrayList<Integer> pendingPath;
    /**
     * Board cells in play order, index 0 first and 99 last; both token positions and every path
     * entry are indices into this list.
     */
    public ArrayList<PlayerData> cells;
    /**
     * Token index at the start of the current move; moveOrigin + diceValue is both the overshoot
     * test in advanceState and the outlined destination in onDraw.
     */
    Integer moveOrigin = 0;
    Integer player1Position = 0;
    Integer player2Position = 0;

    /**
     * Keyed 1 to 6; diceValue starts at 1 and is only ever set to 1..6, so the lookup in onDraw
     * always finds a face.
     */
    HashMap<Integer, Drawable> diceFaces = new HashMap<Integer, Drawable>();
    Integer diceValue = 1;
    Boolean gameOver = false;
    /**
     * Redraw interval in ms for the FrameHandler loop, independent of the turn timing below.
     */
    long frameDelay = 100;
    /**
     * Cell size in px, set once in initBoard; every drawn coordinate and the dice hit test are
     * multiples of these two values.
     */
    float cellHeight = 0;
    float cellWidth = 0;
    private Context context;
    private TurnHandler turnHandler;
    private FrameHandler frameHandler;
    /* ************************************** Active Player Status ***************** */
    boolean player2Turn = false;

    /* ************************************** Timed Sequence and Input State ******* */
    Boolean inputEnabled = true;
    /**
     * Counts the one-cell steps already taken in the current move, starting at 0.
     */
    Integer stepIndex = 0;
    Integer ladderIndex = 0;
    /**
     * Dice changes made so far in the current roll, compared against rollTarget, which is drawn
     * anew for each roll.
     */
    Integer rollCount = 0;

    /**
     * Turn pacing in ms: moveDelay before a roll starts, after it ends and after a jump; rollDelay
     * between dice changes; climbDelay between one-cell steps.
     */
    long moveDelay = 300;
    long rollDelay = 200;
    long climbDelay = 400;
    Integer rollTarget = 0;
    
    /**
     * Chooses the banner text and is only read while gameOver is true.
     */
    Boolean player1Wins = false;
    /**
     * The handlers must exist before initBoard runs, because its last step posts the first frame
     * through frameHandler.
     */
    public FLS_TwoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        turnHandler = new TurnHandler();
        frameHandler = new FrameHandler();
        this.context = context;
        initBoard();
    }



    /**
     * Goes through scheduleDelayed, which drops any pending frame first, so at most one frame
     * message is ever queued.
     */
    private void scheduleFrame() {
        frameHandler.scheduleDelayed(frameDelay);
    }
    /**
     * Runs one step of the turn per call, and does nothing while
     * FLS_TwoPlayerGameActivity.isGameActive is false, in which case nothing is reposted and play
     * waits for the next tap. Phases 0 to 3 play player 1 and phases 4 to 7 play player 2: set up
     * a roll, change the dice, step one cell per call, then follow the landed cell's path. Steps
     * that continue a turn post the next call through turnHandler. Steps that wait for a tap
     * (phase 4, and the ends of phases 6 and 7) post nothing and reopen input instead.
     */
    private void advanceState() {
        if (FLS_TwoPlayerGameActivity.isGameActive) {
            switch (phase) {
                case 0:
                    // nextInt(5) gives 0 to 4, so each roll makes 5 to 9 visible dice changes
                    // before it settles.
                    rollTarget = new Random().nextInt(5) + 5;
                    // Player 1's move is measured from where the token stands when the roll
                    // begins.
                    moveOrigin = player1Position;
                    phase = 1;
                    rollCount = 0;
                    player2Turn = false;
                    turnHandler.scheduleDelayed(moveDelay);
                    break;
                case 1:
                    if (rollCount < rollTarget) {
                        rollCount++;
                        Integer newVal;
                        Random generator = new Random();
                        // Draws again until the value differs from the face shown, so every change
                        // is visible; with diceValue 4, a draw of 4 is repeated.
                        do {
                            newVal = generator.nextInt(6) + 1;
                        } while (newVal.equals(diceValue));
                        diceValue = newVal;
                        SoundManager.soundPool.playSound(1, 1);
                        turnHandler.scheduleDelayed(rollDelay);
                    } else {
                        // Roll finished: the last value set becomes the move length, and stepping
                        // starts after moveDelay.
                        SoundManager.soundPool.playSound(2, 1);
                        stepIndex = 0;
                        phase = 2;
                        turnHandler.scheduleDelayed(moveDelay);
                    }
                    break;
                case 2:
                    // A roll that would pass index 99 forfeits the move. From index 96 a 5 gives
                    // 101, so the token stays put and play passes to player 2 after climbDelay.
                    if ((moveOrigin + diceValue) > 99) {
                        phase = 4;
                        turnHandler.scheduleDelayed(climbDelay);
                    } else {
                        // Moves one cell per call, and phase 3 follows once stepIndex has reached
                        // diceValue - 1. With a 3, calls at stepIndex 0 and 1 advance and count,
                        // and the third call sees 2 < 2 as false after the token's third cell.
                        player1Position = player1Position + 1;
                        if (stepIndex < diceValue - 1) {
                            stepIndex += 1;
                            SoundManager.soundPool.playSound(3, 1);
                        } else {
                            SoundManager.soundPool.playSound(3, 1);
                            phase = 3;
                        }
                        turnHandler.scheduleDelayed(climbDelay);
                        // Index 99 can only be reached on the last step, since longer rolls were
                        // rejected above. The win is flagged and input reopened so the next touch
                        // restarts, while the posted call still runs phase 3 for that cell.
                        if (player1Position >= 99) {
                            gameOver = true;
                            player1Wins = true;
                            inputEnabled = true;
                        }
                    }
                    break;
                case 3:
                    // A cell with getExtraTurn() supplies its path from getTokens(), one with
                    // getFinished() supplies it from getHistory(), and the token moves straight to
                    // that path's last entry.
                    PlayerData currentCell = cells.get(player1Position);
                    pendingPath = null;

                    // When this check fails, nothing is posted and the step sequence halts on this
                    // cell.
                    if (currentCell.getStartPosition() != 100) {
                        if (currentCell.getExtraTurn()) {
                            pendingPath = currentCell.getTokens();
                        } else if (currentCell.getFinished()) {
                            pendingPath = currentCell.getHistory();
                        }

                        if (pendingPath != null) {
                            ladderIndex = pendingPath.size() - 1;
                            player1Position = pendingPath.get(ladderIndex);

                            if (ladderIndex <= (pendingPath.size() - 1)) {
                                ladderIndex = ladderIndex + 1;
                                turnHandler.scheduleDelayed(climbDelay);
                            }

                            SoundManager.soundPool.playSound(4, 1);
                            // This later post replaces the one made just above, because
                            // scheduleDelayed cancels any pending step first, so the hand-over to
                            // player 2 comes after moveDelay.
                            phase = 4;
                            turnHandler.scheduleDelayed(moveDelay);
                        } else {
                            phase = 4;
                            turnHandler.scheduleDelayed(moveDelay);
                        }
                    }
                    break;
                case 4:
                    // Sets up player 2's roll but posts nothing: the turn waits for a tap on the
                    // dice, which calls advanceState again in phase 5.
                    rollTarget = new Random().nextInt(5) + 5;
                    moveOrigin = player2Position;
                    phase = 5;
                    rollCount = 0;
                    player2Turn = true;

                    // Reopening input is what lets onTouchEvent accept the tap that starts player
                    // 2's roll.
                    synchronized (inputEnabled) {
                        inputEnabled = true;
                    }
                    break;
                case 5:
                    // Same dice animation as phase 1, including the rule that each new value
                    // differs from the one shown.
                    if (rollCount < rollTarget) {
                        rollCount++;
                        Integer newVal;
                        Random generator = new Random();
                        do {
                            newVal = generator.nextInt(6) + 1;
                        } while (newVal.equals(diceValue));
                        diceValue = newVal;
                        SoundManager.soundPool.playSound(1, 1);
                        turnHandler.scheduleDelayed(rollDelay);
                    } else {
                        SoundManager.soundPool.playSound(2, 1);
                        stepIndex = 0;
                        phase = 6;
                        turnHandler.scheduleDelayed(moveDelay);
                    }
                    break;
                case 6:
                    // An overshoot by player 2 ends the turn without moving, and play returns to
                    // phase 0 to wait for player 1's tap.
                    if ((moveOrigin + diceValue) > 99) {
                        synchronized (inputEnabled) {
                            inputEnabled = true;
                            player2Turn = false;
                            phase = 0;
                        }
                    } else {
                        // Same one-cell stepping as phase 2; reaching index 99 ends the game with
                        // player 2 as the winner.
                        player2Position = player2Position + 1;
                        if (stepIndex < diceValue - 1) {
                            stepIndex += 1;
                            SoundManager.soundPool.playSound(3, 1);
                        } else {
                            SoundManager.soundPool.playSound(3, 1);
                            phase = 7;
                        }
                        turnHandler.scheduleDelayed(climbDelay);
                        if (player2Position >= 99) {
                            gameOver = true;
                            player1Wins = false;
                            inputEnabled = true;
                        }
                    }
                    break;
                case 7:
                    // Follows the landed cell's path as phase 3 does; when the cell has no path,
                    // control goes back to phase 0 with input open for player 1.
                    PlayerData currentCell2 = cells.get(player2Position);
                    pendingPath = null;

                    if (currentCell2.getStartPosition() != 100) {
                        if (currentCell2.getExtraTurn()) {
                            pendingPath = currentCell2.getTokens();
                        } else if (currentCell2.getFinished()) {
                            pendingPath = currentCell2.getHistory();
                        }

                        if (pendingPath != null) {
                            ladderIndex = pendingPath.size() - 1;
                            player2Position = pendingPath.get(ladderIndex);

                            if (ladderIndex <= (pendingPath.size() - 1)) {
                                ladderIndex = ladderIndex + 1;
                                turnHandler.scheduleDelayed(climbDelay);
                            } else {
                                synchronized (inputEnabled) {
                                    inputEnabled = true;
                                    player2Turn = false;
                                    phase = 0;
                                }
                            }
                            SoundManager.soundPool.playSound(4, 1);
                        } else {
                            synchronized (inputEnabled) {
                                inputEnabled = true;
                                player2Turn = false;
                                phase = 0;
                            }
                        }
                    }
                    break;
            }
        }
    }
    /* ************************************** Board Setup ************************** */
    public void initBoard() {

        // Cell size comes from the whole display, not from the view's measured size: width is
        // split into 11 columns and height into 18 rows. On a 1080 x 1920 display a cell is about
        // 98.2 x 106.7 px.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenWidth = metrics.widthPixels;
        float screenHeight = metrics.heightPixels;
        this.cellHeight = screenHeight / 18;
        this.cellWidth = screenWidth / 11;

        // Stroke width and text size of the cell numbers come from dimension resources and are
        // used by labelPaint.
        float snkLadStrokeWidth = getResources().getDimension(R.dimen.snk_lad_stroke_width);
        int snkLadNumSize = getResources().getDimensionPixelSize(R.dimen.snk_lad_number_size);

        curvePath = new Path();
        curvePathAlt = new Path();

        // Builds the 100 cells in play order. The first argument runs 0..9 on the rows passed as
        // 11, 9, 7, 5 and 3, and 9..0 on rows 10, 8, 6, 4 and 2, so neighbouring list entries stay
        // side by side as the rows switch direction. The third argument counts 1 to 100.
        cells = new ArrayList<PlayerData>();
        int index = 1;

        for (int i = 0; i < 10; i++) {
            cells.add(new PlayerData(i, 11, index));
            index++;
        }

        for (int i = 9; i >= 0; i--) {
            cells.add(new PlayerData(i, 10, index));
            index++;

        }

        for (int i = 0; i < 10; i++) {
            cells.add(new PlayerData(i, 9, index));
            index++;

        }

        for (int i = 9; i >= 0; i--) {
            cells.add(new PlayerData(i, 8, index));
            index++;
        }

        for (int i = 0; i < 10; i++) {
            cells.add(new PlayerData(i, 7, index));
            index++;
        }

        for (int i = 9; i >= 0; i--) {
            cells.add(new PlayerData(i, 6, index));
            index++;
        }

        for (int i = 0; i < 10; i++) {
            cells.add(new PlayerData(i, 5, index));
            index++;
        }

        for (int i = 9; i >= 0; i--) {
            cells.add(new PlayerData(i, 4, index));
            index++;
        }

        for (int i = 0; i < 10; i++) {
            cells.add(new PlayerData(i, 3, index));
            index++;
        }

        for (int i = 9; i >= 0; i--) {
            cells.add(new PlayerData(i, 2, index));
            index++;
        }
        PlayerData temp;

        // Seven cells get getExtraTurn() with a path from BoardPositions, and five get
        // getFinished() with a path from SnakePositions. advanceState reads these flags to pick
        // where a landed token jumps, and onDraw draws each path from the same lists.
        temp = cells.get(98);
        temp.setExtraTurn(true);
        temp.setPlaceholder(11);
        temp.setTokens(BoardPositions.ladderOne);


        temp = cells.get(41);
        temp.setExtraTurn(true);
        temp.setPlaceholder(20);
        temp.setTokens(BoardPositions.ladderTwo);


        temp = cells.get(91);
        temp.setExtraTurn(true);
        temp.setPlaceholder(52);
        temp.setTokens(BoardPositions.ladderThree);


        temp = cells.get(23);
        temp.setExtraTurn(true);
        temp.setPlaceholder(1);
        temp.setTokens(BoardPositions.ladderFour);


        temp = cells.get(70);
        temp.setExtraTurn(true);
        temp.setPlaceholder(48);
        temp.setTokens(BoardPositions.ladderFive);


        temp = cells.get(79);
        temp.setExtraTurn(true);
        temp.setPlaceholder(44);
        temp.setTokens(BoardPositions.ladderSix);

        temp = cells.get(36);
        temp.setExtraTurn(true);
        temp.setPlaceholder(14);
        temp.setTokens(BoardPositions.ladderSeven);

        temp = cells.get(22);
        temp.setFinished(true);
        temp.setPlaceholder(76);
        temp.setHistory(SnakePositions.snakeOne);

        temp = cells.get(66);
        temp.setFinished(true);
        temp.setPlaceholder(94);
        temp.setHistory(SnakePositions.snakeTwo);

        temp = cells.get(32);
        temp.setFinished(true);
        temp.setPlaceholder(53);
        temp.setHistory(SnakePositions.snakeThree);


        temp = cells.get(6);
        temp.setFinished(true);
        temp.setPlaceholder(27);
        temp.setHistory(SnakePositions.snakeFour);



        temp = cells.get(51);
        temp.setFinished(true);
        temp.setPlaceholder(87);
        temp.setHistory(SnakePositions.snakeFive);


        /* *********** Cell Paint Creation ****************************************** */
        
        cellBorderPaint = new Paint();
        
        // Thin black outline drawn over cell fills, token circles, the panel and the dice circle.
        cellBorderPaint.setStrokeWidth(1);
        cellBorderPaint.setStyle(Paint.Style.STROKE);
        cellBorderPaint.setColor(Color.BLACK);
        cellBorderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        /* *********** Destination Tile Border ************************************** */
        yellowPaint = new Paint();

        // 6 px outline around the destination cell while player 1 moves; redPaint below does the
        // same job for player 2.
        yellowPaint.setStrokeWidth(6);
        yellowPaint.setStyle(Paint.Style.STROKE);
        yellowPaint.setColor(Color.YELLOW);
        yellowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        redPaint = new Paint();

        redPaint.setStrokeWidth(6);
        redPaint.setStyle(Paint.Style.STROKE);
        redPaint.setColor(Color.RED);
        redPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        evenCellPaint = new Paint();

        // The two cell fills alternate by list index parity in onDraw.
        evenCellPaint.setStyle(Paint.Style.FILL);
        evenCellPaint.setColor(Color.parseColor("#FCE4EC"));
        evenCellPaint.setFlags(Paint.ANTI_ALIAS_FLAG);


        oddCellPaint = new Paint();
        oddCellPaint.setStyle(Paint.Style.FILL);
        oddCellPaint.setColor(Color.parseColor("#F48FB1"));
        oddCellPaint.setFlags(Paint.ANTI_ALIAS_FLAG);



        /* *********** Player 1 and Player 2 Paint *********************************** */

        player1Paint = new Paint();
        // Player colour for the token, the panel marker and one of the two blink shades of the
        // dice.
        player1Paint.setStrokeWidth(4);
        player1Paint.setColor(Color.YELLOW);
        player1Paint.setStyle(Paint.Style.FILL_AND_STROKE);
        player1Paint.setTextSize(24);
        player1Paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        player2Paint = new Paint();
        player2Paint.setStrokeWidth(4);
        player2Paint.setColor(Color.RED);
        player2Paint.setStyle(Paint.Style.FILL_AND_STROKE);
        player2Paint.setTextSize(24);
        player2Paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        /* *********** Label Text Paint *********************************** */
        labelPaint = new Paint();
        // Draws cell numbers and the win banner text.
        labelPaint.setStrokeWidth(snkLadStrokeWidth);
        labelPaint.setColor(Color.parseColor("#424242"));
        labelPaint.setStyle(Paint.Style.STROKE);
        labelPaint.setTextSize(snkLadNumSize);
        labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        /* *********** Player Label Paint ********************************/
        scorePaint = new Paint();
        // Draws the "P1" and "P2" labels in the bottom panel.
        scorePaint.setStrokeWidth(3);
        scorePaint.setColor(Color.BLACK);
        scorePaint.setStyle(Paint.Style.STROKE);
        scorePaint.setTextSize(20);
        scorePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        /* *********** Curve Paint ********************************/
        curveGreenPaint = new Paint();
        // The curve paints stack into one route: a wide black outline (its width is reset to 15 in
        // onDraw), green at 12 px inside it, orange at 8 px inside that, and a 2 px yellow centre
        // line.
        curveGreenPaint.setStrokeWidth(12);
        curveGreenPaint.setColor(Color.parseColor("#8BC34A"));
        curveGreenPaint.setStyle(Paint.Style.STROKE);
        curveGreenPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        /* *********** Curve Start Line Paint ********************************/
        redLinePaint = new Paint();
        // Short red line at the start of each curved route.
        redLinePaint.setStrokeWidth(6);
        redLinePaint.setColor(Color.RED);
        redLinePaint.setStyle(Paint.Style.STROKE);
        redLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        /* *********** Curve OutlinePaint Paint ********************************/
        curveOutlinePaint = new Paint();
        curveOutlinePaint.setStrokeWidth(2);
        curveOutlinePaint.setColor(Color.BLACK);
        curveOutlinePaint.setStyle(Paint.Style.STROKE);
        curveOutlinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        /* *********** Curve YellowPaint Paint ********************************/
        curveYellowPaint = new Paint();
        curveYellowPaint.setStrokeWidth(2);
        curveYellowPaint.setColor(Color.parseColor("#fec611"));
        curveYellowPaint.setStyle(Paint.Style.STROKE);
        curveYellowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        /* *********** Curve Orange Paint ********************************/
        curveOrangePaint = new Paint();
        curveOrangePaint.setStrokeWidth(8);
        curveOrangePaint.setColor(Color.parseColor("#ff582d"));
        curveOrangePaint.setStyle(Paint.Style.STROKE);
        curveOrangePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        /* *********** Ladder Fill Paint*********************************** */
        ladderGoldPaint = new Paint();
        // Style does not affect drawLine, which always strokes at the set width: the 8 px black
        // pass is drawn first and the 6 px gold pass on top, leaving a 1 px dark edge on each
        // side.
        ladderGoldPaint.setStrokeWidth(6);
        ladderGoldPaint.setColor(Color.parseColor("#feca00"));
        ladderGoldPaint.setStyle(Paint.Style.FILL);
        ladderGoldPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        /* *********** Ladder Border Paint ********************************/
        ladderDarkPaint = new Paint();
        ladderDarkPaint.setStrokeWidth(8);
        ladderDarkPaint.setColor(Color.BLACK);
        ladderDarkPaint.setStyle(Paint.Style.FILL);
        ladderDarkPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        /* *********** Winner Banner ****************************************** */
        winBannerFill = new Paint();

        // Fill and outline of the win banner rectangle.
        winBannerFill.setStrokeWidth(6);
        winBannerFill.setColor(Color.YELLOW);
        winBannerFill.setStyle(Paint.Style.FILL);
        winBannerFill.setFlags(Paint.ANTI_ALIAS_FLAG);

        winBannerStroke = new Paint();

        winBannerStroke.setStrokeWidth(6);
        winBannerStroke.setColor(Color.BLACK);
        winBannerStroke.setStyle(Paint.Style.STROKE);
        winBannerStroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        /* *********** Dice Highlight Paint ********************************/
        highlightPaint = new Paint();
        // Steady dice fill while a move plays, and one of the two blink shades while input is
        // open.
        highlightPaint.setStrokeWidth(4);
        highlightPaint.setColor(Color.parseColor("#feca00"));
        highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        highlightPaint.setTextSize(24);
        highlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        /* *********** Bottom Panel Paint ********************************/
        bottomBarPaint = new Paint();
        // Fill of the bottom panel that holds the player markers and the dice.
        bottomBarPaint.setStrokeWidth(4);
        bottomBarPaint.setColor(Color.parseColor("#b6fcd5"));
        bottomBarPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bottomBarPaint.setTextSize(24);
        bottomBarPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        /* *********** Dice Faces ********************************/
        int left = (int) ((cellWidth * 5) - (cellWidth * 7 / 10));
        int top = (int) ((cellHeight * 13) - (cellHeight * 7 / 10));
        int right = (int) ((cellWidth * 5) + (cellWidth * 7 / 10));
        int bottom = (int) ((cellHeight * 13) + (cellHeight * 7 / 10));

        Drawable dice1 = context.getResources().getDrawable(R.drawable.dice1);
        Drawable dice2 = context.getResources().getDrawable(R.drawable.dice2);
        Drawable dice3 = context.getResources().getDrawable(R.drawable.dice3);
        Drawable dice4 = context.getResources().getDrawable(R.drawable.dice4);
        Drawable dice5 = context.getResources().getDrawable(R.drawable.dice5);
        Drawable dice6 = context.getResources().getDrawable(R.drawable.dice6);

        // All six faces share the same bounds, so changing diceValue swaps the picture in place.
        dice1.setBounds(left, top, right, bottom);
        dice2.setBounds(left, top, right, bottom);
        dice3.setBounds(left, top, right, bottom);
        dice4.setBounds(left, top, right, bottom);
        dice5.setBounds(left, top, right, bottom);
        dice6.setBounds(left, top, right, bottom);

        diceFaces.put(1, dice1);
        diceFaces.put(2, dice2);
        diceFaces.put(3, dice3);
        diceFaces.put(4, dice4);
        diceFaces.put(5, dice5);
        diceFaces.put(6, dice6);
        // Starts the redraw loop: FrameHandler invalidates and reposts itself every frameDelay ms
        // until the view is detached.
        scheduleFrame();
    }

    /**
     * Redraws the whole view from the current fields on every frame. Draw order sets the layering:
     * panel, cells, curved routes, rail-and-rung paths, tokens, dice and destination, then the win
     * banner on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The panel spans rows 12 to 14 across ten columns; fill and outline share the same
        // rectangle.
        canvas.drawRect(0, cellHeight * 12, cellWidth * 10, cellHeight * 14, bottomBarPaint);
        canvas.drawRect(0, cellHeight * 12, cellWidth * 10, cellHeight * 14, cellBorderPaint);

        canvas.drawCircle(cellWidth * 2, cellHeight * 13, cellWidth / 2, player1Paint);
        canvas.drawCircle(cellWidth * 8, cellHeight * 13, cellWidth / 2, player2Paint);
        // A black ring marks the marker of the player whose turn it is.
        if (player2Turn) {
            canvas.drawCircle(cellWidth * 8, cellHeight * 13, cellWidth / 2, winBannerStroke);
        } else {
            canvas.drawCircle(cellWidth * 2, cellHeight * 13, cellWidth / 2, winBannerStroke);
        }

        canvas.drawText("P1", (cellWidth * 3),
                (cellHeight * 13), scorePaint);
        canvas.drawText("P2", (cellWidth * 6) +
                (cellWidth * 1 / 4f), (cellHeight * 13), scorePaint);

        // Fill, outline and number for each cell, with the fill chosen by the parity of the list
        // index.
        for (int i = 0; i < cells.size(); i++) {
            PlayerData cellObj = cells.get(i);

            Paint cellPaint = (i % 2 == 0 ? evenCellPaint : oddCellPaint);

            canvas.drawRect((cellObj.getPosX() * cellWidth),
                    (cellObj.getPosY() * cellHeight),
                    (cellObj.getPosX() * cellWidth) + cellWidth,
                    (cellObj.getPosY() * cellHeight) + cellHeight, cellPaint);

            //Border
            canvas.drawRect((cellObj.getPosX() * cellWidth),
                    (cellObj.getPosY() * cellHeight),
                    (cellObj.getPosX() * cellWidth) + cellWidth,
                    (cellObj.getPosY() * cellHeight) + cellHeight, cellBorderPaint);

            // The number starts a quarter cell in from the left edge, on the cell's vertical
            // middle.
            canvas.drawText(cellObj.getStartPosition().toString(), (cellObj.getPosX() * cellWidth) + (cellWidth / 4f),
                    (cellObj.getPosY() * cellHeight) + cellHeight / 2, labelPaint);
        }

        // Each cell with a getTokens() path gets a route built from that path in groups of three
        // indices: start, middle and end. Every point sits three quarters into its cell on both
        // axes.
        for (PlayerData cell : cells) {
            ArrayList<Integer> tokens = cell.getTokens();

            if (tokens != null) {
                curvePath.reset();

                curvePathAlt.reset();

                // i < size - 2 keeps i + 2 in range, and entries past the last full group of three
                // are not drawn. A six-entry path gives two curves, at i = 0 and i = 3.
                for (int i = 0; i < tokens.size() - 2; i = i + 3) {
                    PlayerData startCell = cells.get(tokens.get(i)); // Start
                    PlayerData cutOne = cells.get(tokens.get(i + 1)); // Point
                    PlayerData cutTwo = cells.get(tokens.get(i + 2)); // End

                    float startX = (startCell.getPosX() * cellWidth) + (cellWidth * 3 / 4f);
                    float startY = (startCell.getPosY() * cellHeight) + (cellHeight * 3 / 4f);

                    float cutOneX = (cutOne.getPosX() * cellWidth) + (cellWidth * 3 / 4f);
                    float cutOneY = (cutOne.getPosY() * cellHeight) + (cellHeight * 3 / 4f);

                    float ctX = (cutTwo.getPosX() * cellWidth) + (cellWidth * 3 / 4f);
                    float ctY = (cutTwo.getPosY() * cellHeight) + (cellHeight * 3 / 4f);

                    // The first group starts both paths, adds a radius-8 dot and draws a short red
                    // line from a quarter cell up and left. That line goes straight onto the
                    // canvas, so it sits under the route drawn afterwards.
                    if (i == 0) {
                        curvePath.moveTo(startX, startY);

                        curvePathAlt.moveTo(startX, startY);

                        curvePath.addCircle(startX, startY, 8, Path.Direction.CW);

                        canvas.drawLine(startX - (cellWidth * 1 / 4f), startY - (cellHeight * 1 / 4f), startX, startY, redLinePaint);

                    }

                    // The start point doubles as the first control point, so each segment leaves
                    // its start heading toward the middle point.
                    curvePath.cubicTo(startX, startY, cutOneX, cutOneY, ctX, ctY);

                    curvePathAlt.cubicTo(startX, startY, cutOneX, cutOneY, ctX, ctY);

                    // Adds a dot at the end of the last group, which only happens when the path
                    // length is a multiple of three.
                    if (i == tokens.size() - 3) {
                        curvePath.addCircle(ctX, ctY, 1, Path.Direction.CW);
                    }
                }

                // The outline width is set to 15 before the stacked draws; curvePathAlt carries
                // the thin yellow centre line without the dots.
                curveOutlinePaint.setStrokeWidth(15);
                canvas.drawPath(curvePath, curveOutlinePaint);
                canvas.drawPath(curvePath, curveGreenPaint);

                canvas.drawPath(curvePath, curveOrangePaint);
                canvas.drawPath(curvePathAlt, curveYellowPaint);

            }

        }

        // Each cell with a getHistory() path is drawn as two rails with rungs between its first
        // and last entries, in two identical passes: black first, then gold on top.
        for (PlayerData cell : cells) {
            ArrayList<Integer> snake = cell.getHistory();

            if (snake != null) {
                for (int k = 0; k < 2; k++) {
                    Paint paintToUse = (k == 0 ? ladderDarkPaint : ladderGoldPaint);


                    // Only the first and last entries place the rails; the entries between them
                    // only set the rung count.
                    PlayerData ladderStart = cells.get(snake.get(0));
                    PlayerData ladderEnd   = cells.get(snake.get(snake.size() - 1));

                    // Rail at three quarters of the cell width
                    float leftX  = ladderStart.getPosX() * cellWidth;
                    float leftY  = ladderStart.getPosY() * cellHeight;

                    float rightX = ladderEnd.getPosX() * cellWidth;
                    float rightY = ladderEnd.getPosY() * cellHeight;

                    leftX  = leftX  + cellWidth * 3 / 4;
                    leftY  = leftY  + cellHeight / 2;
                    rightX = rightX + cellWidth * 3 / 4;
                    rightY = rightY + cellHeight / 2;

                    canvas.drawLine(leftX, leftY, rightX, rightY, paintToUse);

                    // Rail at a quarter of the cell width
                    leftX  = ladderStart.getPosX() * cellWidth  + (cellWidth / 2) / 2;
                    leftY  = ladderStart.getPosY() * cellHeight + (cellHeight / 2);
                    rightX = ladderEnd.getPosX()   * cellWidth  + (cellWidth / 2) / 2;
                    rightY = ladderEnd.getPosY()   * cellHeight + (cellHeight / 2);

                    canvas.drawLine(leftX, leftY, rightX, rightY, paintToUse);

                    float leftRungX   = ladderStart.getPosX() * cellWidth  + cellWidth * 3 / 4;
                    float leftRungY   = ladderStart.getPosY() * cellHeight + (cellHeight / 2);
                    float rightRungX  = ladderEnd.getPosX()   * cellWidth  + cellWidth * 3 / 4;
                    float rightRungY  = ladderEnd.getPosY()   * cellHeight + (cellHeight / 2);

                    // Rungs split the rails into snake.size() equal parts, and r runs from 1 to
                    // size - 1. A 4-entry path gets 3 rungs at 1/4, 1/2 and 3/4 of the way, each
                    // joining the quarter rail to the three-quarter rail at the same offset.
                    int rungCount = snake.size();

                    float spacingY = (rightRungY - leftRungY) / rungCount;
                    float spacingX = (rightRungX - leftRungX) / rungCount;

                    for (int r = 1; r < rungCount; r++) {
                        float rungLeftX   = ladderStart.getPosX() * cellWidth + (cellWidth / 2) / 2 + r * spacingX;
                        float rungLeftY   = ladderStart.getPosY() * cellHeight + (cellHeight / 2) + r * spacingY;
                        float rungRightX  = ladderStart.getPosX() * cellWidth + cellWidth * 3 / 4 + r * spacingX;
                        float rungRightY  = ladderStart.getPosY() * cellHeight + (cellHeight / 2) + r * spacingY;

                        canvas.drawLine(rungLeftX, rungLeftY, rungRightX, rungRightY, paintToUse);
                    }
                }
            }
        }

        // Tokens are centred in their cells, player 1 shifted 5 px right and player 2 5 px left,
        // so both stay visible on a shared cell; each gets a black outline.
        PlayerData currentP1Cell = cells.get(player1Position);

        canvas.drawCircle(currentP1Cell.getPosX() * cellWidth +
                        (cellWidth / 2) + 5,
                (currentP1Cell.getPosY() * cellHeight) + (cellHeight / 2),
                cellWidth / 4, player1Paint);
        canvas.drawCircle(currentP1Cell.getPosX() * cellWidth +
                        (cellWidth / 2) + 5,
                (currentP1Cell.getPosY() * cellHeight) + (cellHeight / 2),
                cellWidth / 4, cellBorderPaint);



        final PlayerData currentP2Cell = cells.get(player2Position);

        canvas.drawCircle(currentP2Cell.getPosX() * cellWidth +
                        (cellWidth / 2) - 5,
                (currentP2Cell.getPosY() * cellHeight) + (cellHeight / 2),
                cellWidth / 4, player2Paint);

        canvas.drawCircle(currentP2Cell.getPosX() * cellWidth +
                        (cellWidth / 2) - 5,
                (currentP2Cell.getPosY() * cellHeight) + (cellHeight / 2),
                cellWidth / 4, cellBorderPaint);

        // The same centre is used by the hit test in onTouchEvent.
        float diceCenterX = cellWidth * 5;
        float diceCenterY = cellHeight * 13;

        // While input is open, the dice circle alternates between highlightPaint and player1Paint
        // on each frame, that is every frameDelay ms.
        if (inputEnabled) {
            if (blinkToggle == 0) {
                blinkToggle = 1;
                canvas.drawCircle(diceCenterX, diceCenterY, cellWidth, highlightPaint);
            } else {
                blinkToggle = 0;
                canvas.drawCircle(diceCenterX, diceCenterY, cellWidth, player1Paint);
            }
            canvas.drawCircle(diceCenterX, diceCenterY, cellWidth, cellBorderPaint);
            diceFaces.get(diceValue).draw(canvas);
        } else {
            canvas.drawCircle(diceCenterX, diceCenterY, cellWidth, highlightPaint);
            canvas.drawCircle(diceCenterX, diceCenterY, cellWidth, cellBorderPaint);
            diceFaces.get(diceValue).draw(canvas);

            // While a move plays, the target cell moveOrigin + diceValue is outlined unless it
            // lies past index 99; phase 5 and above belong to player 2, which is outlined in red.
            if ((moveOrigin + diceValue) <= 99) {
                Paint destinationPaint = (phase >= 5 ? redPaint : yellowPaint);
                PlayerData targetCell = cells.get(moveOrigin + diceValue);
                canvas.drawRect(targetCell.getPosX() * cellWidth,
                        targetCell.getPosY() * cellHeight,
                        (targetCell.getPosX() * cellWidth) + cellWidth,
                        (targetCell.getPosY() * cellHeight) + cellHeight,
                        destinationPaint);
            }
        }

        // The banner covers columns 3 to 7 and rows 4 to 6, and stays until a touch clears
        // gameOver.
        if (gameOver) {
            canvas.drawRect(cellWidth * 3, cellHeight * 4, cellWidth * 7, cellHeight * 6, winBannerFill);
            canvas.drawRect(cellWidth * 3, cellHeight * 4, cellWidth * 7, cellHeight * 6, winBannerStroke);
            if (player1Wins) {
                canvas.drawText("Player 1 wins!!", (cellWidth * 4) - (cellWidth / 4), (cellHeight * 5), labelPaint);
            } else {
                canvas.drawText("Player 2 wins!!", (cellWidth * 4) - (cellWidth / 4), (cellHeight * 5), labelPaint);
            }
            canvas.drawText("Click to restart.", (cellWidth * 4), (cellHeight * 5) + (cellHeight / 2), labelPaint);
        }
    }

    /**
     * Removing the pending frame message breaks the self-reposting chain, so no invalidate is
     * posted after the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        frameHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /**
     * Self-reposting redraw timer: each message invalidates the view and posts the next one.
     * scheduleDelayed removes any pending message with what 0 first, so only one frame is queued
     * at a time.
     */
    class FrameHandler extends Handler {
        void scheduleDelayed(long delayInMillis) {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delayInMillis);
        }

        @Override
        public void handleMessage(Message m) {
            invalidate();
            scheduleFrame();
        }
    }

    /**
     * Delivers the next advanceState step. Because scheduleDelayed clears a pending message first,
     * a second post within one step replaces the first, and only the latest delay counts.
     */
    class TurnHandler extends Handler {
        void scheduleDelayed(long delayInMillis) {
            removeMessages(0);
            sendMessageDelayed(obtainMessage(0), delayInMillis);
        }

        @Override
        public void handleMessage(Message m) {
            advanceState();
        }
    }

    /**
     * Ignores touches while input is closed. Returning false then means the rest of that gesture
     * is not delivered to this view, so a press that starts during an animation cannot trigger a
     * roll on release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        float diceCenterX = cellWidth * 5;
        float diceCenterY = cellHeight * 13;

        if (!inputEnabled) {
            return false;
        }
        // Any touch after a win resets both tokens and hands the roll to player 1. The same gesture
        // can then start a roll if it ends on the dice.
        if (gameOver) {
            gameOver = false;
            player1Position = 0;
            player2Position = 0;
            moveOrigin = 0;
            inputEnabled = true;
            player1Wins  = false;
            phase = 0;
        }
        // The hit area is the drawn dice, a radius of one cell width around its centre.
        boolean insideDice =
                ((touchX - diceCenterX) * (touchX - diceCenterX) + (touchY - diceCenterY) * (touchY - diceCenterY)) < (cellWidth * cellWidth);
        // Only the release counts, and input is closed before advanceState runs, so further taps
        // are ignored until the turn logic reopens it. With cellWidth 100 and the dice centre at
        // (500, 1300), a release at (560, 1360) gives 3600 + 3600 = 7200 < 10000, which is inside.
        if (insideDice && (event.getAction() == MotionEvent.ACTION_UP)) {
            synchronized (inputEnabled) {
                inputEnabled = false;
            }
            advanceState();
        }
        // Returning true keeps the gesture coming, so the matching ACTION_UP reaches this method.
        return true;
    }
}
