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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static void assertShowsAnEntryOf(Activity activity, int textId, int arrayId) {
        String shown = ((TextView) activity.findViewById(textId)).getText().toString();
        assertTrue(shown, Arrays.asList(activity.getResources().getStringArray(arrayId)).contains(shown));
    }

    @Test
    public void thePrizeScreensShowOneEntryOfTheirArrays() {
        assertShowsAnEntryOf(Robolectric.setupActivity(prize.class), R.id.prizeTW, R.array.sheqebebi);
        assertShowsAnEntryOf(Robolectric.setupActivity(qprize.class), R.id.qprizeTW, R.array.asoebi);
    }

    @Test
    public void theScoreTableShowsItsLayout() {
        scoreTable activity = Robolectric.setupActivity(scoreTable.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0).isShown());
    }

    @Test
    public void raisingThePhoneCountsDownToTheGameAndLoweringItShowsThePrompt() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        shadowOf(sensors).addSensor(gravity);
        countDown activity = Robolectric.setupActivity(countDown.class);
        TextView count = activity.findViewById(R.id.countdowntxt);
        TextView prompt = activity.findViewById(R.id.miidetShubltan);
        assertEquals(View.GONE, prompt.getVisibility());

        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(gravity, new float[] {9f, 0f, 1f}).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("5", count.getText().toString());

        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(gravity, new float[] {0f, 0f, 9.5f}).build());
        assertEquals(View.VISIBLE, prompt.getVisibility());
        assertEquals(View.GONE, count.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(CATFIL.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull("the game opens once", shadowOf(activity).getNextStartedActivity());
    }
}
