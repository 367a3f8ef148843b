/*
 * Runs a one-player board game on a 10 by 10 grid inside a custom View. A tap on the dice spins
 * it, the token then steps forward one cell at a time, and if it stops on a marked cell it hops
 * along that cell's path. Each stage schedules the next through its own Handler after a delay, so
 * control flows from rollDice repeated, to advanceOne once per cell, to startMove, to walkPath for
 * the path's first and last entries. inputEnabled stays false from the tap until that chain ends.
 * onDraw reads the shared position, dice and step fields on each frame that FrameHandler triggers.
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
 * Cell geometry comes from the display size rather than the view's measured size, and all drawing,
 * touch hit-testing and dice bounds are derived from cellWidth and cellHeight.
 */
public class FLS_SolitaireView extends View {

    /** Delays in milliseconds. */
    long frameDelay = 100L;
    /**
     * Pause between successive dice spins within one turn.
     */
    long stepDelay  = 300L;
    /**
     * Pause between single-cell steps, and between the two hops of a path walk.
     */
    long moveDelay  = 400L;
    /**
     * Pause after the final spin before the first step; meanwhile the final face and its target
     * outline are shown.
     */
    long turnDelay  = 1200L;

    /**
     * The handlers are created during field initialisation, so they post to the Looper of the
     * thread that constructs the view, and every chained callback runs on that thread.
     */
    private FrameHandler frameHandler       = new FrameHandler();
    private RollHandler rollHandler         = new RollHandler();
    private WalkHandler walkHandler         = new WalkHandler();
    /**
     * AdvanceHandler and MoveHandler both call advanceOne: MoveHandler carries the first step
     * after turnDelay, and AdvanceHandler carries each later step after moveDelay.
     */
    private AdvanceHandler advanceHandler   = new AdvanceHandler();
    private MoveHandler moveHandler         = new MoveHandler();

    /** Board cells — 100 cells stored sequentially by position index. */
    public ArrayList<PlayerData> cells;

    /** Pixel dimensions computed in initBoard(). */
    float cellWidth  = 0;
    /**
     * Cells are drawn at x*cellWidth, y*cellHeight with x from 0 to 9 and y from 2 to 11, and rows
     * 12 to 14 hold the dice band. On a 1080×1920 display cellWidth is about 98.2 pixels and
     * cellHeight about 106.7.
     */
    float cellHeight = 0;

    /** Game state. */
    Integer position      = 0;
    /**
     * Index the token stood on when the dice was last rolled. lastPosition + diceValue is the
     * landing index, used by the overshoot check in advanceOne and by the target outline in
     * onDraw.
     */
    Integer lastPosition  = 0;
    /**
     * Set when the token reaches index 99; it shows the win overlay and makes the next accepted
     * touch reset the token to index 0.
     */
    Boolean won           = false;

    /** Dice state. */
    Integer diceValue  = 1;
    /**
     * Counts the steps of the current move that are followed by another step; the move ends once
     * it has reached diceValue - 1.
     */
    Integer stepsTaken = 0;
    /**
     * Index into pathIndices for the next hop: 0 first, then the list's last index.
     */
    Integer pathStep   = 0;
    /**
     * Spins done this turn; spinning continues until rollCount reaches maxRolls, so one turn shows
     * maxRolls + 1 dice values.
     */
    Integer rollCount  = 0;
    Integer maxRolls   = 0;

    /** Input is enabled only when it is the player's turn to roll. */
    Boolean inputEnabled = true;

    /** Drawables for each dice face. */
    HashMap<Integer, Drawable> diceFaces = new HashMap<>();

    /** The path being walked from the current cell. */
    ArrayList<Integer> pathIndices;

    /** Blink toggle for the snake paths and the dice ring. */
    int activeSide = 0;

    /** Paints for board drawing. */
    Paint outlinePaint, targetPaint, lightPaint, darkPaint;
    /**
     * All paints are built in initBoard; onDraw changes linePaint's stroke width mid-frame and
     * sets it back to 2 afterwards.
     */
    Paint highlightPaint, textPaint, greenPaint, linePaint, redPaint;
    Paint yellowStrokePaint, orangeStrokePaint;
    Paint yellowFillPaint, blackFillPaint;
    Paint winFillPaint, winStrokePaint;
    Paint goalPaint, boardHighlightPaint;

