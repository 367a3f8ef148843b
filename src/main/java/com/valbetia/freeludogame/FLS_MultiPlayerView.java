/*
 * Runs a four-player race over a 100-cell board, with a dice button and player discs in a panel
 * below it, and renders the game on a custom Android view. A tap on the dice button clears canRoll
 * and calls takeTurn. takeTurn then re-schedules itself through StepHandler: it flickers the dice
 * face a random 5 to 9 times, walks the current piece one cell per step, follows any path attached
 * to the landing cell, and passes the turn on. Separately, FrameHandler invalidates the view every
 * frameDelayMs, and onDraw renders the shared fields that takeTurn and onTouchEvent change.
 * initBoard has to run before any drawing or turn, because it builds the cells list, every paint
 * and the dice drawables.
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

public class FLS_MultiPlayerView extends View {

    //Cell dimensions
    float cellHeight;
    float cellWidth;

    /**
     * Kept for the resource lookups in initBoard.
     */
    private Context context;
    /**
     * Paths reused by drawSnakes on every frame. curveOutlinePath gets the same curves as
     * curvePath but none of its marker circles.
     */
    Path curvePath;
    Path curveOutlinePath;
    /**
     * Built once in initBoard and reused by every onDraw.
     */
    Paint textPaint, outlinePaint, redFill, blueFill, greenFill, yellowFill, pinkCellFill,
            lightCellFill, accentPaint, winBoxFill, winBoxStroke, redPathStroke, greenPathStroke,
            ladderPaint1, ladderPaint2, pulseYellowPaint, pulseBluePaint,
            redStroke, blueStroke, greenStroke, yellowStroke, blackTextPaint, blackStroke
            , redTextPaint, orangePathStroke, yellowPathStroke;
    /**
     * Indexed by player number 0 to 3, in the same order as playerColors: yellow, green, blue,
     * red.
     */
    Paint pieceFills[] = new Paint[4];
    Paint pieceStrokes[] = new Paint[4];
    /**
     * Each player's index into cells, from 0 for the first cell to 99 for the last; reaching 99
     * wins.
     */
    Integer playerPositions[] = {0, 0, 0, 0};
    /**
     * Walk steps already taken in the TURN_ROLLED phase, compared against diceValue - 1.
     */
    Integer stepsTaken = 0;
    Integer lastIndex = 0;
    /**
     * Flicker count so far and its random target (5 to 9), both set in TURN_ROLLING.
     */
    Integer movesMade = 0;
    Integer movesToTake = 0;
    /**
     * Face shown on the dice button and, once flickering stops, the number of cells to walk. It is
     * kept in 1..6, so diceDrawables.get always finds a drawable.
     */
    Integer diceValue = 1;
    /**
     * Toggled by every onDraw while canRoll is true, so the dice button changes colour on each
     * frame.
     */
    int pulseState = 0;
    /**
     * Dice face images keyed by face value; all share the same bounds.
     */
    HashMap<Integer, Drawable> diceDrawables;
    /**
     * True while the dice button accepts a tap. The tap clears it, and it is set again when the
     * turn passes on or the game is won. onTouchEvent ignores every touch while it is false, so a
     * turn cannot be started twice.
     */
    Boolean canRoll = true;
    /**
     * Set when a piece reaches the last cell. It shows the win box and makes the next accepted
     * touch reset the game.
     */
    Boolean gameOver = false;

    /**
     * Current phase of the turn state machine, one of the TURN_ constants; takeTurn switches on
     * it.
     */
    public Integer turnState;

    //Used for both snakes and ladders
    ArrayList<Integer> pathCells;

    /**
     * The 100 board cells in play order, index 0 to 99, built once by initBoard. playerPositions,
     * turnStartCell + diceValue and the path token lists all index into it.
     */
    public ArrayList<PlayerData> cells;

    /**
     * turnState and diceDrawables must exist before initBoard, which fills diceDrawables. Java
     * runs field initializers before this body, including both handlers and the delay values
     * declared further down, so scheduleRedraw inside initBoard already has a FrameHandler.
     */
    public FLS_MultiPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        diceDrawables = new HashMap<>();
        turnState = TURN_ROLLING;
        this.context = context;
        initBoard();
    }


    /* Handler to schedule turn steps, pausing for animation */
    private StepHandler stepHandler = new StepHandler();

    /**
     * Phases of a normal turn, in order: ROLLING starts the flicker, MOVING flickers the dice,
     * ROLLED walks the piece and ENDED follows a cell path. BOUNCE replaces walking when the roll
     * would pass the last cell.
     */
    private static final int TURN_ROLLING = 0;
    private static final int TURN_MOVING = 1;
    private static final int TURN_ROLLED = 2;
    private static final int TURN_ENDED = 3;
    private static final int TURN_BOUNCE = 4;

    /**
     * Each message runs one step of takeTurn. The step itself decides whether to schedule the next
     * one, so the chain stops at a step that schedules nothing.
     */
    class StepHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            takeTurn();
        }

        void scheduleDelayed(long delayMillis) {
            // Drops any pending step first, so at most one step message (what 0) is queued and a
            // new schedule replaces an old one rather than adding to it.
            this.removeMessages(0);
            this.sendMessageDelayed(this.obtainMessage(0), delayMillis);
        }
    }

    /**
     * Runs one phase per call and, except in ENDED and BOUNCE, schedules its own next call.
     * Example: a tap calls it in ROLLING, and after 5 to 9 MOVING calls the face is final, say 4.
     * ROLLED then runs four times, moving the piece from cell 10 to 14, and ENDED follows any path
     * on cell 14 and hands the turn on.
     */
    private void takeTurn() {
        // When the static activity flag is not true, the step does nothing and schedules nothing,
        // so the chain stops and turnState keeps its value.
        if (FLS_MultiPlayerGameActivity.isActive == true) {
            switch (turnState) {
                case TURN_ROLLING:
                    // nextInt(5) gives 0 to 4, so the dice flickers 5 to 9 times.
                    movesToTake = new Random().nextInt(5) + 5;
                    // The walk's start cell is fixed here. ROLLED measures overshoot from it, and
                    // onDraw highlights turnStartCell + diceValue.
                    turnStartCell = playerPositions[currentPlayer];
                    turnState = TURN_MOVING;
                    movesMade = 0;
                    stepHandler.scheduleDelayed(rollDelayMs);
                    break;

                case TURN_MOVING:
                    if (movesMade < movesToTake) {
                        movesMade++;
                        Integer newValue;
                        Random generator = new Random();
                        // Draws again until the face differs from the last one, so every flicker
                        // visibly changes. With six faces this takes 1.2 draws on average.
                        do {
                            newValue = generator.nextInt(6) + 1;
                        } while (newValue.equals(diceValue));
                        diceValue = newValue;

                        SoundManager.soundPool.playSound(1, 1);

                        stepHandler.scheduleDelayed(moveDelayMs);
                    } else {
                        // The last face shown becomes the roll, and stepsTaken is reset before
                        // walking starts.
                        SoundManager.soundPool.playSound(2, 1);

                        stepsTaken = 0;
                        turnState = TURN_ROLLED;
                        stepHandler.scheduleDelayed(rollDelayMs);
                    }
                    break;

                case TURN_ROLLED:
                    // The overshoot check uses the start cell, not the current one. From cell 96 a
                    // 5 gives 101, so the piece stays and the turn passes on. From 94 a 5 gives
                    // 99, and the walk ends exactly on the last cell.
                    if (turnStartCell + diceValue > 99) {
                        turnState = TURN_BOUNCE;
                        stepHandler.scheduleDelayed(bounceDelayMs);
                    } else {
                        // Moves one cell per call. stepsTaken counts the calls already made, so
                        // the piece moves diceValue cells in total. With diceValue 3, stepsTaken
                        // goes 0, 1, 2, and the third call switches to ENDED with the piece at
                        // turnStartCell + 3.
                        playerPositions[currentPlayer]++;
                        if (stepsTaken < diceValue - 1) {
                            stepsTaken++;
                            SoundManager.soundPool.playSound(3, 1);

                        } else {
                            SoundManager.soundPool.playSound(3, 1);
                            turnState = TURN_ENDED;
                        }
                        // Scheduled whether or not the walk ended, so the next call runs either
                        // another step or the ENDED phase.
                        stepHandler.scheduleDelayed(bounceDelayMs);
                        // Reaching index 99 wins. canRoll is set so that the next touch reaches
                        // the reset in onTouchEvent.
                        if (playerPositions[currentPlayer] >= 99) {
                            gameOver = true;
                            winner = currentPlayer;
                            canRoll = true;
                        }
                    }
                    break;

                case TURN_ENDED:
                    // Looks up the landing cell. If its getStartPosition is 100, none of the
                    // handling below runs, so turnState and currentPlayer keep their values.
                    PlayerData cell = cells.get(playerPositions[currentPlayer]);
                    pathCells = null;
                    if (cell.getStartPosition() != 100) {
                        // A cell flagged with setExtraTurn uses its token list; otherwise a
                        // setFinished cell uses its history list. initBoard gives each marked cell
                        // only one of the two. Only the list's last element is used here: it
                        // becomes the piece's new cell, so it must be a valid index into cells.
                        if (cell.getExtraTurn()) {
                            pathCells = cell.getTokens();
                        } else if (cell.getFinished()) {
                            pathCells = cell.getHistory();
                        }
                        if (pathCells != null) {
                            lastIndex = pathCells.size() - 1;

                            playerPositions[currentPlayer] = pathCells.get(lastIndex);
                            if (lastIndex <= pathCells.size() - 1) {
                                lastIndex++;
                            }

                            SoundManager.soundPool.playSound(4, 1);

                            // Both branches hand the turn to the next player, wrapping from 3 back
                            // to 0, and re-enable the dice. They differ only in the jump and its
                            // sound.
                            turnState = TURN_ROLLING;
                            currentPlayer = (currentPlayer + 1) % 4;
                            canRoll = true;
                        } else {
                            turnState = TURN_ROLLING;
                            currentPlayer = (currentPlayer + 1) % 4;
                            canRoll = true;
                        }
                    }
                    break;

                case TURN_BOUNCE:
                    // Roll overshoots the last cell: the turn passes on
                    turnState = TURN_ROLLING;
                    currentPlayer = (currentPlayer + 1) % 4;
                    canRoll = true;
                    break;
            }
        }
    }

    /* Handler to schedule re-drawing
     * Repeatedly calls invalidate() to redraw the screen */
    private FrameHandler frameHandler = new FrameHandler();

    /**
     * Re-posts itself after every redraw, so the view is invalidated about every frameDelayMs (100
     * ms, about 10 times a second) until the view is detached.
     */
    class FrameHandler extends Handler {
        @Override
        public void handleMessage(Message frameMsg) {
            // invalidate only requests an onDraw. Re-posting right after keeps the loop running,
            // which drives the dice pulse and shows each change takeTurn makes.
            invalidate();
            scheduleRedraw();
        }

        void scheduleDelayed(long delayMillis) {
            this.removeMessages(0);
            this.sendMessageDelayed(this.obtainMessage(0), delayMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting frame loop so the handler no longer invalidates a detached
        // view.
        frameHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    ////////////////////////initial settings///////////////////////////

    Integer currentPlayer = 0;
    /**
     * Cell index the current walk started from. The dice target shown in onDraw is this plus
     * diceValue.
     */
    Integer turnStartCell = 0;
    /**
     * Player index read into playerColors for the win text; it matters only while gameOver is
     * true.
     */
    Integer winner = 0;
    String playerColors[] = {"YELLOW", "GREEN", "BLUE", "RED"};

    ////////////////////////end//////////////////////////////////////

    long frameDelayMs = 100;
    /**
     * Delays in milliseconds. bounceDelayMs follows each walk step and an overshoot, rollDelayMs
     * follows ROLLING and the last flicker, and moveDelayMs separates flickers.
     */
    long bounceDelayMs = 400;
    long rollDelayMs = 300;
    long moveDelayMs = 200;
    /**
     * Number of pieces that onDraw draws and onTouchEvent resets.
     */
    Integer playerCount = 4;

    private void scheduleRedraw() {
        frameHandler.scheduleDelayed(frameDelayMs);
    }

    /**
     * Paints the cells by index parity. Because each row holds an even 10 cells and rows reverse
     * direction, this gives a checkerboard. Index 0 at (0, 11) is light, while index 19 above it
     * at (0, 10) is pink.
     */
    private void drawCells(Canvas canvas) {
        Paint fillPaint;
        for (int i = 0; i < cells.size(); i++) {
            PlayerData cell = cells.get(i);
            if (i % 2 == 0) {
                fillPaint = lightCellFill;
            } else {
                fillPaint = pinkCellFill;
            }

            //fill the background
            canvas.drawRect(cell.getPosX() * cellWidth,
                    cell.getPosY() * cellHeight,
                    cell.getPosX() * cellWidth + cellWidth,
                    cell.getPosY() * cellHeight + cellHeight,
                    fillPaint);

            //draw the outline
            canvas.drawRect(cell.getPosX() * cellWidth,
                    cell.getPosY() * cellHeight,
                    cell.getPosX() * cellWidth + cellWidth,
                    cell.getPosY() * cellHeight + cellHeight,
                    outlinePaint);

            //draw the cell number
            canvas.drawText(cell.getStartPosition().toString(),
                    cell.getPosX() * cellWidth + cellWidth / 4,
                    cell.getPosY() * cellHeight + cellHeight /2,
                    textPaint);
        }
    }

    /**
     * Draws a curved path for each cell that has tokens. The two Path fields are reset and rebuilt
     * per cell, so nothing is allocated per frame.
     */
    private void drawSnakes(Canvas canvas) {
        for (PlayerData cell: cells) {
            ArrayList<Integer> cellPathTokens = cell.getTokens();
            if (cellPathTokens != null) {
                curvePath.reset();
                curveOutlinePath.reset();
                // Reads tokens in threes. Each triple adds one cubic curve from the current point,
                // using the first two cells as control points and ending at the third. Only whole
                // triples count: with 7 tokens, i takes 0 and 3, and token 6 is ignored.
                for (int i = 0; i < cellPathTokens.size() - 2; i += 3) {
                    PlayerData cell1 = cells.get(cellPathTokens.get(i));
                    PlayerData cell2 = cells.get(cellPathTokens.get(i + 1));
                    PlayerData cell3 = cells.get(cellPathTokens.get(i + 2));

                    // Each point sits three quarters across and down its cell, away from where the
                    // cell number is drawn.
                    float x1 = cell1.getPosX() * cellWidth + cellWidth * 3 / 4;
                    float y1 = cell1.getPosY() * cellHeight + cellHeight * 3 / 4;
                    float x2 = cell2.getPosX() * cellWidth + cellWidth * 3 / 4;
                    float y2 = cell2.getPosY() * cellHeight + cellHeight * 3 / 4;
                    float x3 = cell3.getPosX() * cellWidth + cellWidth * 3 / 4;
                    float y3 = cell3.getPosY() * cellHeight + cellHeight * 3 / 4;

                    // The first triple opens the path at its first cell, marks it with a circle of
                    // radius 8, and draws a short red line to it from a quarter cell up and to the
                    // left.
                    if (i == 0) {
                        curvePath.moveTo(x1, y1);
                        curveOutlinePath.moveTo(x1, y1);
                        curvePath.addCircle(x1, y1, 8, Path.Direction.CW);
                        canvas.drawLine(x1 - cellWidth * 1 / 4,
                                y1 - cellHeight * 1 / 4,
                                x1,
                                y1,
                                redPathStroke);
                    }
                    curvePath.cubicTo(x1, y1, x2, y2, x3, y3);
                    curveOutlinePath.cubicTo(x1, y1, x2, y2, x3, y3);
                    // End marker. It appears only when the token count is a multiple of 3, since
                    // only then does i land exactly on size - 3; with 9 tokens that is i = 6.
                    if (i == cellPathTokens.size() - 3) {
                        curvePath.addCircle(x3, y3, 1, Path.Direction.CW);
                    }
                }
                // The widest stroke is drawn first so each narrower one lies on top: black 15,
                // green 12, orange 8, then a 2-pixel line along the outline path. Setting the
                // width here changes the shared blackStroke, whose width is 2 only until the first
                // frame.
                blackStroke.setStrokeWidth(15);
                canvas.drawPath(curvePath, blackStroke);
                canvas.drawPath(curvePath, greenPathStroke);
                canvas.drawPath(curvePath, orangePathStroke);
                canvas.drawPath(curveOutlinePath, yellowPathStroke);
            }
        }
    }

    /**
     * For each cell with a history list, draws two straight rails from the cell at the list's
     * first element to the cell at its last, with rungs between them.
     */
    private void drawLadders(Canvas canvas) {
        Integer offset;
        Paint strokePaint = null;
        int mod = 2;
        float deltaX;
        float deltaY;

        for (PlayerData startCell : cells) {
            ArrayList<Integer> cellPathTokens = startCell.getHistory();

            if (cellPathTokens != null) {
                // Two passes over the same geometry: black at width 8, then yellow at width 6 on
                // top, leaving a black edge around each yellow line.
                for (int strokeMod = 0; strokeMod < mod; strokeMod++) {
                    if (strokeMod == 0) {
                        strokePaint = ladderPaint1;
                    } else if (strokeMod == 1) {
                        strokePaint = ladderPaint2;
                    }
                    PlayerData startLcell = cells.get(cellPathTokens.get(0));
                    PlayerData endLcell = cells.get(
                            cellPathTokens.get(cellPathTokens.size() - 1));

                    // Right rail at three quarters across each cell and left rail at one quarter,
                    // both at mid-height.
                    canvas.drawLine(startLcell.getPosX() * cellWidth + cellWidth * 3 / 4,
                            startLcell.getPosY() * cellHeight + cellHeight / 2,
                            endLcell.getPosX() * cellWidth + cellWidth * 3 / 4,
                            endLcell.getPosY() * cellHeight + cellHeight / 2,
                            strokePaint);

                    canvas.drawLine(startLcell.getPosX() * cellWidth + cellWidth / 4,
                            startLcell.getPosY() * cellHeight + cellHeight / 2,
                            endLcell.getPosX() * cellWidth + cellWidth / 4,
                            endLcell.getPosY() * cellHeight + cellHeight / 2,
                            strokePaint);

                    // Splits the rail vector into size equal parts. deltaX is taken from the right
                    // rail, which has the same horizontal run as the left, so each rung's ends
                    // land on both rails.
                    deltaY = (endLcell.getPosY() * cellHeight + cellHeight / 2
                            - (startLcell.getPosY() * cellHeight + cellHeight / 2))
                            / cellPathTokens.size();
                    deltaX = endLcell.getPosX() * cellWidth + cellWidth * 3 / 4
                            - (startLcell.getPosX() * cellWidth + cellWidth * 3 / 4);
                    deltaX /= cellPathTokens.size();

                    // rungs run across the start cell, shifted along the ladder
                    offset = 1;
                    // Rungs go at offset 1 to size - 1, so none lies on either end. With 4 entries
                    // they sit at 1/4, 1/2 and 3/4 of the way. A single-entry list gives
                    // zero-length rails and no rungs.
                    while (offset < cellPathTokens.size()) {
                        canvas.drawLine(startLcell.getPosX() * cellWidth + cellWidth / 4
                                        + offset * deltaX,
                                startLcell.getPosY() * cellHeight + cellHeight / 2
                                        + offset * deltaY,
                                startLcell.getPosX() * cellWidth + cellWidth * 3 / 4
                                        + offset * deltaX,
                                startLcell.getPosY() * cellHeight + cellHeight / 2
                                        + offset * deltaY,
                                strokePaint);
                        offset++;
                    }
                }
            }
        }
    }

    public void initBoard() {
        int spacing;
        Drawable dr1;
        Drawable dr2;
        Drawable dr3;
        Drawable dr4;
        Drawable dr5;
        Drawable dr6;

        // Cell size comes from the whole display. On a 1080 × 1920 screen, cellWidth is about 98.2
        // and cellHeight about 106.7 pixels. The board uses columns 0 to 9 and rows 2 to 11, and
        // the dice panel takes rows 12 to 14.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int displayWidth = metrics.widthPixels;
        int displayHeight = metrics.heightPixels;

        cellHeight = displayHeight / 18f;
        cellWidth = displayWidth / 11f;

        float snkLadStrokeWidth = getResources().getDimension(R.dimen.snk_lad_stroke_width);
        int snakeAccentTextSize = getResources().getDimensionPixelSize(R.dimen.snk_lad_number_size);

        curvePath = new Path();
        curveOutlinePath = new Path();

        cells = new ArrayList<PlayerData>();

        // Lays the cells out as a serpentine from the bottom row (11) to the top row (2),
        // alternately left to right and right to left, so index i lies in row 11 - i / 10. Index 0
        // is (0, 11) with count 1, index 10 is (9, 10) with count 11, and index 99 is (0, 2) with
        // count 100.
        Integer count = 1;
        for (spacing = 0; spacing < 10; spacing++) {
            cells.add(new PlayerData(spacing, 11f, count++));//1-10
        }
        for (spacing = 9; spacing >= 0; spacing--) {
            cells.add(new PlayerData(spacing, 10f, count++));//11-20
        }
        for (spacing = 0; spacing < 10; spacing++) {
            cells.add(new PlayerData(spacing, 9f, count++));//21-30
        }
        for (spacing = 9; spacing >= 0; spacing--) {
            cells.add(new PlayerData(spacing, 8f, count++));//31-40
        }
        for (spacing = 0; spacing < 10; spacing++) {
            cells.add(new PlayerData(spacing, 7f, count++));//41-50
        }
        for (spacing = 9; spacing >= 0; spacing--) {
            cells.add(new PlayerData(spacing, 6f, count++));//51-60
        }
        for (spacing = 0; spacing < 10; spacing++) {
            cells.add(new PlayerData(spacing, 5f, count++));//61-70
        }
        for (spacing = 9; spacing >= 0; spacing--) {
            cells.add(new PlayerData(spacing, 4f, count++));//71-80
        }
        for (spacing = 0; spacing < 10; spacing++) {
            cells.add(new PlayerData(spacing, 3f, count++));//81-90
        }
        for (spacing = 9; spacing >= 0; spacing--) {
            cells.add(new PlayerData(spacing, 2f, count++));//91-100
        }

        //cells with a curved path, drawn by drawSnakes
        PlayerData ladder1 = cells.get(98);
        // The index passed to get is one less than the cell's count, so index 98 is the cell
        // created with count 99. Each cell here gets a token list, which TURN_ENDED checks before
        // any history list.
        ladder1.setExtraTurn(true);
        ladder1.setPlaceholder(11);
        ladder1.setTokens(BoardPositions.ladderOne);

        PlayerData ladder2 = cells.get(41);
        ladder2.setExtraTurn(true);
        ladder2.setPlaceholder(20);
        ladder2.setTokens(BoardPositions.ladderTwo);

        PlayerData ladder3 = cells.get(91);
        ladder3.setExtraTurn(true);
        ladder3.setPlaceholder(52);
        ladder3.setTokens(BoardPositions.ladderThree);

        PlayerData ladder4 = cells.get(23);
        ladder4.setExtraTurn(true);
        ladder4.setPlaceholder(1);
        ladder4.setTokens(BoardPositions.ladderFour);

        PlayerData ladder5 = cells.get(70);
        ladder5.setExtraTurn(true);
        ladder5.setPlaceholder(48);
        ladder5.setTokens(BoardPositions.ladderFive);

        PlayerData ladder6 = cells.get(79);
        ladder6.setExtraTurn(true);
        ladder6.setPlaceholder(44);
        ladder6.setTokens(BoardPositions.ladderSix);

        PlayerData ladder7 = cells.get(36);
        ladder7.setExtraTurn(true);
        ladder7.setPlaceholder(14);
        ladder7.setTokens(BoardPositions.ladderSeven);

        //cells with a straight path, drawn by drawLadders
        PlayerData snake1 = cells.get(22);
        // Index 22 is the cell created with count 23. These cells get a history list, which
        // TURN_ENDED uses only when no token list applies.
        snake1.setFinished(true);
        snake1.setPlaceholder(76);
        snake1.setHistory(SnakePositions.snakeOne);

        PlayerData snake2 = cells.get(66);
        snake2.setFinished(true);
        snake2.setPlaceholder(94);
        snake2.setHistory(SnakePositions.snakeTwo);

        PlayerData snake3 = cells.get(32);
        snake3.setFinished(true);
        snake3.setPlaceholder(53);
        snake3.setHistory(SnakePositions.snakeThree);

        PlayerData snake4 = cells.get(6);
        snake4.setFinished(true);
        snake4.setPlaceholder(27);
        snake4.setHistory(SnakePositions.snakeFour);

        PlayerData snake5 = cells.get(51);
        snake5.setFinished(true);
        snake5.setPlaceholder(87);
        snake5.setHistory(SnakePositions.snakeFive);

        // One-pixel black stroke shared by cell borders, piece rims, the dice button edge and the
        // dice panel.
        outlinePaint = new Paint();
        outlinePaint.setStrokeWidth(1);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);


        //setup for player fills
        yellowFill = new Paint();
        yellowFill.setStrokeWidth(6);
        yellowFill.setStyle(Paint.Style.FILL);
        yellowFill.setColor(Color.YELLOW);
        yellowFill.setFlags(Paint.ANTI_ALIAS_FLAG);

        greenFill = new Paint();
        greenFill.setStrokeWidth(6);
        greenFill.setStyle(Paint.Style.FILL);
        greenFill.setColor(Color.GREEN);
        greenFill.setFlags(Paint.ANTI_ALIAS_FLAG);

        blueFill = new Paint();
        blueFill.setStrokeWidth(6);
        blueFill.setStyle(Paint.Style.FILL);
        blueFill.setColor(Color.BLUE);
        blueFill.setFlags(Paint.ANTI_ALIAS_FLAG);

        redFill = new Paint();
        redFill.setStrokeWidth(6);
        redFill.setStyle(Paint.Style.FILL);
        redFill.setColor(Color.RED);
        redFill.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Same player order as playerColors. onDraw indexes these by player number for discs,
        // pieces and the target highlight.
        pieceFills[0] = yellowFill;
        pieceFills[1] = greenFill;
        pieceFills[2] = blueFill;
        pieceFills[3] = redFill;

        //setup for player strokes
        yellowStroke = new Paint();
        yellowStroke.setStrokeWidth(6);
        yellowStroke.setStyle(Paint.Style.STROKE);
        yellowStroke.setColor(Color.YELLOW);
        yellowStroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        greenStroke = new Paint();
        greenStroke.setStrokeWidth(6);
        greenStroke.setStyle(Paint.Style.STROKE);
        greenStroke.setColor(Color.GREEN);
        greenStroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        blueStroke = new Paint();
        blueStroke.setStrokeWidth(6);
        blueStroke.setStyle(Paint.Style.STROKE);
        blueStroke.setColor(Color.BLUE);
        blueStroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        redStroke = new Paint();
        redStroke.setStrokeWidth(6);
        redStroke.setStyle(Paint.Style.STROKE);
        redStroke.setColor(Color.RED);
        redStroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        pieceStrokes[0] = yellowStroke;
        pieceStrokes[1] = greenStroke;
        pieceStrokes[2] = blueStroke;
        pieceStrokes[3] = redStroke;

        //setup for cells
        lightCellFill = new Paint();
        lightCellFill.setStyle(Paint.Style.FILL);
        lightCellFill.setColor(Color.parseColor("#FCE4EC"));
        lightCellFill.setFlags(Paint.ANTI_ALIAS_FLAG);

        pinkCellFill = new Paint();
        pinkCellFill.setStyle(Paint.Style.FILL);
        pinkCellFill.setColor(Color.parseColor("#F48FB1"));
        pinkCellFill.setFlags(Paint.ANTI_ALIAS_FLAG);

        //setup for accent paints
        accentPaint = new Paint();
        accentPaint.setStrokeWidth(4);
        accentPaint.setColor(Color.YELLOW);
        accentPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        accentPaint.setTextSize(24f);
        accentPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        redTextPaint = new Paint();
        redTextPaint.setStrokeWidth(4);
        redTextPaint.setColor(Color.RED);
        redTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        redTextPaint.setTextSize(24f);
        redTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        //setup for cell numbering
        textPaint = new Paint();
        // Stroke style, so cell numbers and the win message are drawn as outlined text at the size
        // read from resources.
        textPaint.setStrokeWidth(snkLadStrokeWidth);
        textPaint.setColor(Color.parseColor("#424242"));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(snakeAccentTextSize);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        blackTextPaint = new Paint();
        blackTextPaint.setStrokeWidth(3);
        blackTextPaint.setColor(Color.BLACK);
        blackTextPaint.setStyle(Paint.Style.STROKE);
        blackTextPaint.setTextSize(20f);
        blackTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        //setup for snake path stroke
        greenPathStroke = new Paint();
        greenPathStroke.setStrokeWidth(12);
        greenPathStroke.setColor(Color.parseColor("#8BC34A"));
        greenPathStroke.setStyle(Paint.Style.STROKE);
        greenPathStroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        redPathStroke = new Paint();
        redPathStroke.setStrokeWidth(6);
        redPathStroke.setColor(Color.RED);
        redPathStroke.setStyle(Paint.Style.STROKE);
        redPathStroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        blackStroke = new Paint();
        blackStroke.setStrokeWidth(2);
        blackStroke.setColor(Color.BLACK);
        blackStroke.setStyle(Paint.Style.STROKE);
        blackStroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        yellowPathStroke = new Paint();
        yellowPathStroke.setStrokeWidth(2);
        yellowPathStroke.setColor(Color.parseColor("#fec611"));
        yellowPathStroke.setStyle(Paint.Style.STROKE);
        yellowPathStroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        orangePathStroke = new Paint();
        orangePathStroke.setStrokeWidth(8);
        orangePathStroke.setColor(Color.parseColor("#ff582d"));
        orangePathStroke.setStyle(Paint.Style.STROKE);
        orangePathStroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        //setup for ladder path
        ladderPaint2 = new Paint();
        ladderPaint2.setStrokeWidth(6);
        ladderPaint2.setColor(Color.parseColor("#feca00"));
        ladderPaint2.setStyle(Paint.Style.FILL);
        ladderPaint2.setFlags(Paint.ANTI_ALIAS_FLAG);


        ladderPaint1 = new Paint();
        ladderPaint1.setStrokeWidth(8);
        ladderPaint1.setColor(Color.BLACK);
        ladderPaint1.setStyle(Paint.Style.FILL);
        ladderPaint1.setFlags(Paint.ANTI_ALIAS_FLAG);

        //setup for winning display
        winBoxFill = new Paint();
        winBoxFill.setStrokeWidth(6);
        winBoxFill.setColor(Color.YELLOW);
        winBoxFill.setStyle(Paint.Style.FILL);
        winBoxFill.setFlags(Paint.ANTI_ALIAS_FLAG);

        winBoxStroke = new Paint();
        winBoxStroke.setStrokeWidth(6);
        winBoxStroke.setColor(Color.BLACK);
        winBoxStroke.setStyle(Paint.Style.STROKE);
        winBoxStroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        //setup for dice area display
        pulseYellowPaint = new Paint();
        pulseYellowPaint.setStrokeWidth(4);
        pulseYellowPaint.setColor(Color.parseColor("#feca00"));
        pulseYellowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pulseYellowPaint.setTextSize(24f);
        pulseYellowPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        pulseBluePaint = new Paint();
        pulseBluePaint.setStrokeWidth(4);
        pulseBluePaint.setColor(Color.parseColor("#b6fcd5"));
        pulseBluePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pulseBluePaint.setTextSize(24f);
        pulseBluePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Dice image square centred on the button at (5, 13) cells, 1.4 cells wide and high. With
        // cellWidth 98.18 and cellHeight 106.67, it truncates to left 422, top 1312, right 559 and
        // bottom 1461.
        int left = (int) (cellWidth * 5 - 7 * cellWidth / 10);
        int top = (int) (13 * cellHeight - 7 * cellHeight / 10);
        int right = (int) (cellWidth * 5 + 7 * cellWidth / 10);
        int bottom = (int) (13 * cellHeight + 7 * cellHeight / 10);

        dr1 = context.getResources().getDrawable(R.drawable.dice1);
        dr2 = context.getResources().getDrawable(R.drawable.dice2);
        dr3 = context.getResources().getDrawable(R.drawable.dice3);
        dr4 = context.getResources().getDrawable(R.drawable.dice4);
        dr5 = context.getResources().getDrawable(R.drawable.dice5);
        dr6 = context.getResources().getDrawable(R.drawable.dice6);

        // All six faces share one bound, so changing diceValue swaps the face without moving it.
        dr1.setBounds(left, top, right, bottom);
        dr2.setBounds(left, top, right, bottom);
        dr3.setBounds(left, top, right, bottom);
        dr4.setBounds(left, top, right, bottom);
        dr5.setBounds(left, top, right, bottom);
        dr6.setBounds(left, top, right, bottom);

        // Keys 1 to 6 match the range diceValue is kept in.
        diceDrawables.put(1, dr1);
        diceDrawables.put(2, dr2);
        diceDrawables.put(3, dr3);
        diceDrawables.put(4, dr4);
        diceDrawables.put(5, dr5);
        diceDrawables.put(6, dr6);

        // Starts the frame loop, which FrameHandler keeps running from here on.
        scheduleRedraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Dice panel band across rows 12 to 14 and columns 0 to 10, drawn first so it stays
        // underneath everything else.
        canvas.drawRect(0 * cellWidth,
                12 * cellHeight,
                10 * cellWidth,
                14 * cellHeight,
                pulseBluePaint);

        canvas.drawRect(0 * cellWidth,
                12 * cellHeight,
                10 * cellWidth,
                14 * cellHeight,
                outlinePaint);

        // Player discs in the order yellow, green, blue, red at 1.5, 3, 7 and 8.5 cells across,
        // leaving 4 to 6 clear for the dice button.
        canvas.drawCircle((float) (cellWidth * 1.5), 13 * cellHeight, cellWidth / 2, pieceFills[0]);
        canvas.drawCircle(cellWidth * 3, 13 * cellHeight, cellWidth / 2, pieceFills[1]);
        canvas.drawCircle(cellWidth * 7, 13 * cellHeight, cellWidth / 2, pieceFills[2]);
        canvas.drawCircle((float) (cellWidth * 8.5), 13 * cellHeight, cellWidth / 2, pieceFills[3]);

        // A black ring marks currentPlayer's disc.
        if (currentPlayer == 0) {
            canvas.drawCircle((float) (cellWidth * 1.5), 13 * cellHeight, cellWidth / 2, winBoxStroke);
        } else if (currentPlayer == 1) {
            canvas.drawCircle(cellWidth * 3, 13 * cellHeight, cellWidth / 2, winBoxStroke);
        } else if (currentPlayer == 2) {
            canvas.drawCircle(cellWidth * 7, 13 * cellHeight, cellWidth / 2, winBoxStroke);
        } else if (currentPlayer == 3) {
            canvas.drawCircle((float) (cellWidth * 8.5), 13 * cellHeight, cellWidth / 2, winBoxStroke);
        }

        // Cells first, then curved and straight paths on top of them, then pieces over everything.
        drawCells(canvas);
        drawSnakes(canvas);
        drawLadders(canvas);

        // Each piece is shifted 5 pixels in its own direction, so pieces sharing a cell stay
        // visible: player 0 left, 1 right, 2 up-left, 3 down-right.
        for (int i = 0; i < playerCount; i++) {
            if (i == 0) {
                PlayerData p = cells.get(playerPositions[i]);
                canvas.drawCircle(p.getPosX() * cellWidth + cellWidth / 2 - 5f,
                        p.getPosY() * cellHeight + cellHeight / 2,
                        cellWidth / 4,
                        pieceFills[i]);

                canvas.drawCircle(p.getPosX() * cellWidth + cellWidth / 2 - 5f,
                        p.getPosY() * cellHeight + cellHeight / 2,
                        cellWidth / 4,
                        outlinePaint);
            }
            if (i == 1) {
                PlayerData p = cells.get(playerPositions[i]);
                canvas.drawCircle(p.getPosX() * cellWidth + cellWidth / 2 + 5f,
                        p.getPosY() * cellHeight + cellHeight / 2,
                        cellWidth / 4,
                        pieceFills[i]);

                canvas.drawCircle(p.getPosX() * cellWidth + cellWidth / 2 + 5f,
                        p.getPosY() * cellHeight + cellHeight / 2,
                        cellWidth / 4,
                        outlinePaint);
            }
            if (i == 2) {
                PlayerData p = cells.get(playerPositions[i]);
                canvas.drawCircle(p.getPosX() * cellWidth + cellWidth / 2 - 5f,
                        p.getPosY() * cellHeight + cellHeight / 2 - 5f,
                        cellWidth / 4,
                        pieceFills[i]);

                canvas.drawCircle(p.getPosX() * cellWidth + cellWidth / 2 - 5f,
                        p.getPosY() * cellHeight + cellHeight / 2 - 5f,
                        cellWidth / 4,
                        outlinePaint);
            }
            if (i == 3) {
                PlayerData p = cells.get(playerPositions[i]);
                canvas.drawCircle(p.getPosX() * cellWidth + cellWidth / 2 + 5f,
                        p.getPosY() * cellHeight + cellHeight / 2 + 5f,
                        cellWidth / 4,
                        pieceFills[i]);

                canvas.drawCircle(p.getPosX() * cellWidth + cellWidth / 2 + 5f,
                        p.getPosY() * cellHeight + cellHeight / 2 + 5f,
                        cellWidth / 4,
                        outlinePaint);
            }
        }

        float diceButtonX = cellWidth * 5;
        float diceButtonY = cellHeight * 13;
        float diceButtonRadius = cellWidth;

        // While a tap is allowed, the button alternates between two yellows on each frame via
        // pulseState, 100 ms per colour with the default frame delay. Both branches keep the same
        // radius.
        if (canRoll) {
            Paint diceBackPaint;
            if (pulseState == 0) {
                diceBackPaint = pulseYellowPaint;
                pulseState = 1;
                diceButtonRadius = cellWidth;
            } else {
                diceBackPaint = accentPaint;
                pulseState = 0;
                diceButtonRadius = cellWidth;
            }
            canvas.drawCircle(diceButtonX, diceButtonY, diceButtonRadius, diceBackPaint);
            canvas.drawCircle(diceButtonX, diceButtonY, diceButtonRadius, outlinePaint);
            diceDrawables.get(diceValue).draw(canvas);
        } else {
            canvas.drawCircle(diceButtonX, diceButtonY, diceButtonRadius, pulseYellowPaint);
            canvas.drawCircle(diceButtonX, diceButtonY, diceButtonRadius, outlinePaint);
            diceDrawables.get(diceValue).draw(canvas);
            // During a turn, outlines in the current player's colour the cell the shown face would
            // reach. The bound keeps the index inside cells, so an overshooting roll draws no
            // outline.
            if (turnStartCell + diceValue <= 99) {
                PlayerData p = cells.get(turnStartCell + diceValue);
                canvas.drawRect(p.getPosX() * cellWidth,
                        p.getPosY() * cellHeight,
                        p.getPosX() * cellWidth + cellWidth,
                        p.getPosY() * cellHeight + cellHeight,
                        pieceStrokes[currentPlayer]);
            }
        }

        // Win box over rows 4 to 6 and columns 3 to 7, naming the winner through
        // playerColors[winner]. It is drawn last so it covers the board.
        if (gameOver) {
            canvas.drawRect(
                    3 * cellWidth,
                    4 * cellHeight,
                    7 * cellWidth,
                    6 * cellHeight,
                    winBoxFill);

            canvas.drawRect(
                    3 * cellWidth,
                    4 * cellHeight,
                    7 * cellWidth,
                    6 * cellHeight,
                    winBoxStroke);

            String displayBuf = "Player " + playerColors[winner] + " wins!!";
            float centerX = cellWidth * 4 - cellWidth / 4;
            float centerY = cellHeight * 5;
            canvas.drawText(displayBuf, centerX, centerY, textPaint);
            displayBuf = "Click to restart.";
            centerX = cellWidth * 4;
            centerY = cellHeight * 5 + cellHeight / 2;
            canvas.drawText(displayBuf, centerX, centerY, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        // Button centre, the same point onDraw uses for the dice circle.
        float x = cellWidth * 5;
        float y = cellHeight * 13;


        /* Roll must be stopped */
        if (!canRoll) return false;
        // Any touch after a win resets positions and hands the roll to the first player (yellow).
        if (gameOver) {
            // The reset runs on the first event of the gesture, usually ACTION_DOWN, so that
            // gesture's ACTION_UP on the button can start the new game's first turn.
            gameOver = false;
            turnState = TURN_ROLLING;
            currentPlayer = 0;
            turnStartCell = 0;
            canRoll = true;
            winner = 0;
            for (int i = 0; i < playerCount; i++) {
                playerPositions[i] = 0;
            }
        }
        // The hit radius is the drawn button radius, cellWidth.
        float deltaX = touchX - x;
        float deltaY = touchY - y;
        // Squared-distance test, so no square root is needed. With cellWidth 98.2 the limit is
        // about 9640, so a touch 60 right and 80 below the centre (10000) misses.
        if ((deltaX * deltaX) + (deltaY * deltaY) < cellWidth * cellWidth) {
            // Only the lift starts a turn; ACTION_DOWN and moves inside the circle are still
            // consumed.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                /* On tap-up the dice version is set which stops the roll */

                synchronized (canRoll) {
                    // Cleared before takeTurn, so every later touch is refused until the turn
                    // hands over.
                    canRoll = false;
                }

                /* start next movement step */
                takeTurn();
            }
        }
        // Returning true for ACTION_DOWN is what makes Android deliver the rest of the gesture,
        // including the ACTION_UP checked above. The early false return while a turn runs drops
        // the whole gesture.
        return true;
    }
}
