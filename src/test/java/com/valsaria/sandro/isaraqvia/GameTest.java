/*
 * Plays whole turns of the full game (CATFIL) and the quick game (QCATFIL) on Robolectric's paused
 * main looper, advancing the clock by hand and feeding taps or gravity readings. setUp fixes the
 * Gclass static fields the games read, since those outlive a test, and registers the gravity
 * sensor that tilt sends events to. A turn goes: start, 5 s countdown, word, answers, time-up
 * banner. After it comes either the score grid with its next-round button or, after the last turn,
 * the winner dialog. The tests check grid cells by name, tie wording, and back-button pausing, and
 * that no input is taken during countdowns, banners or dialogs.
 */
package com.valsaria.sandro.isaraqvia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static final String[] NAMES = {"A", "B", "C", "D"};

    private SensorManager sensors;
    private Sensor gravity;

    @Before
    public void setUp() {
        // Robolectric's media player needs a MediaInfo for each data source; this gives every
        // source a 100 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        // Only a sensor added here is found by the activities, and only listeners registered at
        // the moment tilt runs receive its events.
        shadowOf(sensors).addSensor(gravity);
        // Category 7 takes its words from R.array.cxovelebi, the array isAnimal checks. Gwami 1
        // gives 10 s turns, and GoptIsShexeba true selects the touch controls.
        Gclass.Categoryint = 7;
        Gclass.Gwami = 1;
        Gclass.GoptIsShexeba = true;
        Gclass.Gundi1Name = NAMES[0];
        Gclass.Gundi2Name = NAMES[1];
        Gclass.Gundi3Name = NAMES[2];
        Gclass.Gundi4Name = NAMES[3];
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs everything due up to then; idle(0)
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The view of the score grid or the winner dialog named like T16 or FSUM2. */
    private static int id(Activity activity, String name) {
        // Grid cells are named T, then the team row (0 for the header), then the column: 0 for the
        // name, 1 to 5 for rounds, 6 for the total. So T16 is team 1's total.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private void tilt(float x, float z) {
        // y stays 0. A reading of (5, 0) is the neutral pose that starts the countdown and rearms
        // scoring. A z of -9.5 scores and a z of 7 skips, while -9 and 6.5 fall short of both.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(gravity, new float[] {x, 0f, z}).build());
    }

    private static boolean isAnimal(Activity activity, String word) {
        return Arrays.asList(activity.getResources().getStringArray(R.array.cxovelebi)).contains(word);
    }

    private static ActivityController<CATFIL> fullGame(int teams, int rounds) {
        // Set before the activity is built, so the game starts with this team and round count.
        Gclass.Ggundi = teams;
        Gclass.Graundi = rounds;
        return Robolectric.buildActivity(CATFIL.class).setup();
    }

    private static CATFIL startFullGame(int teams, int rounds) {
        return fullGame(teams, rounds).get();
    }

    /** One touch-mode turn of Gwami 1 (10 s): a tap starts it, then the given correct answers. */
    private static void playTouchTurn(CATFIL game, int correct) {
        click(game, R.id.touchRightL);
        // The tap starts the 5 s countdown; each correct tap then waits 1.2 s for the banner to
        // give way to the next word.
        idle(5000);
        for (int i = 0; i < correct; i++) {
            click(game, R.id.touchRightL);
            idle(1200);
        }
        // 13 s covers the 10 s clock and the 2.5 s time-up banner, with room even if the clock
        // stood still through two 1.2 s banners (10 + 2.4 + 2.5 = 14.9 of 15.4 s).
        idle(13000);
    }

    private static String nextTeamLabel(String team) {
        return "შემდეგი რაუნდი (თამაშობს " + team + ")";
    }

    @Test
    public void aFullTouchGamePlaysEachTeamsTurnThenNamesTheWinnerAndOpensThePrize() {
        Gclass.Gwami = 3;
        CATFIL game = startFullGame(2, 1);
        assertEquals("დასაწყებად შეეხეთ ეკრანს", text(game, R.id.GuessWordTW));

        // Either side of the screen starts the countdown; idle(0) lets its first step show 5.
        click(game, R.id.touchLeftL);
        idle(0);
        assertEquals("5", text(game, R.id.GuessWordTW));
        // After 5 s the first word replaces the countdown, and the clock shows Gwami 3 as 30 s.
        idle(5000);
        assertTrue(isAnimal(game, text(game, R.id.GuessWordTW)));
        assertEquals("30", text(game, R.id.timeLeftTW));

        // A right tap scores a point and shows a banner for 1.2 s; the left tap below skips and
        // leaves the score at 1.
        click(game, R.id.touchRightL);
        assertEquals("სწორია", text(game, R.id.GuessWordTW));
        assertEquals("ქულა: 1", text(game, R.id.CurrentPointsTW));
        idle(1200);
        assertTrue(isAnimal(game, text(game, R.id.GuessWordTW)));
        click(game, R.id.touchLeftL);
        assertEquals("შემდეგი", text(game, R.id.GuessWordTW));
        assertEquals("ქულა: 1", text(game, R.id.CurrentPointsTW));

        // 30 s runs out the turn; 2.5 s later the time-up banner gives way to the score grid,
        // which names B for the next turn.
        idle(30000);
        assertEquals("დრო ამოიწურა", text(game, R.id.GuessWordTW));
        idle(2500);
        assertTrue(game.findViewById(R.id.scoreLayout).isShown());
        assertEquals("A", text(game, R.id.T10));
        assertEquals("1", text(game, R.id.T11));
        assertEquals("1", text(game, R.id.T16));
        assertEquals(nextTeamLabel("B"), text(game, R.id.NextRoundBtn));

        click(game, R.id.NextRoundBtn);
        assertEquals("რაუნდი 1  B", text(game, R.id.CurrentTeamTW));
        // Set after the grid is left but before B's turn starts. The turn still lasts 10 s, as
        // playTouchTurn needs, so Gwami is read again when a turn begins.
        Gclass.Gwami = 1;
        playTouchTurn(game, 2);

        // With one round, B's turn is the last, so the winner dialog appears instead of the grid,
        // and its unused third row is GONE.
        Dialog winner = ShadowDialog.getLatestDialog();
        assertEquals("A: 1 ქულა", text(winner, R.id.FSUM1));
        assertEquals("B: 2 ქულა", text(winner, R.id.FSUM2));
        assertEquals(View.GONE, winner.findViewById(R.id.FSUM3).getVisibility());
        assertEquals("B", text(winner, R.id.winnerTW));
        winner.findViewById(R.id.winnerBTN).performClick();
        assertEquals(prize.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGridKeepsEachTeamsPointsPerRoundWithTotalsAndNamesWhoPlaysNext() {
        // Together these cover two, three and four teams, and the full five round columns.
        int[][] teamsAndRounds = {{2, 5}, {3, 3}, {4, 2}};
        for (int[] config : teamsAndRounds) {
            int teams = config[0];
            int rounds = config[1];
            CATFIL game = startFullGame(teams, rounds);
            int[] totals = new int[teams];
            for (int turn = 0; turn < teams * rounds; turn++) {
                int team = turn % teams;
                int round = turn / teams + 1;
                // Spreads points over 0 to 2. With 2 teams the turns score 2, 0, 1, 2, 0, so A
                // takes 2 in round 1 and 1 in round 2.
                int points = (turn * 7 + teams) % 3;
                totals[team] += points;
                playTouchTurn(game, points);
                // After the final turn, the winner dialog replaces the grid, so the grid checks
                // stop there.
                if (turn == teams * rounds - 1) {
                    break;
                }
                String where = teams + " teams, turn " + (turn + 1);
                assertEquals(where, "" + points, text(game, id(game, "T" + (team + 1) + round)));
                assertEquals(where, "" + totals[team], text(game, id(game, "T" + (team + 1) + 6)));
                // The label wraps to the first team once the last team has played its round.
                assertEquals(where, nextTeamLabel(NAMES[(turn + 1) % teams]), text(game, R.id.NextRoundBtn));
                // The bottom-right used cell is shown, while the row after the last team and the
                // header column after the last round stay hidden.
                assertTrue(where, game.findViewById(id(game, "T" + teams + rounds)).isShown());
                if (teams < 4) {
                    assertFalse(where, game.findViewById(id(game, "T" + (teams + 1) + 0)).isShown());
                }
                if (rounds < 5) {
                    assertFalse(where, game.findViewById(id(game, "T0" + (rounds + 1))).isShown());
                }
                click(game, R.id.NextRoundBtn);
                // The next turn's round is (turn + 1) / teams + 1. With 3 teams, after turn 2 it
                // reads round 2 and team A.
                assertEquals(where, "რაუნდი " + ((turn + 1) / teams + 1) + "  " + NAMES[(turn + 1) % teams],
                        text(game, R.id.CurrentTeamTW));
            }
            Dialog winner = ShadowDialog.getLatestDialog();
            for (int team = 0; team < teams; team++) {
                assertEquals(NAMES[team] + ": " + totals[team] + " ქულა",
                        text(winner, id(game, "FSUM" + (team + 1))));
            }
            game.finish();
        }
    }

    @Test
    public void theWinnerDialogNamesTheTiedTeamsForTwoThreeAndFourTeams() {
        // Each row gives the teams' points in a one-round game; the ties are A and B, A and C, and
        // A, B and D.
        int[][] pointsPerTeam = {{1, 1}, {1, 0, 1}, {1, 1, 0, 1}};
        // A tie of both teams in a two-team game gets a fixed phrase; longer ties list names with
        // commas and join the last pair.
        String[] expected = {"ორივე გუნდი", "A და C", "A, B და D"};
        for (int i = 0; i < pointsPerTeam.length; i++) {
            CATFIL game = startFullGame(pointsPerTeam[i].length, 1);
            for (int points : pointsPerTeam[i]) {
                playTouchTurn(game, points);
                // After every turn but the last the grid is shown and the next round must be
                // started; after the last, the winner dialog is shown instead.
                if (game.findViewById(R.id.scoreLayout).isShown()) {
                    click(game, R.id.NextRoundBtn);
                }
            }
            assertEquals(expected[i], text(ShadowDialog.getLatestDialog(), R.id.winnerTW));
            game.finish();
        }
    }

    @Test
    public void aTiltScoresOnceBeyondItsThresholdAndTheNeutralPoseRearmsIt() {
        Gclass.GoptIsShexeba = false;
        Gclass.Gwami = 3;
        CATFIL game = startFullGame(2, 1);
        assertEquals("დაიჭირეთ ტელეფონი შუბლთან", text(game, R.id.GuessWordTW));
        // In tilt mode the neutral pose starts the countdown; 5 s plus 2 s leaves 28 of 30.
        tilt(5f, 0f);
        idle(5000);
        idle(2000);
        assertEquals("28", text(game, R.id.timeLeftTW));

        tilt(0f, -9.5f);
        assertEquals("a tilt held since the countdown scores nothing", "ქულა: 0", text(game, R.id.CurrentPointsTW));
        tilt(5f, 0f);
        // -9 and 6.5 stay inside the thresholds, so neither scores nor skips, and the word stays.
        tilt(0f, -9f);
        tilt(0f, 6.5f);
        assertTrue(isAnimal(game, text(game, R.id.GuessWordTW)));

        tilt(0f, -9.5f);
        assertEquals("სწორია", text(game, R.id.GuessWordTW));
        assertEquals("ქულა: 1", text(game, R.id.CurrentPointsTW));
        idle(1200);
        assertEquals("the turn clock waits during a tilt", "28", text(game, R.id.timeLeftTW));
        // Neither a second -9.5 nor an x of -1 rearms; only the neutral pose does, so the 7 after
        // them skips nothing and the banner stays.
        tilt(0f, -9.5f);
        tilt(-1f, 0f);
        tilt(0f, 7f);
        assertEquals("ქულა: 1", text(game, R.id.CurrentPointsTW));
        assertEquals("სწორია", text(game, R.id.GuessWordTW));

        // The neutral pose brings the next word and restarts the clock, which reaches 27 a second
        // later.
        tilt(5f, 0f);
        assertTrue(isAnimal(game, text(game, R.id.GuessWordTW)));
        idle(1000);
        assertEquals("27", text(game, R.id.timeLeftTW));
        tilt(0f, 7f);
        assertEquals("შემდეგი", text(game, R.id.GuessWordTW));
        assertEquals("ქულა: 1", text(game, R.id.CurrentPointsTW));
    }

    /** Back pauses the turn clock; cancelling resumes it from the shown second; the button ends. */
    private static void assertBackPausesResumesAndEnds(Activity game, int timeId) {
        // With a 10 s turn begun by the caller, 2 s more shows 8. The paused clock keeps 8 through
        // 3 s, and after cancel 1 s gives 7.
        idle(2000);
        String shown = text(game, timeId);
        game.onBackPressed();
        Dialog back = ShadowDialog.getLatestDialog();
        assertTrue(back.findViewById(R.id.warningTW).isShown());
        idle(3000);
        assertEquals(shown, text(game, timeId));

        back.cancel();
        idle(1000);
        assertEquals("" + (Integer.parseInt(shown) - 1), text(game, timeId));

        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.EndTheGameBTN).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void aTiltGameReturningFromTheBackgroundKeepsTheSensorOffDuringTheCountdownAndBanner() {
        Gclass.GoptIsShexeba = false;
        ActivityController<CATFIL> full = fullGame(2, 1);
        CATFIL game = full.get();
        // The countdown runs 5 s from this first neutral pose: 1 s before the pause and 4 s after.
        // The second neutral pose does not restart it, and the -9.5 during it scores nothing.
        tilt(5f, 0f);
        idle(1000);
        full.pause().resume();
        tilt(5f, 0f);
        tilt(0f, -9.5f);
        idle(4000);
        assertTrue(isAnimal(game, text(game, R.id.GuessWordTW)));
        assertEquals("ქულა: 0", text(game, R.id.CurrentPointsTW));
        // Arms scoring; 11 s then ends the 10 s turn. A skip tilt sent after pause and resume
        // during the time-up banner is ignored.
        tilt(5f, 0f);
        idle(11000);
        full.pause().resume();
        tilt(0f, 7f);
        assertEquals("დრო ამოიწურა", text(game, R.id.GuessWordTW));

        // The quick game must keep the same 5 s countdown across a pause.
        ActivityController<QCATFIL> quick = Robolectric.buildActivity(QCATFIL.class).setup();
        tilt(5f, 0f);
        idle(1000);
        quick.pause().resume();
        tilt(5f, 0f);
        idle(4000);
        assertTrue(isAnimal(quick.get(), text(quick.get(), R.id.GuessWordTW2)));
    }

    @Test
    public void backWhileWaitingInTiltModeKeepsTheCountdownFromStartingBehindTheDialog() {
        Gclass.GoptIsShexeba = false;
        QCATFIL quick = Robolectric.setupActivity(QCATFIL.class);
        // Back before any countdown; the neutral pose sent behind the dialog must not start one,
        // so the prompt stays.
        quick.onBackPressed();
        tilt(5f, 0f);
        idle(1000);
        assertEquals("დაიჭირეთ ტელეფონი შუბლთან", text(quick, R.id.GuessWordTW2));
        ShadowDialog.getLatestDialog().findViewById(R.id.EndTheGameBTN).performClick();
        // Six seconds would let a hidden 5 s countdown finish; the activity must only be
        // finishing.
        idle(6000);
        assertTrue(quick.isFinishing());

        CATFIL game = startFullGame(2, 1);
        tilt(5f, 0f);
        // 5 s countdown and 2 s of the turn. After back and cancel, 12 s covers the remaining 8 s
        // plus the 2.5 s banner and reaches the grid.
        idle(7000);
        game.onBackPressed();
        ShadowDialog.getLatestDialog().cancel();
        idle(12000);
        click(game, R.id.NextRoundBtn);
        // A non-neutral pose is the last one seen before back, so only the neutral tilt sent
        // behind the dialog could start a countdown after cancel.
        tilt(0f, 9.5f);
        game.onBackPressed();
        tilt(5f, 0f);
        ShadowDialog.getLatestDialog().cancel();
        idle(3000);
        assertEquals("დაიჭირეთ ტელეფონი შუბლთან", text(game, R.id.GuessWordTW));
        game.onBackPressed();
        tilt(5f, 0f);
        ShadowDialog.getLatestDialog().findViewById(R.id.EndTheGameBTN).performClick();
        idle(6000);
        assertTrue(game.isFinishing());
    }

    @Test
    public void afterABackResumedTouchTurnTapsDuringTheNextCountdownScoreNothing() {
        CATFIL game = startFullGame(2, 1);
        click(game, R.id.touchRightL);
        // 7 s is the countdown and 2 s of the turn. Back and cancel resume it, and 12 s ends it
        // and shows the grid.
        idle(7000);
        game.onBackPressed();
        ShadowDialog.getLatestDialog().cancel();
        idle(12000);
        click(game, R.id.NextRoundBtn);
        // This tap starts the next countdown; the tap 1 s later must not score, and the countdown
        // reads 4.
        click(game, R.id.touchRightL);
        idle(1000);
        click(game, R.id.touchRightL);
        assertEquals("ქულა: 0", text(game, R.id.CurrentPointsTW));
        assertEquals("4", text(game, R.id.GuessWordTW));
    }

    @Test
    public void backDuringAFullGamePausesItUntilCancelledOrEnded() {
        CATFIL game = startFullGame(2, 1);
        click(game, R.id.touchRightL);
        idle(5000);
        assertBackPausesResumesAndEnds(game, R.id.timeLeftTW);
    }

    @Test
    public void backDuringAQuickGamePausesItUntilCancelledOrEnded() {
        QCATFIL game = Robolectric.setupActivity(QCATFIL.class);
        click(game, R.id.QtouchRightL);
        idle(5000);
        assertBackPausesResumesAndEnds(game, R.id.timeLeftTW2);
    }

    @Test
    public void aQuickTiltGameCountsThePointsThenOpensTheQuickPrize() {
        Gclass.GoptIsShexeba = false;
        QCATFIL game = Robolectric.setupActivity(QCATFIL.class);
        assertEquals("დაიჭირეთ ტელეფონი შუბლთან", text(game, R.id.GuessWordTW2));
        // Quick mode uses the same 5 s countdown and a 10 s turn from Gwami 1.
        tilt(5f, 0f);
        idle(5000);
        assertTrue(isAnimal(game, text(game, R.id.GuessWordTW2)));
        assertEquals("10", text(game, R.id.timeLeftTW2));

        tilt(5f, 0f);
        tilt(0f, -9.5f);
        assertEquals("ქულა: 1", text(game, R.id.CurrentPointsTW2));
        idle(1200);
        tilt(5f, 0f);
        tilt(0f, 7f);
        assertEquals("შემდეგი", text(game, R.id.GuessWordTW2));
        idle(1200);
        tilt(5f, 0f);
        // After the last rearm, 10 s is enough for the turn to end and for the result dialog,
        // which shows only the point count, to appear.
        idle(10000);

        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("1 ქულა", text(result, R.id.qwinnerTW));
        result.findViewById(R.id.qwinnerBTN).performClick();
        assertEquals(qprize.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
