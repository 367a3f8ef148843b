/*
 * Plays the four snakes-and-ladders boards through their views. Each test taps the dice with a
 * synthetic touch, idles long enough for a whole turn's animation, then reads the board's fields
 * for positions, turn flags and win state. Some tests place every token on 98 so that a win
 * arrives within a bounded number of taps. Others check that Back stops a turn in progress, that
 * destroyed screens leave nothing scheduled, and that rolls, steps and ladders play their samples
 * through the shared pool.
 */
package com.valbetia.freeludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSoundPool;

public class GameScreensTest extends AppTest {
    /** Long enough for any whole turn, the longest roll and walk included. */
    static final long TURN = 15000;

    /** Where a token that starts at the first cell ends after this roll: a 6 lands on a path to 27. */
    static int firstMove(int roll) {
        // Positions are 0-based, so board cell 23 is position 22, as solitaireBoardRules shows;
        // other rolls end at the roll itself.
        return roll == 6 ? 27 : roll;
    }

    @Test
    public void solitaireTapRollsDiceAndWalksToken() {
        FLS_SolitaireView board = gameView(start(FLS_GameActivity.class));
        tapDice(board);
        // inputEnabled drops as soon as the roll starts and comes back only when the turn ends.
        assertFalse(board.inputEnabled);
        idle(TURN);
        assertTrue(board.inputEnabled);
        assertEquals(firstMove(board.diceValue), (int) board.position);
    }

    /** Moves the solitaire token from its cell by a roll, as the end of a roll does. */
    static void move(FLS_SolitaireView board, int from, int roll) {
        // Setting both the current and the last position, zero steps and disabled input recreates
        // the state right after a roll; advanceOne then starts the step chain that idle runs to
        // its end.
        board.position = board.lastPosition = from;
        board.diceValue = roll;
        board.stepsTaken = 0;
        board.inputEnabled = false;
        board.advanceOne();
        idle(TURN);
    }

    @Test
    public void solitaireBoardRules() {
        FLS_SolitaireView board = gameView(start(FLS_GameActivity.class));
        move(board, 20, 2);
        // Position 20 plus 2 is 22, the foot of a ladder, so the token ends at 76.
        assertEquals("up from 23 to 77", 76, (int) board.position);
        move(board, 96, 2);
        assertEquals("down from 99 to 12", 11, (int) board.position);
        move(board, 97, 3);
        // 97 plus 3 is 100, past the last position 99, so the token stays put, input returns and
        // no win is recorded.
        assertEquals("a roll past the last cell is refused", 97, (int) board.position);
        assertTrue(board.inputEnabled);
        assertFalse(board.won);
        move(board, 97, 2);
        assertEquals(99, (int) board.position);
        assertTrue(board.won);
        // A tap after a win resets the board to 0 instead of rolling.
        tapDice(board);
        assertEquals(0, (int) board.position);
        assertFalse(board.won);
    }

    @Test
    public void vsComputerPlayerMovesThenComputer() {
        FLS_VsCompView board = gameView(start(FLS_VsCompGameActivity.class));
        tapDice(board);
        // youLock goes false when the player rolls and is true again only once the computer's
        // reply has finished.
        assertFalse(board.youLock);
        idle(TURN);
        // The player's roll is gone by now, so any first move is accepted; diceNumber holds the
        // computer's later roll, which is why it predicts comPos.
        assertTrue(List.of(1, 2, 3, 4, 5, 27).contains(board.youPos));
        assertEquals(firstMove(board.diceNumber), (int) board.comPos);
        assertFalse(board.comTurn);
        assertTrue(board.youLock);
    }

    /** Takes turns, a tap and a whole turn each, until the game is over or the taps run out. */
    static void tapUntilGameOver(View board, BooleanSupplier gameOver, int taps) {
        // The tap limit stops a game that never ends from looping forever.
        for (int tap = 0; tap < taps && !gameOver.getAsBoolean(); tap++) {
            tapDice(board);
            idle(TURN);
        }
    }

    @Test
    public void vsComputerEndsWithWinnerOnLastCell() {
        FLS_VsCompView board = gameView(start(FLS_VsCompGameActivity.class));
        // From 98 only a roll of 1 reaches 99, so turns repeat until someone rolls it.
        board.youPos = board.comPos = 98;
        tapUntilGameOver(board, () -> board.gameOver, 200);
        assertTrue(board.gameOver);
        // The winner sits on 99 and the loser still on 98, because the game stops at the first
        // win.
        assertEquals(board.hasWon ? List.of(99, 98) : List.of(98, 99), List.of(board.youPos, board.comPos));
        tapDice(board);
        // The tap after game over resets both tokens instead of rolling.
        assertEquals(List.of(0, 0), List.of(board.youPos, board.comPos));
        assertFalse(board.gameOver);
    }

    @Test
    public void twoPlayersTakeTurnsEachTappingTheDice() {
        FLS_TwoPlayerView board = gameView(start(FLS_TwoPlayerGameActivity.class));
        tapDice(board);
        idle(TURN);
        // A tap moves only the player whose turn it is, so player 2 is still at 0 after player 1's
        // roll.
        assertEquals(firstMove(board.diceValue), (int) board.player1Position);
        assertEquals(0, (int) board.player2Position);
        assertTrue(board.player2Turn);
        assertTrue(board.inputEnabled);
        tapDice(board);
        idle(TURN);
        assertEquals(firstMove(board.diceValue), (int) board.player2Position);
        assertFalse(board.player2Turn);
        assertTrue(board.inputEnabled);
    }