    /** Paths for drawing snakes. */
    Path arrowPath, thinPath;

    /**
     * Kept to reach resources and display metrics in initBoard.
     */
    private Context context;

    /**
     * Layout-inflation constructor: the board, paints and dice faces are built and the redraw loop
     * is started here, before the view is measured.
     */
    public FLS_SolitaireView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBoard();
    }

    /**
     * Queues the next invalidate after frameDelay, replacing any frame still pending.
     */
    private void scheduleFrame() {
        frameHandler.schedule(frameDelay);
    }

    /**
     * Called after the token's last step.
     * If the current cell starts a path, walks it.
     * Otherwise re-enables touch input.
     */
    private void startMove() {
        // With the game inactive the chain stops here and inputEnabled keeps the value it had
        // during the move.
        if (!FLS_GameActivity.gameActive) return;
        // position indexes cells, so the printed number is one higher: index 99 prints 100.
        PlayerData token = cells.get(position);
        pathIndices = null;
        // Landing on the final cell does nothing here; advanceOne checks for the win right after
        // this call returns.
        if (token.getStartPosition() != 100) {
            // A cell flagged by setExtraTurn walks its setTokens list, a cell flagged by
            // setFinished walks its setHistory list, and a cell with neither flag ends the move.
            if (token.getExtraTurn()) {
                pathIndices = token.getTokens();
            } else if (token.getFinished()) {
                pathIndices = token.getHistory();
            }
            if (pathIndices != null) {
                // The walk starts at the list's first entry.
                pathStep = 0;
                walkPath();
            } else {
                // A plain landing ends the turn and lets the next tap roll again.
                synchronized (inputEnabled) { inputEnabled = true; }
            }
        }
    }

    /**
     * Starts a new turn: resets the roll counter, picks how many times
     * the dice spins and rolls it.
     */
    private void startTurn() {
        rollCount = 0;
        // Gives 5 to 9, so a turn has 6 to 10 spins including the final one.
        maxRolls   = new Random().nextInt(5) + 5;
        rollDice();
    }

    /**
     * Builds the 100-cell board and places snakes and ladders.
     * Cell positions alternate direction each row.
     */
    public void initBoard() {
        // The display is split into 11 columns and 18 rows, independent of the view's own bounds.
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        cellWidth  = dm.widthPixels  / 11f;
        cellHeight = dm.heightPixels / 18f;

        // Stroke width and text size for the cell numbers come from dimension resources.
        float  strokeWidth = getResources().getDimension(R.dimen.snk_lad_stroke_width);
        int    textSize    = getResources().getDimensionPixelSize(R.dimen.snk_lad_number_size);

        // onDraw reuses these every frame and resets them for each path.
        arrowPath = new Path();
        thinPath  = new Path();

        // Build 100 cells: alternating direction (left-to-right then right-to-left)
        cells    = new ArrayList<>();
        // Printed numbers start at 1 for index 0. Rows fill from the bottom (y=11) to the top
        // (y=2): odd y runs x 0 to 9 and even y runs x 9 to 0. Example: index 23 prints 24 at x=3,
        // y=9, and index 99 prints 100 at x=0, y=2.
        int pos  = 1;
        for (int y = 11; y >= 2; y--) {
            if (y % 2 != 0) {
                for (int x = 0; x < 10; x++) cells.add(new PlayerData(x, y, pos++));
            } else {
                for (int x = 9; x >= 0; x--) cells.add(new PlayerData(x, y, pos++));
            }
        }

        // Mark the cells where a path starts
        PlayerData ladder1 = cells.get(98); ladder1.setExtraTurn(true); ladder1.setPlaceholder(11); ladder1.setTokens(BoardPositions.ladderOne);
        // Each extraTurn cell carries a setTokens index list; onDraw draws it as a curved path,
        // and walkPath follows it from the first entry to the last. Every entry must be a valid
        // cells index, 0 to 99.
        PlayerData ladder2 = cells.get(41); ladder2.setExtraTurn(true); ladder2.setPlaceholder(20); ladder2.setTokens(BoardPositions.ladderTwo);
        PlayerData ladder3 = cells.get(91); ladder3.setExtraTurn(true); ladder3.setPlaceholder(52); ladder3.setTokens(BoardPositions.ladderThree);
        PlayerData ladder4 = cells.get(23); ladder4.setExtraTurn(true); ladder4.setPlaceholder(1);  ladder4.setTokens(BoardPositions.ladderFour);
        PlayerData ladder5 = cells.get(70); ladder5.setExtraTurn(true); ladder5.setPlaceholder(48); ladder5.setTokens(BoardPositions.ladderFive);
        PlayerData ladder6 = cells.get(79); ladder6.setExtraTurn(true); ladder6.setPlaceholder(44); ladder6.setTokens(BoardPositions.ladderSix);
        PlayerData ladder7 = cells.get(36); ladder7.setExtraTurn(true); ladder7.setPlaceholder(14); ladder7.setTokens(BoardPositions.ladderSeven);

        // Each finished cell carries a setHistory index list; onDraw draws it as a two-rail track
        // with rungs, and walkPath follows it the same way.
        PlayerData snake1  = cells.get(22); snake1.setFinished(true);  snake1.setPlaceholder(76); snake1.setHistory(SnakePositions.snakeOne);
        PlayerData snake2  = cells.get(66); snake2.setFinished(true);  snake2.setPlaceholder(94); snake2.setHistory(SnakePositions.snakeTwo);
        PlayerData snake3  = cells.get(32); snake3.setFinished(true);  snake3.setPlaceholder(53); snake3.setHistory(SnakePositions.snakeThree);
        PlayerData snake4  = cells.get(6);  snake4.setFinished(true);  snake4.setPlaceholder(27); snake4.setHistory(SnakePositions.snakeFour);
        PlayerData snake5  = cells.get(51); snake5.setFinished(true);  snake5.setPlaceholder(87); snake5.setHistory(SnakePositions.snakeFive);

        // Build all paints
        outlinePaint  = new Paint(); outlinePaint.setStrokeWidth(2f);  outlinePaint.setStyle(Paint.Style.STROKE);  outlinePaint.setColor(Color.BLACK);    outlinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        targetPaint   = new Paint(); targetPaint.setStrokeWidth(6f);   targetPaint.setStyle(Paint.Style.STROKE);   targetPaint.setColor(Color.YELLOW);   targetPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        lightPaint    = new Paint();                                    lightPaint.setStyle(Paint.Style.FILL);        lightPaint.setColor(Color.parseColor("#FCE4EC")); lightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        darkPaint     = new Paint();                                    darkPaint.setStyle(Paint.Style.FILL);         darkPaint.setColor(Color.parseColor("#F48FB1")); darkPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        highlightPaint = new Paint(); highlightPaint.setStrokeWidth(4f); highlightPaint.setColor(Color.YELLOW);      highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE); highlightPaint.setTextSize(24f); highlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // textPaint uses STROKE style, so the cell numbers and the win text are drawn as outlined
        // glyphs.
        textPaint     = new Paint(); textPaint.setStrokeWidth(strokeWidth); textPaint.setColor(Color.parseColor("#424242")); textPaint.setStyle(Paint.Style.STROKE); textPaint.setTextSize(textSize); textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        greenPaint    = new Paint(); greenPaint.setStrokeWidth(12f);   greenPaint.setColor(Color.parseColor("#8BC34A")); greenPaint.setStyle(Paint.Style.STROKE); greenPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        redPaint      = new Paint(); redPaint.setStrokeWidth(6f);      redPaint.setColor(Color.RED);                redPaint.setStyle(Paint.Style.STROKE);   redPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        linePaint     = new Paint(); linePaint.setStrokeWidth(2f);     linePaint.setColor(Color.BLACK);             linePaint.setStyle(Paint.Style.STROKE);  linePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        yellowStrokePaint = new Paint(); yellowStrokePaint.setStrokeWidth(8f); yellowStrokePaint.setColor(Color.parseColor("#feca00")); yellowStrokePaint.setStyle(Paint.Style.STROKE); yellowStrokePaint.setTextSize(24f); yellowStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        orangeStrokePaint = new Paint(); orangeStrokePaint.setStrokeWidth(8f); orangeStrokePaint.setColor(Color.parseColor("#ff582d")); orangeStrokePaint.setStyle(Paint.Style.STROKE); orangeStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        yellowFillPaint = new Paint(); yellowFillPaint.setStrokeWidth(6f); yellowFillPaint.setColor(Color.parseColor("#feca00")); yellowFillPaint.setStyle(Paint.Style.FILL); yellowFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // blackFillPaint is 8 wide and yellowFillPaint is 6 wide, so a yellow rail drawn over a
        // black one keeps a one-pixel black edge on each side; drawLine strokes regardless of
        // style.
        blackFillPaint  = new Paint(); blackFillPaint.setStrokeWidth(8f); blackFillPaint.setColor(Color.BLACK);              blackFillPaint.setStyle(Paint.Style.FILL);  blackFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        winFillPaint    = new Paint(); winFillPaint.setStrokeWidth(6f);   winFillPaint.setColor(Color.YELLOW);               winFillPaint.setStyle(Paint.Style.FILL);   winFillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        winStrokePaint  = new Paint(); winStrokePaint.setStrokeWidth(6f); winStrokePaint.setColor(Color.BLACK);               winStrokePaint.setStyle(Paint.Style.STROKE); winStrokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        goalPaint       = new Paint(); goalPaint.setStrokeWidth(4f);      goalPaint.setColor(Color.parseColor("#feca00")); goalPaint.setStyle(Paint.Style.FILL_AND_STROKE); goalPaint.setTextSize(24f); goalPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        boardHighlightPaint = new Paint(); boardHighlightPaint.setStrokeWidth(4f); boardHighlightPaint.setColor(Color.parseColor("#b6fcd5")); boardHighlightPaint.setStyle(Paint.Style.FILL_AND_STROKE); boardHighlightPaint.setTextSize(24f); boardHighlightPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        // Load dice face drawables
        int iL = (int)(5  * cellWidth - cellWidth  * 7 / 10);
        // Dice bounds are centred on the ring at (5*cellWidth, 13*cellHeight) and reach 0.7 cell
        // each way, truncated to int. With cellWidth 100 the left and right edges are 430 and 570.
        int iT = (int)(13 * cellHeight - cellHeight * 7 / 10);
        int iR = (int)(5  * cellWidth + cellWidth  * 7 / 10);
        int iB = (int)(13 * cellHeight + cellHeight * 7 / 10);

        // Each face is loaded once with the same bounds, so onDraw only has to pick one by
        // diceValue.
        Drawable d1 = this.context.getResources().getDrawable(R.drawable.dice1);
        Drawable d2 = this.context.getResources().getDrawable(R.drawable.dice2);
        Drawable d3 = this.context.getResources().getDrawable(R.drawable.dice3);
        Drawable d4 = this.context.getResources().getDrawable(R.drawable.dice4);
        Drawable d5 = this.context.getResources().getDrawable(R.drawable.dice5);
        Drawable d6 = this.context.getResources().getDrawable(R.drawable.dice6);

        d1.setBounds(iL, iT, iR, iB);
        d2.setBounds(iL, iT, iR, iB);
        d3.setBounds(iL, iT, iR, iB);
        d4.setBounds(iL, iT, iR, iB);
        d5.setBounds(iL, iT, iR, iB);
        d6.setBounds(iL, iT, iR, iB);

        // Keys 1 to 6 cover the starting diceValue and every value rollDice produces, so the
        // lookup in onDraw always finds a face.
        diceFaces.put(1, d1);
        diceFaces.put(2, d2);
        diceFaces.put(3, d3);
        diceFaces.put(4, d4);
        diceFaces.put(5, d5);
        diceFaces.put(6, d6);

        // Starts the redraw loop that keeps onDraw animating.
        scheduleFrame();
    }

    /**
     * Moves the token forward one cell; repeats until it has moved diceValue cells,
     * then delegates to startMove().
     */
    public void advanceOne() {
        // With gameActive false the step chain halts without re-enabling input.
        if(!FLS_GameActivity.gameActive) return;
        // A roll that would pass index 99 moves nothing and hands the turn back. For example,
        // lastPosition 95 with diceValue 6 gives 101, so the token stays put and onDraw shows no
        // target.
        if (lastPosition + diceValue > 99) {
            synchronized (inputEnabled) { inputEnabled = true; }
            return;
        }
        // Each call moves exactly one cell; only then does the step count decide whether to
        // continue.
        position++;
        // Example with diceValue 3: calls 1 and 2 raise stepsTaken to 1 and 2 and schedule again.
        // Call 3 finds 2 < 2 false and hands over to startMove, so the token moves three cells.
        if (stepsTaken < diceValue - 1) {
            stepsTaken++;
            SoundManager.soundPool.playSound(3, 1);
            advanceHandler.schedule(moveDelay);
        } else {
            SoundManager.soundPool.playSound(3, 1);
            startMove();
        }
        // Given the overshoot check, stepping here reaches 99 only by landing exactly on it. The
        // chained assignment sets both won and inputEnabled to true.
        if (position >= 99) {
            won = inputEnabled = true;
        }
    }

    /**
     * Moves the token along the current path: to its first cell, then to its last.
     * When the path ends, re-enables touch input.
     */
    public void walkPath() {
        // With gameActive false the walk halts and input stays disabled.
        if(!FLS_GameActivity.gameActive) return;
        // The token jumps straight to the path entry rather than stepping through the cells in
        // between.
        position = pathIndices.get(pathStep);
        // After the first entry, pathStep jumps to the last index, so the walk takes at most two
        // hops and skips intermediate entries. A one-entry list finishes on the first call.
        if (pathStep < pathIndices.size() - 1) {
            pathStep = pathIndices.size() - 1;
            walkHandler.schedule(moveDelay);
        } else {
            // Reaching the end of the path plays its own sound and gives control back to touch
            // input.
            SoundManager.soundPool.playSound(4, 1);
            synchronized (inputEnabled) { inputEnabled = true; }
        }
    }

    /**
     * Rolls the dice. After the final roll, starts moving via advanceOne.
     */
    public void rollDice() {
        // With gameActive false the spinning stops and input stays disabled.
        if(!FLS_GameActivity.gameActive) return;
        Random rng = new Random();
        Integer next = rng.nextInt(6) + 1;
        // Drawing again until the value differs makes every spin change the face. The first spin
        // of a turn also differs from the face left by the previous turn.
        while (next.equals(diceValue)) {
            next = rng.nextInt(6) + 1;
        }
        diceValue  = next;
        // The token does not move while spinning, so this equals the turn's starting index. onDraw
        // outlines lastPosition + diceValue for whichever face is currently shown.
        lastPosition = position;
        if (rollCount < maxRolls) {
            rollCount++;
            SoundManager.soundPool.playSound(1, 1);
            rollHandler.schedule(stepDelay);
        } else {
            SoundManager.soundPool.playSound(2, 1);
            // stepsTaken is reset only here, just before the first advanceOne.
            stepsTaken = 0;
            moveHandler.schedule(turnDelay);
        }
    }

    /**
     * Draws the full board frame: highlight band, cells, snakes, ladders,
     * token marker, dice, and the win overlay.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the bottom strip highlight band
        canvas.drawRect(0, cellHeight * 12, cellWidth * 10, cellHeight * 14, boardHighlightPaint);
        // Fill first, then the outline on top; the cells, token marker, dice ring and win box use
        // the same order.
        canvas.drawRect(0, cellHeight * 12, cellWidth * 10, cellHeight * 14, outlinePaint);

        // Draw cells with alternating background
        for (int i = 0; i < cells.size(); i++) {
            PlayerData cell  = cells.get(i);
            // Colour alternates by list index. Because rows are 10 cells long and reverse
            // direction, the pattern forms a checkerboard both along and across rows.
            Paint bg         = (i % 2 == 0) ? lightPaint : darkPaint;
            canvas.drawRect(
                    cellWidth * cell.getPosX(),    cellHeight * cell.getPosY(),
                    cellWidth * cell.getPosX() + cellWidth, cellHeight * cell.getPosY() + cellHeight, bg);
            canvas.drawRect(
                    cellWidth * cell.getPosX(),    cellHeight * cell.getPosY(),
                    cellWidth * cell.getPosX() + cellWidth, cellHeight * cell.getPosY() + cellHeight, outlinePaint);
            // The cell number sits a quarter cell in from the left, at mid-height.
            canvas.drawText(cell.getStartPosition().toString(),
                    cell.getPosX() * cellWidth + cellWidth / 4,
                    cell.getPosY() * cellHeight + cellHeight / 2, textPaint);
        }

        // Draw curved snake paths
        for (PlayerData cell : cells) {
            // Only cells holding a setTokens list are drawn here, reading the list in groups of
            // three indices.
            ArrayList<Integer> path = cell.getTokens();
            if (path == null) continue;
            arrowPath.reset();
            thinPath.reset();
            // Each group of three becomes one cubic Bézier, with the first cell as the first
            // control point, the second cell as the second control point and the third cell as the
            // end point. Only full groups are used: a 6-entry list gives j values of 0 and 3.
            for (int j = 0; j < path.size() - 2; j += 3) {
                PlayerData d1 = cells.get(path.get(j));
                PlayerData d2 = cells.get(path.get(j + 1));
                PlayerData d3 = cells.get(path.get(j + 2));

                // Points sit three quarters across and down each cell, away from the cell centre
                // where the token marker is drawn.
                float x1 = d1.getPosX() * cellWidth + cellWidth * 3 / 4;
                float y1 = d1.getPosY() * cellHeight + cellHeight * 3 / 4;
                float x2 = d2.getPosX() * cellWidth + cellWidth * 3 / 4;
                float y2 = d2.getPosY() * cellHeight + cellHeight * 3 / 4;
                float x3 = d3.getPosX() * cellWidth + cellWidth * 3 / 4;
                float y3 = d3.getPosY() * cellHeight + cellHeight * 3 / 4;

                // The first group also starts both paths, adds a start dot of radius 8, and draws
                // a short red line into the start point from a quarter cell up and to the left.
                if (j == 0) {
                    arrowPath.moveTo(x1, y1);
                    thinPath.moveTo(x1, y1);
                    arrowPath.addCircle(x1, y1, 8f, Path.Direction.CW);
                    canvas.drawLine(x1 - 1 * cellWidth / 4, y1 - 1 * cellHeight / 4, x1, y1, redPaint);
                }
                arrowPath.cubicTo(x1, y1, x2, y2, x3, y3);
                thinPath.cubicTo(x1, y1, x2, y2, x3, y3);
                // The small end dot is added only when the last group ends exactly at the end of
                // the list, which needs a length that is a multiple of three.
                if (j == path.size() - 3) {
                    arrowPath.addCircle(x3, y3, 1f, Path.Direction.CW);
                }
            }
            // Stroking the same path from widest to narrowest (black 15, green 12, then yellow or
            // orange 8) gives a layered outline. linePaint is shared, so its width goes back to 2
            // for the thin centre line.
            linePaint.setStrokeWidth(15f);
            canvas.drawPath(arrowPath, linePaint);
            canvas.drawPath(arrowPath, greenPaint);
            // activeSide is flipped by the dice-ring code below only while input is enabled, so
            // this colour alternates between frames while waiting for a tap and holds steady
            // during a move.
            canvas.drawPath(arrowPath, (activeSide == 0) ? yellowStrokePaint : orangeStrokePaint);
            linePaint.setStrokeWidth(2f);
            canvas.drawPath(thinPath, linePaint);
        }

        // Draw straight ladder tracks with rungs
        for (PlayerData cell : cells) {
            // A setHistory list gets a straight track between the cells of its first and last
            // entries; the entries in between only set how many rungs are drawn.
            ArrayList<Integer> history = cell.getHistory();
            if (history == null) continue;
            // Two passes with identical coordinates, black then yellow, so the narrower yellow
            // lands on the wider black.
            for (int track = 0; track < 2; track++) {
                Paint trackPaint = (track == 0) ? blackFillPaint : yellowFillPaint;
                PlayerData d1 = cells.get(history.get(0));
                PlayerData d3 = cells.get(history.get(history.size() - 1));

                // The rails run a quarter and three quarters across the cell, at mid-height.
                canvas.drawLine(
                        cellWidth * 3 / 4 + d1.getPosX() * cellWidth,
                        cellHeight / 2 + d1.getPosY() * cellHeight,
                        cellWidth * 3 / 4 + d3.getPosX() * cellWidth,
                        cellHeight / 2 + d3.getPosY() * cellHeight, trackPaint);
                canvas.drawLine(
                        cellWidth / 4 + d1.getPosX() * cellWidth,
                        cellHeight / 2 + d1.getPosY() * cellHeight,
                        cellWidth / 4 + d3.getPosX() * cellWidth,
                        cellHeight / 2 + d3.getPosY() * cellHeight, trackPaint);

                // The per-cell offsets cancel, leaving the pixel distance between the two end
                // cells.
                float totalHeight = (d3.getPosY() * cellHeight + cellHeight / 2)
                        - (d1.getPosY() * cellHeight + cellHeight / 2);
                float totalWidth  = (d3.getPosX() * cellWidth + cellWidth * 3 / 4)
                        - (d1.getPosX() * cellWidth + cellWidth * 3 / 4);
                // Dividing by the entry count and drawing for i from 1 to count - 1 gives count -
                // 1 evenly spaced rungs. A 4-entry list gets rungs at 1/4, 2/4 and 3/4 of the
                // span, and a 1-entry list gets none.
                int   count       = history.size();
                float stepH       = totalHeight / count;
                float stepW       = totalWidth  / count;

                for (int i = 1; i < count; i++) {
                    canvas.drawLine(
                            d1.getPosX() * cellWidth + cellWidth / 4 + i * stepW,
                            d1.getPosY() * cellHeight + cellHeight / 2 + i * stepH,
                            d1.getPosX() * cellWidth + cellWidth * 3 / 4 + i * stepW,
                            d1.getPosY() * cellHeight + cellHeight / 2 + i * stepH, trackPaint);
                }
            }
        }

        // Draw the token marker
        PlayerData activeToken = cells.get(position);
        // Drawn after the cells and paths, so the marker, a circle with a radius of a quarter cell
        // width at the cell centre, sits on top of them.
        canvas.drawCircle(
                activeToken.getPosX() * cellWidth + cellWidth / 2,
                activeToken.getPosY() * cellHeight + cellHeight / 2,
                cellWidth / 4, highlightPaint);
        canvas.drawCircle(
                activeToken.getPosX() * cellWidth + cellWidth / 2,
                activeToken.getPosY() * cellHeight + cellHeight / 2,
                cellWidth / 4, outlinePaint);

        // Dice: while waiting for input the ring blinks between two colours
        float cx = 5 * cellWidth;
        float cy = 13 * cellHeight;

        // While waiting for a tap, the ring swaps between goalPaint and highlightPaint on each
        // frame, roughly every frameDelay milliseconds. Each swap also flips the colour of the
        // curved paths for the next frame.
        if (inputEnabled) {
            Paint facePaint;
            if (activeSide == 0) {
                facePaint  = goalPaint;
                activeSide = 1;
            } else {
                facePaint  = highlightPaint;
                activeSide = 0;
            }
            canvas.drawCircle(cx, cy, cellWidth, facePaint);
            canvas.drawCircle(cx, cy, cellWidth, outlinePaint);
            diceFaces.get(diceValue).draw(canvas);
        } else {
            // During a turn the ring stays steady and the cell the shown face would reach is
            // outlined, unless that would pass index 99.
            canvas.drawCircle(cx, cy, cellWidth, goalPaint);
            canvas.drawCircle(cx, cy, cellWidth, outlinePaint);
            diceFaces.get(diceValue).draw(canvas);
            if (lastPosition + diceValue <= 99) {
                // Example: lastPosition 20 with face 4 outlines index 24, the cell printed 25.
                PlayerData target = cells.get(lastPosition + diceValue);
                canvas.drawRect(
                        target.getPosX() * cellWidth, target.getPosY() * cellHeight,
                        target.getPosX() * cellWidth + cellWidth, target.getPosY() * cellHeight + cellHeight,
                        targetPaint);
            }
        }

        // Draw win overlay
        if (won) {
            // The win box covers columns 3 to 7 and rows 4 to 6, drawn over the board.
            canvas.drawRect(cellWidth * 3, cellHeight * 4, cellWidth * 7, cellHeight * 6, winFillPaint);
            canvas.drawRect(cellWidth * 3, cellHeight * 4, cellWidth * 7, cellHeight * 6, winStrokePaint);
            canvas.drawText("You Win!!", cellWidth * 4 + cellWidth / 4, cellHeight * 5, textPaint);
            canvas.drawText("Click to restart.", cellWidth * 4, cellHeight * 5 + cellHeight / 2, textPaint);
        }
    }

    /**
     * Handles touch input. Resets the game after a win; starts a turn if the dice is tapped.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float eventX  = event.getX();
        float eventY  = event.getY();
        // The hit centre matches the dice ring drawn in onDraw.
        float centerX = cellWidth * 5;
        float centerY = cellHeight * 13;

        // While a turn runs every touch is ignored. Returning false for an ACTION_DOWN also means
        // the rest of that gesture is not delivered to this view.
        if (!inputEnabled) return false;

        // The first accepted touch after a win sends the token back to index 0. The same release
        // can also start a new turn if it lands on the dice.
        if (won) {
            won            = false;
            lastPosition   = 0;
            position       = 0;
            inputEnabled   = true;
        }

        float dx = eventX - centerX;
        float dy = eventY - centerY;
        // A turn starts on release. The hit radius is the ring radius cellWidth around the dice
        // centre.
        if (dx * dx + dy * dy < cellWidth * cellWidth && event.getAction() == MotionEvent.ACTION_UP) {
            synchronized (inputEnabled) {
                // Cleared before startTurn, so further taps are ignored until the move finishes.
                inputEnabled = false;
            }
            startTurn();
        }
        // Returning true claims the gesture, so its later ACTION_UP reaches this method.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the redraw loop once the view leaves the window.
        frameHandler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /**
     * All five handlers use message code 0 with the same schedule pattern. Each handler has its
     * own messages, so a pending message in one never displaces another's.
     */
    class FrameHandler extends Handler {
        /**
         * Removing the pending message first keeps at most one message queued per handler, so
         * scheduling again replaces it rather than stacking. FrameHandler reschedules itself after
         * each redraw until onDetachedFromWindow stops it.
         */
        void schedule(long delayMs) { removeMessages(0); sendMessageDelayed(obtainMessage(0), delayMs); }
        /**
         * invalidate only requests a redraw; onDraw runs on a later pass.
         */
        @Override
        public void handleMessage(Message msg) { invalidate(); scheduleFrame(); }
    }

    /**
     * Spins the dice again after stepDelay until the turn's spin count is used up.
     */
    class RollHandler extends Handler {
        void schedule(long delayMs) { removeMessages(0); sendMessageDelayed(obtainMessage(0), delayMs); }
        @Override
        public void handleMessage(Message msg) { rollDice(); }
    }

    /**
     * Makes the second hop of a path walk after moveDelay.
     */
    class WalkHandler extends Handler {
        void schedule(long delayMs) { removeMessages(0); sendMessageDelayed(obtainMessage(0), delayMs); }
        @Override
        public void handleMessage(Message msg) { walkPath(); }
    }

    /**
     * Repeats advanceOne for each step after the first one of a move.
     */
    class AdvanceHandler extends Handler {
        void schedule(long delayMs) { removeMessages(0); sendMessageDelayed(obtainMessage(0), delayMs); }
        @Override
        public void handleMessage(Message msg) { advanceOne(); }
    }

    /**
     * Triggers the first step of a move after turnDelay. It is separate from AdvanceHandler, so
     * neither cancels the other's pending message.
     */
    class MoveHandler extends Handler {
        void schedule(long delayMs) { removeMessages(0); sendMessageDelayed(obtainMessage(0), delayMs); }
        @Override
        public void handleMessage(Message msg) { advanceOne(); }
    }
}
