/*
 * Covers the screens that only show a result or wait: the two prize screens, the score table and
 * countDown. countDown listens to the gravity sensor registered in setUp. Raising the phone to (9,
 * 1) starts a countdown that opens CATFIL and finishes the screen. Lowering it to (0, 9.5) shows
 * the prompt and hides the count. Time advances by hand on the paused main looper, so raises,
 * pauses and the launch can be placed within half a second.
 */
package com.valsaria.sandro.isaraqvia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static void assertShowsAnEntryOf(Activity activity, int textId, int arrayId) {
        String shown = ((TextView) activity.findViewById(textId)).getText().toString();
        // The shown text is the failure message, so a mismatch names the entry that was drawn.
        assertTrue(shown, Arrays.asList(activity.getResources().getStringArray(arrayId)).contains(shown));
    }

    @Test
    public void thePrizeScreensShowOneEntryOfTheirArrays() {
        // Each prize screen must draw its text from its own array: prize from sheqebebi, qprize
        // from asoebi.
        assertShowsAnEntryOf(Robolectric.setupActivity(prize.class), R.id.prizeTW, R.array.sheqebebi);
        assertShowsAnEntryOf(Robolectric.setupActivity(qprize.class), R.id.qprizeTW, R.array.asoebi);
    }

    @Test
    public void theScoreTableShowsItsLayout() {
        scoreTable activity = Robolectric.setupActivity(scoreTable.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // android.R.id.content must hold just the one inflated layout, and it must be visible.
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0).isShown());
    }

    private SensorManager sensors;
    private Sensor gravity;

    @Before
    public void setUp() {
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        shadowOf(sensors).addSensor(gravity);
    }

    private void gravity(float x, float z) {
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(gravity, new float[] {x, 0f, z}).build());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void raisingThePhoneCountsDownToTheGameAndLoweringItShowsThePrompt() {
        // Sent before setup, when no listener exists yet; the screen starts with the prompt
        // hidden.
        gravity(0f, 9.5f);
        countDown activity = Robolectric.setupActivity(countDown.class);
        TextView count = activity.findViewById(R.id.countdowntxt);
        TextView prompt = activity.findViewById(R.id.miidetShubltan);
        assertEquals(View.GONE, prompt.getVisibility());

        gravity(9f, 1f);
        idle(0);
        assertEquals(View.VISIBLE, count.getVisibility());
        // idle(0) runs the first tick, which shows 5.
        assertEquals("5", count.getText().toString());

        // Lowering hides the count and shows the prompt but does not stop the countdown, as the
        // launch 4.5 s after the raise shows.
        gravity(0f, 9.5f);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(View.GONE, count.getVisibility());

        idle(4500);
        assertEquals(CATFIL.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        idle(2000);
        assertNull("the game opens once", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aCountdownRunsFromTheLastRaiseAndOnlyWhileTheScreenIsShown() {
        gravity(0f, 9.5f);
        countDown raisedTwice = Robolectric.setupActivity(countDown.class);
        gravity(9f, 1f);
        idle(1000);
        gravity(0f, 9.5f);
        gravity(9f, 1f);
        // Five seconds after the first raise, but 4 s after the second, nothing has started; a
        // second more opens CATFIL. So each raise restarts the countdown, which fires between 4 s
        // and 4.5 s after it.
        idle(4000);
        assertNull(shadowOf(raisedTwice).getNextStartedActivity());
        idle(1000);
        assertEquals(CATFIL.class.getName(),
                shadowOf(raisedTwice).getNextStartedActivity().getComponent().getClassName());
        idle(2000);
        assertNull(shadowOf(raisedTwice).getNextStartedActivity());

        ActivityController<countDown> left = Robolectric.buildActivity(countDown.class).setup();
        gravity(9f, 1f);
        idle(1000);
        // Paused 1 s into a countdown, the screen starts nothing in 6 s; after resume a fresh
        // raise is needed and opens CATFIL within 4.5 s.
        left.pause();
        idle(6000);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
        left.resume();
        gravity(9f, 1f);
        idle(4500);
        assertEquals(CATFIL.class.getName(),
                shadowOf(left.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