    @Test
    public void twoPlayerGameEndsWithWinnerOnLastCell() {
        FLS_TwoPlayerView board = gameView(start(FLS_TwoPlayerGameActivity.class));
        board.player1Position = board.player2Position = 98;
        // 400 taps, because each tap is one player's turn, unlike the computer game, where one tap
        // plays both sides.
        tapUntilGameOver(board, () -> board.gameOver, 400);
        assertTrue(board.gameOver);
        assertEquals(board.player1Wins ? List.of(99, 98) : List.of(98, 99),
                List.of(board.player1Position, board.player2Position));
        tapDice(board);
        assertEquals(List.of(0, 0), List.of(board.player1Position, board.player2Position));
        idle(TURN);
        assertEquals("player 1 rolls first", List.of(firstMove(board.diceValue), 0),
                List.of(board.player1Position, board.player2Position));
    }

    @Test
    public void fourPlayersTakeTurnsEachTappingTheDice() {
        FLS_MultiPlayerView board = gameView(start(FLS_MultiPlayerGameActivity.class));
        // The turn order runs from 0 to 3 and wraps back to 0 after the fourth player.
        for (int player = 0; player < 4; player++) {
            assertEquals(player, (int) board.currentPlayer);
            tapDice(board);
            idle(TURN);
            assertEquals(firstMove(board.diceValue), (int) board.playerPositions[player]);
        }
        assertEquals(0, (int) board.currentPlayer);
    }

    @Test
    public void fourPlayerGameEndsWithWinnerOnLastCell() {
        FLS_MultiPlayerView board = gameView(start(FLS_MultiPlayerGameActivity.class));
        board.playerPositions = new Integer[]{98, 98, 98, 98};
        // 800 taps, since four players share one turn per tap.
        tapUntilGameOver(board, () -> board.gameOver, 800);
        assertTrue(board.gameOver);
        for (int player = 0; player < 4; player++) {
            assertEquals(player == board.winner ? 99 : 98, (int) board.playerPositions[player]);
        }
        tapDice(board);
        // List.of on the Integer array spreads its four elements, so the lists compare by value.
        assertEquals(List.of(0, 0, 0, 0), List.of(board.playerPositions));
        idle(TURN);
        assertEquals("yellow rolls first", List.of(firstMove(board.diceValue), 0, 0, 0), List.of(board.playerPositions));
    }

    @Test
    public void backAsksAndYesStopsTheTurn() {
        List<Class<? extends Activity>> screens = List.of(FLS_GameActivity.class, FLS_VsCompGameActivity.class,
                FLS_TwoPlayerGameActivity.class, FLS_MultiPlayerGameActivity.class);
        // Each getter reads the first player's token for the screen at the same index in screens.
        List<Function<Object, Integer>> tokens = List.of(
                b -> ((FLS_SolitaireView) b).position, b -> ((FLS_VsCompView) b).youPos,
                b -> ((FLS_TwoPlayerView) b).player1Position, b -> ((FLS_MultiPlayerView) b).playerPositions[0]);
        for (int i = 0; i < screens.size(); i++) {
            Activity screen = start(screens.get(i));
            View board = gameView(screen);
            tapDice(board);
            // Yes finishes the screen while the turn's steps are still pending.
            assertBackAsksToExit(screen);
            idle(TURN);
            // After a whole turn's worth of time the token is still 0, so finishing the screen
            // stopped the walk.
            assertEquals(screens.get(i).getSimpleName(), 0, (int) tokens.get(i).apply(board));
        }
    }

    @Test
    public void closedGameScreensStopRedrawing() {
        for (Class<? extends Activity> screen : List.of(FLS_GameActivity.class, FLS_VsCompGameActivity.class,
                FLS_TwoPlayerGameActivity.class, FLS_MultiPlayerGameActivity.class)) {
            // Runs the whole lifecycle through destroy without keeping the screen.
            Robolectric.buildActivity(screen).setup().pause().stop().destroy();
            idle(TURN);
            // A next-task time of zero means nothing is queued on the main looper, so no redraw
            // loop outlives destroy.
            assertEquals(screen.getSimpleName(), Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        }
    }

    static ShadowSoundPool sounds() throws Exception {
        // SoundManager.soundPool holds a SoundPlayer whose pool field is private, so reflection
        // reaches the SoundPool on which the shadow records plays.
        Field pool = SoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(SoundManager.soundPool));
    }

    @Test
    public void rollsStepsAndJumpsPlaySounds() throws Exception {
        for (Class<? extends Activity> screen : List.of(FLS_GameActivity.class, FLS_VsCompGameActivity.class,
                FLS_TwoPlayerGameActivity.class, FLS_MultiPlayerGameActivity.class)) {
            Activity game = start(screen);
            tapDice(gameView(game));
            idle(TURN);
            // Any first turn on any board must play all three of these samples.
            for (int sound : new int[]{R.raw.tic_1, R.raw.toc_1, R.raw.drop_1}) {
                assertTrue(screen.getSimpleName(), sounds().wasResourcePlayed(sound));
            }
        }
        FLS_SolitaireView board = gameView(start(FLS_GameActivity.class));
        // The ladder at position 22 plays ladup, which an ordinary first turn may not trigger.
        move(board, 20, 2);
        assertTrue(sounds().wasResourcePlayed(R.raw.ladup));
    }
}
